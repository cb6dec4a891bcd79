/*
 * Receives the splash ad load result for AdvertSplashActivity and decides whether to show the ad
 * or move on to the main screen. Error, timeout and load each first mark the activity as loaded. A
 * load also clears the activity's pending handler messages. When it carries an ad, the load mounts
 * the ad view in the splash container and passes later events to an
 * AdvertSplashInteractionListener built around this listener.
 */
package app.listener;

import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.xdd.AdvertSplashActivity;

/**
 * 加载监听
 */
public class AdvertSplashLoadListener implements TTAdNative.SplashAdListener {
    public final AdvertSplashActivity activity;

    /**
     * 构造方法
     */
    public AdvertSplashLoadListener(AdvertSplashActivity advertSplashActivity) {
        this.activity = advertSplashActivity;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        // 跳转到主页
        AdvertSplashActivity.setHasLoaded(activity, true);
        AdvertSplashActivity.goToMain(activity);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        AdvertSplashActivity.setHasLoaded(activity, true);
        // 设置不自动加载主页
        AdvertSplashActivity.getHandler(activity).removeCallbacksAndMessages(null);
        // The handler was emptied just above, so without an ad the screen goes on at once.
        if (ad == null) {
            AdvertSplashActivity.goToMain(activity);
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // Emptying the container first means a repeated load still leaves a single splash view in
        // it.
        AdvertSplashActivity.getSplashContainer(activity).removeAllViews();
        AdvertSplashActivity.getSplashContainer(activity).addView(view);
        //设置广告交互监听回调
        ad.setSplashInteractionListener(new AdvertSplashInteractionListener(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        // 加载超时还是跳转到主页
        AdvertSplashActivity.setHasLoaded(activity, true);
        AdvertSplashActivity.goToMain(activity);
    }
}
