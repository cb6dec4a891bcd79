/*
 * Draw callback from AdBannerLoader for an ad inside a GameAdverBackDialog: each onDraw is passed
 * straight to the dialog's resetDraw, so this listener is tied to the one dialog given at
 * construction.
 */
package app.ui.listener2;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

import app.ads.nativead.AdBannerLoader;

public class HomeDialogDrawListener implements AdBannerLoader.DrawCallback {

    public final XDDHomeFragment fragment;
    public final GameAdverBackDialog dialog;

    public HomeDialogDrawListener(XDDHomeFragment fragment, GameAdverBackDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        dialog.resetDraw();
    }
}
