/*
 * Draw callback handed to AdBannerLoader for a LoanFragment ad-back dialog: each onDraw calls
 * resetDraw on the dialog captured at construction. The fragment reference is kept but not used
 * here.
 */
package app.ui.listener2;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class LoanDialogDrawCallback implements AdBannerLoader.DrawCallback {

    public final LoanFragment fragment;
    public final GameAdverBackDialog dialog;

    public LoanDialogDrawCallback(LoanFragment fragment, GameAdverBackDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDraw() {
        dialog.resetDraw();
    }
}
