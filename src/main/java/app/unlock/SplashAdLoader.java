package app.unlock;

import android.view.View;

import androidx.annotation.MainThread;

import app.unlock.util.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.baselib.UnLockedActivity;

/**
 * Shows the splash ad in the activity's container. Load errors, timeouts and a missing ad finish
 * the activity.
 */
public class SplashAdLoader implements TTAdNative.SplashAdListener {
    public final UnLockedActivity activity;

    public SplashAdLoader(UnLockedActivity activity) {
        this.activity = activity;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Logger.log("解锁广告展示失败： " + code + "  message: " + message);
        activity.finish();
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {

        // Without an ad the activity finishes, as on an error.
        if (ad == null) {
            activity.finish();
            return;
        }

        View splashView = ad.getSplashView();

        // Clearing the container first keeps exactly one splash view in it.
        UnLockedActivity.getSplashContainer(activity).removeAllViews();

        UnLockedActivity.getSplashContainer(activity).addView(splashView);

        ad.setSplashInteractionListener(new SplashAdInteractionListener(this));

    }

    @MainThread
    @Override
    public void onTimeout() {

        activity.finish();
    }

}
