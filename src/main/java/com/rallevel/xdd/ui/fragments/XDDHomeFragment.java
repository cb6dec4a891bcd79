/*
 * Drives the home screen through a presenter and several ad loaders. initData creates ttAdNative,
 * builds bannerAd with no container, sizes the floating button image and sets up the pager.
 * loadData then asks the presenter for the list, and each onListLoaded rebuilds adA and adB
 * through refreshAds, which needs ttAdNative from initData. EventBus events, handled on the main
 * thread, show a reward dialog that borrows bannerAd and set mvChecked, which decides what a tap
 * on the floating button does. onDestroy releases adA, adB and bannerAd.
 */
package com.rallevel.xdd.ui.fragments;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.unlock.util.ToastHelper;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.core.xdd.mvp.presenter.HomePresenter;
import app.core.xdd.mvp.view.HomeView;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ui.listener2.HomePageChangeListener;
import app.ui.listener2.HomeAdvertRenderer;
import app.ui.listener2.HomeCancelListener;
import app.ui.listener2.GameLaunchConfirmListener;
import app.ui.listener2.HomeDialogDrawListener;
import app.ui.listener2.HomeLoadResultListener;
import app.ads.nativead.AdBannerLoader;
import app.ads.nativead.HomeDataCallbacks;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.base.BaseTitleFragment;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.EveryDayMvStaetBean;
import com.rallevel.xdd.ui.adapter.MainVPAdapter;
import com.rallevel.xdd.widget.CustomScrollViewPager;
import com.rallevel.xdd.widget.GameAdverBackDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with a pager of the image and text pages, an image/text toggle and a floating game
 * button whose image and click target depend on mvChecked. It also holds several banner ad loaders
 * that are released and rebuilt as the list loads.
 */
public class XDDHomeFragment extends BaseTitleFragment<HomeView, HomePresenter> implements HomeView {
    /**
     * Container handed to HomeDataCallbacks in loadLoanAd.
     */
    @BindView(R.id.loan_parent)
    public RelativeLayout loanParent;
    @BindView(R.id.mccy)
    public TextView mCcy;
    @BindView(R.id.myq)
    public TextView mYqs;
    @BindView(R.id.myh)
    public TextView mZjd;
    @BindView(R.id.viewpager_main)
    public CustomScrollViewPager mViewPager;
    @BindView(R.id.rb_image)
    public RadioButton rbImage;
    @BindView(R.id.rb_text)
    public RadioButton rbText;
    @BindView(R.id.go_gamecai)
    public ImageView floatButton;
    /**
     * Chooses the onClick branch; written by getMVState and by the static setMvChecked.
     */
    public boolean mvChecked;


    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Null until initData calls showBannerIn. It is replaced on each showBannerIn call and filled
     * into the reward dialog's advert layout in checkAdverdialogBean.
     */
    public AdBannerLoader bannerAd;
    /**
     * A new instance is assigned on every loadLoanAd call.
     */
    public HomeDataCallbacks rewardAdLoader;



    /**
     * Static forwarder to showBannerIn, which releases the current bannerAd before building a new
     * one.
     */
    public static void showBanner(XDDHomeFragment fragment, ViewGroup group) {
        fragment.showBannerIn(group);
    }

    /**
     * Returns null when setupPager has not yet set an adapter, including when it returned early
     * because the activity was gone.
     */
    public static PagerAdapter getAdapter(XDDHomeFragment fragment) {
        return fragment.mViewPager.getAdapter();
    }

    public static XDDHomeFragment newInstance(String title) {
        XDDHomeFragment homeFragment = new XDDHomeFragment();
        // The title is stored before the fragment is attached, through the base class setter.
        homeFragment.setTitle(title);
        return homeFragment;
    }

    /**
     * rbImage is checked before the activity check, so its checked-change handler can run even
     * when no pager gets set up. The pager holds the image page and the text page.
     */
    public final void setupPager() {
        rbImage.setChecked(true);
        // Returning here skips building the adapter, so the pager stays without one.
        if (getActivity()==null||getActivity().isFinishing()){
            return;
        }
        // Index 0 is the image page and index 1 is the text page, matching the setCurrentItem
        // calls in oncheckChangeListen.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(XDDHomeImgFragement.newInstance("home_item_img"));
        fragments.add(new XDDHomeTextFragement());
        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        MainVPAdapter vpAdapter = new MainVPAdapter(fragments, getChildFragmentManager());
        //设置可以滑动
        mViewPager.setScrollable(true);
        mViewPager.setAdapter(vpAdapter);
        // With only two pages, a limit of 1 keeps both of them alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));

    }
    public void checkLoadComplete(){
        if (pageIndex>=listSize){
        }
    }

