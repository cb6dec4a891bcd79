/*
 * Shows a paged image feed under a horizontal banner strip and keeps its page number across
 * restarts. loadData restores the saved page from PageCache and clears items, but the first
 * request waits for hasToken. hasToken is called directly when a token already exists or runs on a
 * JokeBean event, and firstPageAsked lets it request only once per loadData. Pull-to-refresh, the
 * f_refresh button and load-more each move currentPage and pass the shared items list to
 * presenter.loadPage; onPageLoaded records pageCount, which bounds later paging. onStop writes
 * currentPage back for the next restorePage, and EventBus subscribers redraw the lists or forward
 * praise events to the presenter.
 */
package com.rallevel.xdd.ui.fragments;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.unlock.network.NetworkChangeReceiver;
import app.unlock.util.Logger;
import app.unlock.util.DimenUtils;
import app.unlock.util.ToastHelper;
import app.store.PageCache;
import app.core.xdd.mvp.presenter.HomePresenter;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ui.listener2.HomeImgLoadMoreListener;
import app.ui.listener2.ImgFragmentScrollListener;
import app.ads.nativead.AdBannerLoader;
import app.unlock.ad.AdManager;
import app.core.base.auth.TokenHolder;
import app.core.xdd.mvp.view.HomeView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.base.BaseMVPFragment;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.HomeXXDBannerHolder;
import com.rallevel.xdd.mvp.model.postbean.JokeBean;
import com.rallevel.xdd.mvp.model.postbean.PraiseAndLowBean;
import com.rallevel.xdd.mvp.model.postbean.XDDHomeBannerBean;
import com.rallevel.xdd.mvp.model.postbean.XDDImgTextAdvertBean;
import com.rallevel.xdd.mvp.model.postbean.XDDInfoCallBackBean;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;
import com.rallevel.xdd.ui.adapter.manager.MyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class XDDHomeImgFragement extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView{
    
    @BindView(R.id.home_fragment_rec)
    public RecyclerView mRecyclerView;
    @BindView(R.id.home_banner_rec)
    public RecyclerView mHomeBannerRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.f_refresh)
    public ImageView mFRefresh;
    
    /**
     * adapter drives the vertical feed over items; bannerAdapter drives the horizontal strip over
     * bannerItems, and both use type 1.
     */
    public HomeFragRevAdapyer adapter, bannerAdapter;
    public MyLinearLayoutManager layoutManager;
    /**
     * 1-based page of the next request; onStop saves it and loadData restores it.
     */
    public int currentPage = 1;
    /**
     * Total pages from the last onPageLoaded. It stays 0 until a page arrives, so until then every
     * currentPage counts as the last page: loadNextPage requests nothing and refreshList wraps to
     * page 1.
     */
    public int pageCount;
    public PageCache pageCache;
    /**
     * Items per request, sent as a string with each loadPage call.
     */
    public int pageSize = 9;
    /**
     * The same list instance goes to the adapter in setupRecycler and to every presenter.loadPage
     * call, so clearing it in prepareItems empties what the adapter shows.
     */
    public List<ExchangeItem> items = new ArrayList<>();
    public List<ExchangeItem> bannerItems = new ArrayList<>();
    public TTAdNative adNative;
    public AdBannerLoader bannerAd;
    /** Whether the first page was asked for since loadData. */
    public boolean firstPageAsked;

    // Loads the next page of the given fragment.
    public static void loadNextPageOf(XDDHomeImgFragement fragment) {
        fragment.loadNextPage();
    }

    public static XDDHomeImgFragement newInstance(String title) {
        XDDHomeImgFragement fragment = new XDDHomeImgFragement();
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * Stops the refresh and load-more indicators only when no page is left; otherwise they keep
     * running until something else finishes them.
     */
    public void finishLoadingIfLastPage() {
        if (currentPage >= pageCount) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    public final void refreshList() {

        // A running fling is stopped before the data under it is replaced.
        if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
            mRecyclerView.stopScroll();
        if (layoutManager == null){
            layoutManager = new MyLinearLayoutManager(getContext());
        }
        // A fresh listener for the new list takes the place of the last one.
        mRecyclerView.clearOnScrollListeners();
        // Clearing all listeners also removes the HomeImgLoadMoreListener added in setupRecycler,
        // so after a refresh only ImgFragmentScrollListener watches scrolling.
        mRecyclerView.addOnScrollListener(new ImgFragmentScrollListener(this,layoutManager));
        finishLoadingIfLastPage();
        Logger.log("pageCount: " + pageCount + "  currentPage: " + currentPage);
        // Wraps after the last page. Example: with pageCount 5, a refresh on page 5 goes to 1.
        if (currentPage>=pageCount){
            currentPage=1;
        }else{
            currentPage++;
        }

        adapter.resetPage();
        // The removed count is read before the holders are cleared; clearing first would report a
        // range of zero.
        adapter.notifyItemRangeRemoved(0,adapter.getHolders().size());
        adapter.getHolders().clear();

        // items is emptied before it is handed to the request for the new currentPage.
        prepareItems(true);
        presenter.loadPage(String.valueOf(currentPage),String.valueOf(pageSize),"1",items);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }



    public XDDHomeImgFragement() {
        // Required empty public constructor
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xdd_home_img;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        Logger.log("XDDHomeImgFragement重新加载");
        adNative = AdManager.getInstance().createAdNative(getContext().getApplicationContext());
        // No container is passed here, and loadBannerAd casts the host activity to MainActivity,
        // so this fragment must be hosted by MainActivity.
        loadBannerAd(null);
        RequestOptions options = new RequestOptions();
        int dimension = (int) (getResources().getDimension(R.dimen.one_fifty));
        options.override(dimension, dimension);

        // Each initData builds new adapters, and setupBannerList appends another banner holder to
        // bannerItems on every call.
        setupBannerList();
        setupRecycler();
    }


    @Override
    public void loadData() {
        // Restores the page and resets items. The first page waits for the session (JokeBean, sent
        // once); when the session came before this page was made, it is asked for here.
        restorePage();
        prepareItems(true);
        firstPageAsked = false;
        if (TokenHolder.token != null) {
            hasToken(null);
        }
    }

    /**
     * Clears the list in place on a first load, so the adapter holding the same list sees the
     * change, and replaces a null list. It sends no request, so each caller follows it with
     * presenter.loadPage.
     */
    public final void prepareItems(boolean first) {
        if (first && items != null) {
            items.clear();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        if (getActivity() ==null ){
            return;
        }
        if (getActivity().isFinishing()) {

        }

    }

    /**
     * Increments before requesting, so page n+1 is fetched. items is kept (first is false). On the
     * last page nothing is requested.
     */
    public final void loadNextPage() {
        if (currentPage >= pageCount) {
            return;
        }
        ++currentPage;
        prepareItems(false);
        adapter.nextPage();
        presenter.loadPage(String.valueOf(currentPage), String.valueOf(pageSize), "1", items);
    }

    public final void setupBannerList(){
        bannerItems.add(new HomeXXDBannerHolder());
        bannerAdapter = new HomeFragRevAdapyer(getActivity(), bannerItems);
        bannerAdapter.setType(1);
        // Horizontal and not reversed, so the banner holder scrolls sideways in its own strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);

        Logger.log("横向滚动条问题: " + linearLayoutManager.canScrollHorizontally());
        mHomeBannerRecyclerView.setLayoutManager(linearLayoutManager);
        mHomeBannerRecyclerView.setAdapter(bannerAdapter);
    }

    public final void setupRecycler() {
        adapter = new HomeFragRevAdapyer(getActivity(), items);
        adapter.setType(1);

        if (layoutManager == null){
            layoutManager = new MyLinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Manual refreshing.
        refreshLayout.setOnRefreshListener(layout -> {
            // Without a connection only the spinner is stopped and a toast shown; currentPage
            // stays as it was.
            if (NetworkChangeReceiver.connected.get()) {
                refreshList();
                // Load-more is switched back on and the spinner stopped right after the request is
                // sent, without waiting for onPageLoaded.
                layout.setEnableLoadMore(true);
                layout.finishRefresh();
            } else {
                if (refreshLayout.isRefreshing()) {
                    layout.finishRefresh();
                    showToast("没有网络");
                }
            }
        });

        mRecyclerView.addOnScrollListener(new HomeImgLoadMoreListener(this,layoutManager));
        // Manual loading more.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Runs before the connectivity check; loadNextPage then requests nothing when
            // currentPage >= pageCount.
            finishLoadingIfLastPage();
            if (NetworkChangeReceiver.connected.get()) {
                loadNextPage();
                refreshLayout.finishLoadMore();
            } else {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Integer.valueOf throws NumberFormatException when the stored value is not a decimal integer
     * string; a stored 0 is kept as it is.
     */
    public final void restorePage() {
        if (pageCache == null) {
            pageCache = new PageCache(getContext());
        }
        currentPage = Integer.valueOf(pageCache.getJokeImgPage());
        Logger.log("每次的操作  启动currentPage： " + currentPage);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Besides the toast it stops both indicators, so any message routed through showMessage also
     * ends a pending refresh or load-more.
     */
    @Override
    public void showToast(String toast) {
        ToastHelper.show(getContext().getApplicationContext(), toast, 3500, Gravity.CENTER);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPageLoaded(List<ExchangeItem> list,int pageCount) {
        this.pageCount = pageCount;

        adapter.notifyDataSetChanged();
        adapter.loadFeedAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("HomeFragment onresume");
        // Paired with onPageEnd in onPause under the same page name for the analytics SDK.
        MobclickAgent.onPageStart("首页");
    }

    /**
     * Called with null from loadData when a token already exists, and by EventBus on the main
     * thread for each JokeBean. The flag drops later calls until loadData clears it, so each
     * loadData yields one first-page request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasToken(JokeBean jokeBean) {
        if (firstPageAsked) {
            return;
        }
        firstPageAsked = true;
        presenter.loadPage(String.valueOf(currentPage), String.valueOf(pageSize), "1", items);
    }

    @OnClick(R.id.f_refresh)
    public void onClick(View v) {
        if (v.getId() == R.id.f_refresh) {
            // The refresh and the spin both happen only when DimenUtils.isAllowed() returns true.
            if (DimenUtils.isAllowed()) {
                refreshList();
                // Two full turns, 0 to 720 degrees, over 1000 ms, slowing toward the end.
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0.0F, 720.0F);
                animator.setDuration(1000L);
                animator.setRepeatCount(0);
                animator.setInterpolator(new DecelerateInterpolator());
                // setAutoCancel exists from API 18; with it, a new tap's animator cancels one
                // still running on the same view and property.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    animator.setAutoCancel(true);
                }
                animator.start();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(XDDImgTextAdvertBean xddImgTextAdvertBean) {
        // Events of type 2 are left to the text tab; any other type redraws this feed and stops a
        // pending refresh.
        if (xddImgTextAdvertBean.getType() == 2) { //是文字的广播
            return;
        }
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();   //停止刷新
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PraiseAndLowListener(PraiseAndLowBean praiseAndLowBean){
        // Joke types 1 and 2 are posted with the value 7, type 3 with 8; any other type sends
        // nothing.
        if (praiseAndLowBean.getJokeType().equals("1") || praiseAndLowBean.getJokeType().equals("2")) {
            presenter.postPraise("",String.valueOf(7),praiseAndLowBean.getJokeId(),praiseAndLowBean.getJokeType(),praiseAndLowBean.isAdd());
        }else if (praiseAndLowBean.getJokeType().equals("3")){
            presenter.postPraise("",String.valueOf(8),praiseAndLowBean.getJokeId(),praiseAndLowBean.getJokeType(),praiseAndLowBean.isAdd());
        }




    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XDDBannerRefresh(XDDHomeBannerBean xddHomeBannerBean){
        // Skips the redraw once the activity is gone or finishing.
        if (getActivity() ==null || getActivity().isFinishing()){
            return;
        }
        if (bannerAdapter!=null){
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");

    }

    @Override
    public void onStop() {
        super.onStop();

        if (pageCache == null) {
            pageCache = new PageCache(getContext());
        }
        // Saved as a string on every stop; restorePage parses it back in the next loadData.
        pageCache.saveJokeImgPage(String.valueOf(currentPage));
        Logger.log("每次的操作  广播currentPage： " + currentPage);

    }


    @Override
    public void onDestroy() {

        // The ad loader is released before the base class tears the fragment down.
        if (bannerAd!=null)
            bannerAd.release();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverXddInfoCallback(XDDInfoCallBackBean  bean){
        Logger.log("接受到了详情信息的返回");
        if (adapter!=null) {
            // Ignored until setupRecycler has created the adapter.
            adapter.applyDetailChange(bean);
        }
    }

    /**
     * Any previous loader is released first, so repeated calls keep a single live AdBannerLoader.
     */
    public final void loadBannerAd(ViewGroup adContainerBanner) {

        if (bannerAd!=null)
            bannerAd.release();

        // Width is 0.9 then 0.97 of the screen width, truncated: a 1080-pixel screen gives 1080 ×
        // 0.9 × 0.97 = 942.84, so 942.
        bannerAd = new AdBannerLoader(adContainerBanner, getActivity(),
                ((MainActivity) getActivity()).getAdNative(),
                "10",
                (int) (App.getScreenWidth() * 0.9 * 0.97),
                0,
                false,
                presenter);
    }

}
