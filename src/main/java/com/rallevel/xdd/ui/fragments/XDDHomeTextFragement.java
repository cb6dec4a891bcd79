/*
 * Runs the text feed like the image tab, but with its own PageCache key, a page size of 7 and "0"
 * as the third loadPage argument. Here prepareItems both resets the list and sends the request, so
 * refresh, load-more and loadData all go through it. loadData restores the page, fills items with
 * the banner row, sends the request and then builds a fresh adapter over that list. onPageLoaded
 * records pageCount and stops both indicators, and onStop saves currentPage for the next
 * restorePage.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unlock.network.NetworkChangeReceiver;
import app.unlock.util.Logger;
import app.unlock.util.ToastHelper;
import app.store.PageCache;
import app.core.xdd.mvp.presenter.HomePresenter;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ads.nativead.AdBannerLoader;
import app.unlock.ad.AdManager;
import app.core.xdd.mvp.view.HomeView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.base.BaseMVPFragment;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.HomeXXDBannerHolder;
import com.rallevel.xdd.mvp.model.postbean.XDDImgTextAdvertBean;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Text tab of the home screen. It shows the banner holder as the feed's first row and persists its
 * own page number.
 */
public class XDDHomeTextFragement extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView {
    
    @BindView(R.id.home_fragment_rec)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    
    public HomeFragRevAdapyer adapter;
    public int currentPage = 1;
    public int pageCount;
    public PageCache pageCache;
    /**
     * Items per request; the image tab uses 9.
     */
    public int pageSize = 7;
    public List<ExchangeItem> items = new ArrayList<>();
    public TTAdNative adNative;
    public AdBannerLoader bannerAd;

    public XDDHomeTextFragement() {
        // Required empty public constructor
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        // Shares the image tab's layout, but the binding class binds only its feed list and
        // refresh layout.
        return R.layout.fragment_xdd_home_img;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean needsEventBus() {
        return true;
    }


    @Override
    public void initData() {
        Logger.log("XDDHomeImgFragement重新加载");
        adNative = AdManager.getInstance().createAdNative(getContext().getApplicationContext());
        loadBannerAd(null);
        RequestOptions options = new RequestOptions();
        int dimension = (int) (getResources().getDimension(R.dimen.one_fifty));
        options.override(dimension, dimension);

        // With auto load-more off, the next page loads only when the user pulls up, not when the
        // list merely reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            if (NetworkChangeReceiver.connected.get()) {
                // Like the image tab, refresh goes back to page 1 after the last page.
                finishLoadingIfLastPage();
                // Example: pageCount 5 and currentPage 5 gives 1, currentPage 3 gives 4; before
                // any response pageCount is 0, so the result is 1.
                currentPage = currentPage >= pageCount ? 1 : currentPage + 1;
                layout.setEnableLoadMore(true);
                // Holders are cleared and the adapter reset before prepareItems(true) rebuilds
                // items and sends the request.
                adapter.getHolders().clear();
                adapter.resetPage();
                prepareItems(true);
                layout.finishRefresh();
            } else {
                if (refreshLayout.isRefreshing()) {
                    layout.finishRefresh();
                    showToast("没有网络");
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            finishLoadingIfLastPage();
            // On the last page nothing more is requested.
            if (NetworkChangeReceiver.connected.get() && currentPage < pageCount) {
                ++currentPage;
                adapter.nextPage();
                // prepareItems(false) keeps items and sends the request for the incremented page.
                prepareItems(false);
                refreshLayout.finishLoadMore();
            } else {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void loadData() {
        restorePage();

        prepareItems(true);
        // A new adapter is made on every loadData, wrapping the list prepareItems just filled with
        // the banner row.
        adapter = new HomeFragRevAdapyer(getActivity(), items);
        adapter.setType(2);
        adapter.loadFeedAd();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * On a first load the list is cleared and the banner holder added, so it stays the feed's
     * first row; the request goes out only while the activity exists and is not finishing.
     */
    public final void prepareItems(boolean first) {
        if (first) {
            if (items != null) {
                items.clear();
            }
            items.add(new HomeXXDBannerHolder());
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        if (getActivity() == null || getActivity().isFinishing()) {

        }else {

            Logger.log("XDDHomeTextFragement initRequese： " + currentPage);
            presenter.loadPage(String.valueOf(currentPage), String.valueOf(pageSize), "0", items);
        }
    }

    public final void restorePage() {
        if (pageCache == null) {
            pageCache = new PageCache(getContext());
        }
        currentPage = Integer.valueOf(pageCache.getJokeTextPage());
        // A stored 0 is treated as page 1, so the first request is never for page 0.
        if (currentPage == 0) {
            currentPage = 1;
        }
    }

    public void finishLoadingIfLastPage() {
        // pageCount is 0 until the first onPageLoaded, so until then this always stops both
        // indicators.
        if (currentPage >= pageCount) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Also stops both indicators, so a message from the presenter ends a pending pull.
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
    public void onPageLoaded(List<ExchangeItem> list, int pageCount) {
        this.pageCount = pageCount;
        adapter.notifyDataSetChanged();

        // Both indicators stop when a page arrives, whichever action started it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();   //停止刷新
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();  //停止加载更多
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd!=null)
            bannerAd.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("首页");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("HomeFragment onresume");
        MobclickAgent.onPageStart("首页");

    }

    @Override
    public void onStop() {
        super.onStop();
        if (pageCache==null)
            pageCache = new PageCache(getContext());
        // Saved under the text key, separate from the image tab's page.
        pageCache.saveJokeTextPage(String.valueOf(currentPage));
    }

    /**
     * Type 1 events belong to the image tab; other types redraw this feed and stop a pending
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(XDDImgTextAdvertBean xddImgTextAdvertBean){
       if (xddImgTextAdvertBean.getType()==1){ //是图文的广播
           return;
       }
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();   //停止刷新
        }
    }

    //加载广告
    public final void loadBannerAd(ViewGroup adContainerBanner) {

        if (bannerAd!=null)
            bannerAd.release();

         // Same width rule as the image tab: 0.9 × 0.97, about 87.3% of the screen width,
         // truncated to an int.
         bannerAd = new AdBannerLoader(adContainerBanner, getActivity(),
                 ((MainActivity) getActivity()).getAdNative(),
                "10",
                (int) (App.getScreenWidth() * 0.9 * 0.97),
                 0,
                false,
                 this.presenter);
    }
}
