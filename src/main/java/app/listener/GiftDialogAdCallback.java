/*
 * Reacts to the load result of the interstitial inside a gift dialog. Both callbacks act only
 * while the dialog is still showing, so a result that arrives after the dialog has closed is
 * dropped.
 */
package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.nativead.InterstitialAdLoader;

import com.rallevel.xdd.widget.GiftDialog;

/**
 * The interstitial in a red packet (GiftDialog) of the wheel, the tree or the idiom game: once it
 * is in, the close shows; if it fails, the packet is cancelled, so its cancel listener goes on
 * with the game.
 */
public class GiftDialogAdCallback implements InterstitialAdLoader.GiftAdCallback {
    public final Activity activity;
    public final Dialog dialog;

    public GiftDialogAdCallback(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLoaded(View view) {
        // The dialog passed in must be a GiftDialog, or this cast throws a ClassCastException.
        if (dialog != null && dialog.isShowing()) {
            ((GiftDialog) dialog).showClose();
        }
    }

    @Override
    public void onFailed() {
        // runOnUiThread makes sure the dialog is touched on the UI thread, whichever thread
        // reports the failure. onLoaded makes no such hop.
        activity.runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        });
    }
}
