/*
 * Draw callback that resets drawing on the fragment's GameWinDialog, which it looks up on every
 * onDraw call instead of holding it.
 */
package app.ui.listener2;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.ui.fragments.LoanFragment;

public class LoanDrawCallback implements AdBannerLoader.DrawCallback {

    public final LoanFragment fragment;

    public LoanDrawCallback(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDraw() {
        LoanFragment.getWinDialogOf(fragment).resetDraw();
    }
}
