/*
 * Draw callback handed to AdBannerLoader for the home ad-back dialog: each onDraw calls resetDraw
 * on the dialog captured at construction. The fragment reference is kept but not used here.
 */
package app.ui.listener2;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class HomeDialogDrawCallback implements AdBannerLoader.DrawCallback {

    public final XDDHomeFragment fragment;
    public final GameAdverBackDialog dialog;

    public HomeDialogDrawCallback(XDDHomeFragment fragment, GameAdverBackDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        dialog.resetDraw();
    }
}
