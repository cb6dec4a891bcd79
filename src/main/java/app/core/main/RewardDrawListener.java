/*
 * Passes the ad loader's draw callback on to one doubled-reward dialog, which is given at
 * construction.
 */
package app.core.main;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.widget.GameAdverBackDialog;

/**
 * The doubled reward dialog's ad has been drawn: the dialog shows it.
 */
public class RewardDrawListener implements AdBannerLoader.DrawCallback {
    public final MainActivity activity;
    public final GameAdverBackDialog dialog;

    public RewardDrawListener(MainActivity mainActivity, GameAdverBackDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        // The dialog held here is the one redrawn, not one looked up through the activity, so each
        // listener belongs to a single dialog.
        dialog.resetDraw();
    }
}
