/*
 * When AdBannerLoader reports a drawn ad, tells MainActivity's reward dialog to reset its drawing;
 * rewardDialog must be set at that moment.
 */
package app.listener;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.MainActivity;

/**
 * 加载自渲染广告成功
 */
public class MainRedrawListener implements AdBannerLoader.DrawCallback {
    public final MainActivity activity;

    public MainRedrawListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public void onDraw() {
        activity.rewardDialog.resetDraw();
    }
}
