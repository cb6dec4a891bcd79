/*
 * Passes the ad loader's draw callback on to the sign-in dialog, which it reaches through the
 * activity's winDialog field.
 */
package app.core.main;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.MainActivity;

/**
 * The sign-in reward dialog's ad has been drawn: the dialog shows it.
 */
public class BannerLoadListener implements AdBannerLoader.DrawCallback {
    public final MainActivity activity;

    public BannerLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDraw() {
        // winDialog must already be set when the draw arrives.
        activity.winDialog.resetDraw();
    }
}
