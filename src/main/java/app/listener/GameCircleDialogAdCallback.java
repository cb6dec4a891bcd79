/*
 * Passes the ad's draw on to the wheel's win dialog, reached through the activity's static
 * getWinDialog.
 */
package app.listener;

import app.ads.nativead.SelfNativeAdLoader;

import com.rallevel.xdd.GameCircleActivity;

/**
 * The ad in the win dialog was drawn.
 */
public class GameCircleDialogAdCallback implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final GameCircleActivity activity;

    public GameCircleDialogAdCallback(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        // The dialog may not exist yet when the draw arrives, and then nothing happens; it is
        // looked up again for the call.
        if (GameCircleActivity.getWinDialog(activity) != null) {
            GameCircleActivity.getWinDialog(activity).resetDraw();
        }
    }
}
