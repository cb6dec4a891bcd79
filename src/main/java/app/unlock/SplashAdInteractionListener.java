package app.unlock;

import android.text.TextUtils;
import android.view.View;

import app.unlock.util.Logger;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.baselib.UnLockedActivity;
import com.rallevel.baselib.myapplication.App;

/**
 * Handles splash ad events for the loader's activity. Skipping the ad or letting its time run out
 * finishes the activity.
 */
public class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashAdLoader loader;

    public SplashAdInteractionListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log("点击了广告");
        // Nothing is recorded when the activity has no presenter.
        if (UnLockedActivity.getPresenter(loader.activity) != null) {
            String token = UnLockedActivity.getTokenStore(loader.activity).getToken();
            // Without a token yet (blank after trimming) the click is only flagged on App, for
            // MainActivity to report once it has one.
            if (!TextUtils.isEmpty(token.trim())) {
                Logger.log("UnLockedActivity不为空 : " + token);
                UnLockedActivity.getClickReportPresenter(loader.activity).reportClick("", String.valueOf(4), "", "", false);
            } else {
                Logger.log("UnLockedActivity为空: " + token);
                ((App) loader.activity.getApplication()).setUnlockAdvertClick(true);
            }
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // Same split as clicks: with a token the show is reported, without one only the shown
        // flag is set on App.
        if (UnLockedActivity.getPresenterForShow(loader.activity) == null) {
            return;
        }
        String token = UnLockedActivity.getTokenStore(loader.activity).getToken();
        if (!TextUtils.isEmpty(token.trim())) {
            Logger.log("UnLockedActivity不为空 show: " + token);
            UnLockedActivity.getShowReportPresenter(loader.activity).onShow();

        } else {
            Logger.log("UnLockedActivity为空 show: " + token);
            ((App) loader.activity.getApplication()).setUnlockAdvertShow(true);
        }

    }

    @Override
    public void onAdSkip() {
        loader.activity.finish();
    }

    @Override
    public void onAdTimeOver() {
        loader.activity.finish();
    }
}
