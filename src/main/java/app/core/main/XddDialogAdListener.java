/*
 * Passes the ad loader's draw callback on to the reward dialog of the joke detail, which is given
 * at construction.
 */
package app.core.main;

import android.app.Dialog;

import com.rallevel.xdd.XDDInfoActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

import app.ads.nativead.SelfNativeAdLoader;

/**
 * The ad of the joke detail's reward dialog was drawn: the dialog shows its ad area.
 */
public class XddDialogAdListener implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final XDDInfoActivity activity;
    public final Dialog dialog;

    public XddDialogAdListener(XDDInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        // The dialog is kept as a plain Dialog and cast here, so the caller must pass a
        // GameNewAdverBackDialog or the cast throws.
        if (dialog != null) {
            ((GameNewAdverBackDialog) dialog).resetDraw();
        }
    }
}
