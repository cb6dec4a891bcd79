/*
 * Runnable that sets the fragment's title view to GONE. It fetches the view through
 * BaseTitleFragment.getTitleView twice, once for the null check and once to hide it.
 */
package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleFragment;

public class HideFragmentTitleRunnable implements Runnable {
    public final BaseTitleFragment fragment;

    public HideFragmentTitleRunnable(BaseTitleFragment baseTitleFragment) {
        this.fragment = baseTitleFragment;
    }

    /**
     * Does nothing when the fragment has no title view.
     */
    @Override
    public void run() {
        if (BaseTitleFragment.getTitleView(this.fragment) != null) {
            BaseTitleFragment.getTitleView(this.fragment).setVisibility(View.GONE);
        }
    }
}
