/*
 * Receives the startup splash ad load result for SplashActivity. Error and timeout both mark the
 * activity loaded and show a message, either the reported one or a fixed timeout text. Both then
 * go to the main screen. A load marks the activity loaded and clears its pending handler messages.
 * It then either goes on at once when the ad is null, or puts the ad view into the splash
 * container and passes later events to a SplashInteractionListener.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.xdd.SplashActivity;

/**
 * 开屏广告加载监听
 */
public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", message);
        // 跳转到主页
        SplashActivity.setHasLoaded(activity, true);
        activity.showMessage(message);
        SplashActivity.goToMain(activity);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("SplashActivity", "开屏广告请求成功");
        SplashActivity.setHasLoaded(activity, true);
        // 设置不自动加载主页
        SplashActivity.getHandler(activity).removeCallbacksAndMessages(null);
        // The handler was already emptied above, so without an ad the main screen opens at once.
        if (ad == null) {
            SplashActivity.goToMain(activity);
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // Emptying the container first means a repeated load still leaves a single splash view in
        // it.
        SplashActivity.getSplashContainer(activity).removeAllViews();
        SplashActivity.getSplashContainer(activity).addView(view);
        //设置广告交互监听回调
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        SplashActivity.setHasLoaded(activity, true);
        activity.showMessage("开屏广告加载超时");
        SplashActivity.goToMain(activity);

    }
}
