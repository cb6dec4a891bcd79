/*
 * Passes the ad's draw on to the dialog given at construction, which must be a
 * GameNewAdverBackDialog.
 */
package app.listener;

import android.app.Dialog;

import app.ads.nativead.SelfNativeAdLoader;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

/**
 * The ad in the dialog after a video was drawn.
 */
public class GameCircleFailAdCallback implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final GameCircleActivity activity;
    public final Dialog dialog;

    public GameCircleFailAdCallback(GameCircleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        // The dialog is kept as a plain Dialog and cast here, so a dialog of another kind throws.
        if (dialog != null) {
            ((GameNewAdverBackDialog) dialog).resetDraw();
        }
    }
}