    /**
     * Requires the host activity to be a MainActivity, or the casts throw ClassCastException. The
     * type code 201 passed here is the same value that checkAdverdialogBean reacts to, and the
     * load outcome is reported through HomeLoadResultListener.
     */
    public final void loadLoanAd() {
        LoadingHelper.create(getActivity(), "正在加载中", 7).show();
        rewardAdLoader = new HomeDataCallbacks(loanParent, getActivity(), 201, true, ((MainActivity)getActivity()).getAdNative(), "12", (int) App.getScreenWidth(), (int) App.getScreenHeight(), ((MainActivity) getActivity()).getPresenter(), true, new HomeLoadResultListener(this));
    }


    @OnClick(R.id.go_gamecai)
    public void onClick(View v){
        // When mvChecked is true, the game opens either behind AdvertSplashActivity, which gets
        // the two extras, or directly when GameCaiActivity.firstLaunch is true. When it is false,
        // a tap starts loadLoanAd and swaps the button image, but mvChecked itself is left
        // unchanged here.
        if(mvChecked){
            if(!GameCaiActivity.firstLaunch){
                Intent splashIntent = new Intent(getContext(), AdvertSplashActivity.class);
                splashIntent.putExtra("advertId", "9");
                splashIntent.putExtra("pid", 26);
                getContext().startActivity(splashIntent);
            }else{
                Intent caiGame = new Intent(getContext(), GameCaiActivity.class);
                getContext().startActivity(caiGame);
            }
        }else{
            loadLoanAd();
            Glide.with(this).load(R.drawable.go_game).into(floatButton);
        }


    }
    /**
     * Old loaders are released before they are replaced, so at most one pair is live. For example,
     * onListLoaded passes true and gets new loaders at feed positions 2 and 4, while onDestroy
     * passes false and only releases them.
     */
    public final void refreshAds(boolean load) {
        if (adA != null) {
            adA.release();
        }
        if (adB != null) {
            adB.release();
        }

        if (load) {
            adA = createAd(ttAdNative, "4", 2);
            adB = createAd(ttAdNative, "5", 4);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every ad loader this fragment created.
        refreshAds(false);
        if (bannerAd != null) {
            bannerAd.release();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume on the same page name, so the time
        // between them is counted as time on this page.
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("HomeFragment onresume");
        MobclickAgent.onPageStart("首页");
    }
    @OnCheckedChanged({R.id.rb_image, R.id.rb_text})
    public void oncheckChangeListen(RadioButton radioButton) {
        // The text colour follows the checked state for both buttons. A button that loses its
        // check only turns white, so for example tapping rb_text whitens rb_image and moves the
        // pager to item 1 only through rb_text's own call.
        if (radioButton.isChecked()) {
            radioButton.setTextColor(getResources().getColor(R.color.home_item_cb_selected));
        } else {
            radioButton.setTextColor(getResources().getColor(R.color.white));
        }

        switch (radioButton.getId()) {
            case R.id.rb_image:
                if (radioButton.isChecked()) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.rb_text:
                if (radioButton.isChecked()) {
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }
    @Override
    public void initView() {

        super.initView();
    }
    @Override
    public void initData() {
        Logger.log("HomeFragment重新加载");
        // ttAdNative must exist before the list loads, because refreshAds passes it to createAd.
        ttAdNative = app.unlock.ad.AdManager.getInstance().createAdNative(getContext().getApplicationContext());
        // A null container creates bannerAd without a target; the reward dialog later gives it a
        // layout through show.
        showBannerIn(null);
        setLoadingText(R.string.loading_status_more);
        RequestOptions requestOptions = new RequestOptions();
        // getDimension returns pixels, so the image is decoded at the button's on-screen size.
        int floatButtonSize = (int) getResources().getDimension(R.dimen.go_game_width);
        requestOptions.override(floatButtonSize, floatButtonSize);
        Glide.with(getContext()).load(R.drawable.go_game_b).apply(requestOptions).into(floatButton);
        // Runs last, and its rbImage.setChecked call sends the pager to item 0 through
        // oncheckChangeListen.
        setupPager();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean event) {
        // Other event types are ignored. The reward shown is always 100, and the ad is drawn only
        // after the dialog is shown so that its advert layout exists.
        if (event.getType() == 201) {
            int money = 100;
            final GameAdverBackDialog backDialog = GameAdverBackDialog.Builder(getActivity())
                    .setMessage("恭喜你,奖励您")
                    .setTitle("+" + money)
                    .setIconId(R.drawable.first_game_back)
                    .hasAdvert(true)
                    .setRightButtonText("砸金蛋赚钱")
                    .hasClose(true)
                    .setOnConfirmClickListener(new GameLaunchConfirmListener(this))
                    .setOnCancelClickListener(new HomeCancelListener(this)).build();
            backDialog.shown();
            // bannerAd is null until initData has run.
            if (null != bannerAd) {
                Logger.log("执行完弹窗: " + bannerAd.show(backDialog.getAdvertLayout(), new HomeDialogDrawListener(this, backDialog)));
            }

        }
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setMvChecked(XDDHomeFragment xddHomeFragment, boolean mvChecked) {
        xddHomeFragment.mvChecked = mvChecked;
        return mvChecked;
    }
    /**
     * Once mvChecked is true it stays true here, because the first branch needs it false. Example:
     * act_count 3 with mvChecked false keeps it false and shows go_game_b; act_count 0 sets it
     * true; a later act_count 3 leaves it true. The button shows after either branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMVState(EveryDayMvStaetBean everyDayMvStaetBean) {
        RequestOptions requestOptions = new RequestOptions();
        int floatButtonSize = (int) getResources().getDimension(R.dimen.go_game_width);
        requestOptions.override(floatButtonSize, floatButtonSize);
        if(everyDayMvStaetBean.getAct_count()>0&&!mvChecked){
            mvChecked = false;
            Glide.with(getContext()).load(R.drawable.go_game_b).apply(requestOptions).into(floatButton);
        }else{
            mvChecked = true;
            Glide.with(getContext()).load(R.drawable.go_game).apply(requestOptions).into(floatButton);
        }
        floatButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only issues the request; the list and its size arrive through onListLoaded.
     */
    @Override
    public void loadData() {
        presenter.requestList();
    }
    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Written by onListLoaded from its parameter.
     */
    public int listSize;
    /**
     * Null until initData runs, so refreshAds(true) before that passes a null ad native to
     * createAd.
     */
    public TTAdNative ttAdNative;
    /**
     * Rebuilt by refreshAds on each list load.
     */
    public AdBannerLoader adA;
    public AdBannerLoader adB;

    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String text) {
        // Uses the application context with a 3500 duration, centred; getContext must be non-null,
        // so the fragment must still be attached.
        ToastHelper.show(getContext().getApplicationContext(), text, 3500, Gravity.CENTER);
    }
    @Override
    public void onListLoaded(List<ExchangeItem> list, int listSize) {
        Logger.log("mPresenter.getList().size(): " + presenter.getList().size());
        // Ad loaders are rebuilt on every list load, not only the first.
        refreshAds(true);
        this.listSize = listSize;
        checkLoadComplete();
    }
    /**
     * The renderer puts the ad's row at position in the feed.
     */
    public final AdBannerLoader createAd(TTAdNative ttAdNative, String adId, int position) {
        return new AdBannerLoader(getActivity(), ttAdNative, adId, (int) App.getScreenWidth(), 0, true, presenter, new HomeAdvertRenderer(this, position));
    }




    /**
     * Uses MainActivity's ad native rather than the ttAdNative field. Width example: a 1080-pixel
     * screen gives 1080 × 0.9 × 0.97 = 942.84, cast to 942.
     */
    public final void showBannerIn(ViewGroup toTarget) {
        if (bannerAd != null) {
            bannerAd.release();
        }
        bannerAd = new AdBannerLoader(toTarget, getActivity(), ((MainActivity) getActivity()).getAdNative(), "10", (int) (App.getScreenWidth() * 0.9 * 0.97d), 0, false, presenter);
    }
}
