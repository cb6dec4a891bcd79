/*
 * Reacts to clicks, skips and time-outs on the splash ad that AdvertSplashLoadListener attaches to
 * AdvertSplashActivity. A click reports the activity's advert id through its presenter. Both skip
 * and time-over end the splash by going to the main screen.
 */
package app.listener;

import android.view.View;

import app.core.base.auth.TokenHolder;
import app.unlock.util.Logger;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.xdd.AdvertSplashActivity;

/**
 * 交互监听器
 */
public class AdvertSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final AdvertSplashLoadListener owner;

    public AdvertSplashInteractionListener(AdvertSplashLoadListener loadListener) {
        this.owner = loadListener;
    }

    @Override public void onAdClicked(View view, int type) {
        Logger.log("点击了广告: " + TokenHolder.token);
        // The report runs only when the activity already has a presenter; without one, the click
        // is only logged.
        if (AdvertSplashActivity.getPresenter(owner.activity) != null) {
            AdvertSplashActivity.obtainPresenter(owner.activity).report(AdvertSplashActivity.getAdvertId(owner.activity));
        }
    }

    @Override public void onAdShow(View view, int type) {

    }

    @Override public void onAdSkip() {
        // 加载应用首页
        AdvertSplashActivity.goToMain(owner.activity);
    }

    @Override public void onAdTimeOver() {
        // 加载应用首页
        AdvertSplashActivity.goToMain(owner.activity);
    }
}
