/*
 * Screen that, on creation, styles the window, binds its container view and requests a splash ad
 * from the ad SDK, passing the result to SplashAdLoader. BaseActivity.onCreate, reached through
 * super, inflates activity_unlock and creates the presenter, so the view lookup and the ad load
 * come after it. Setting App.skipNextRestart makes the next ad-bearing onRestart of a BaseActivity
 * return early once. onStop finishes this screen as soon as it is hidden. The static getters give
 * outside code the presenter, token store and container; the presenter is null after onDestroy.
 */
package com.rallevel.baselib;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.unlock.SplashAdLoader;
import app.unlock.ad.AdManager;
import app.unlock.presenter.UnlockPresenter;
import app.unlock.presenter.UnlockView;
import app.storage.TokenStore;
import app.unlock.util.Logger;
import app.unlock.util.WindowHelper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.base.BaseMvpActivity;
import com.rallevel.baselib.myapplication.App;

public class UnLockedActivity extends BaseMvpActivity<UnlockView, UnlockPresenter> implements UnlockView {

        public RelativeLayout splashContainer;

        public String adCodeId;

        public TTAdNative splashAdNative;

        public TokenStore tokenStore;


        @Override
        public void initViews() {

        }

        @Override
        public boolean hasLayout() {
            return true;
        }

        @Override
        public int getLayoutId() {
            return  R.layout.activity_unlock;
        }



        @Override
        public boolean shouldSkipAd() {
            return  false;
        }

        @Override
        public void showAd(boolean screenOn) {

        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            // Window settings are applied before super.onCreate, so they are in place before the
            // layout is set.
            WindowHelper.setTranslucentStatusBar(this);

            if (!WindowHelper.isStatusBarLight(this, true)) {
                WindowHelper.setStatusBarColor(this, 0x55000000);
            }

            WindowHelper.setFullScreen(this, false);

            super.onCreate(savedInstanceState);

            // The cast assumes R.id.relative in activity_unlock is a RelativeLayout; findViewById
            // returns null if the id is not in the layout.
            splashContainer = (RelativeLayout)findViewById(R.id.relative);
            adCodeId = "YOUR_SPLASH_CODE_ID";
            tokenStore = TokenStore.getInstance(this);
            loadSplashAd();
            // Set after the load request so that the next onRestart that would show an ad returns
            // early once instead; onRestart clears the flag when it uses it.
            App.skipNextRestart=true;



        }


        @Override
        public void onStop() {
            super.onStop();

                // Finishing on every stop means this screen never comes back from the background;
                // leaving it ends it.
                finish();

        }


        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }

        public final void loadSplashAd(){
            Logger.log("触发了解锁的广告: " );
            // This activity builds its own ad native for the request; the requested image size is
            // the full screen reported by App, cast to int.
            splashAdNative = AdManager.getInstance().createAdNative(this);
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize((int)App.getScreenWidth(), (int)App.getScreenHeight())
                    .build();
            //加载广告，超时时间 8000ms
            splashAdNative.loadSplashAd(adSlot, new SplashAdLoader(this), 8000);
        }

    /**
     * All four presenter getters read the same field, which BaseMvpActivity.onDestroy sets to
     * null.
     */
    public static UnlockPresenter getPresenter(UnLockedActivity activity) {
        return activity.presenter;
    }

    public static UnlockPresenter getPresenterForShow(UnLockedActivity activity) {
        return activity.presenter;
    }

    public static UnlockPresenter getClickReportPresenter(UnLockedActivity activity) {
        return activity.presenter;
    }

    public static UnlockPresenter getShowReportPresenter(UnLockedActivity activity) {
        return activity.presenter;
    }

    public static TokenStore getTokenStore(UnLockedActivity activity) {
        return activity.tokenStore;
    }

    public static RelativeLayout getSplashContainer(UnLockedActivity activity) {
        return activity.splashContainer;
    }

    @Override
    public UnlockPresenter createPresenter() {
        return new UnlockPresenter();
    }

    @Override
    public void onDetach() {

    }




    @Override
    public void showMessage(String message) {

    }
}
