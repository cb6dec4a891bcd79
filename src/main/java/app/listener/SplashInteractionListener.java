package app.listener;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.SplashActivity;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashLoadListener loader;

    public SplashInteractionListener(SplashLoadListener owner) {
        this.loader = owner;
    }

    /**
     * A click is flagged on App for the main screen to report once it has a token; a show is only
     * logged. The splash is left only on skip or time-over.
     */
    @Override
    public void onAdClicked(View view, int type) {
        Log.d("SplashActivity", "onAdClicked");
        ((App) loader.activity.getApplication()).setStartAppAdvertClick(true);
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("SplashActivity", "onAdShow");

    }

    /**
     * Skip and time-over take the same route to the main screen.
     */
    @Override
    public void onAdSkip() {
        Log.d("SplashActivity", "onAdSkip");
        // 加载应用首页
        SplashActivity.goToMain(loader.activity);
    }

    @Override
    public void onAdTimeOver() {
        Log.d("SplashActivity", "onAdTimeOver");
        // 加载应用首页
        SplashActivity.goToMain(loader.activity);
    }
}
