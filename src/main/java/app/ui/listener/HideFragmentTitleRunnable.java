package app.ui.listener;

import com.rallevel.xdd.mvp.base.BaseTitleFragment;

public class HideFragmentTitleRunnable implements Runnable {
    public final BaseTitleFragment fragment;

    public HideFragmentTitleRunnable(BaseTitleFragment baseTitleFragment) {
        this.fragment = baseTitleFragment;
    }

    /**
     * Does nothing when the fragment has no title view; 8 is View.GONE.
     */
    @Override
    public void run() {
        if (BaseTitleFragment.getTitleView(this.fragment) != null) {
            BaseTitleFragment.getTitleView(this.fragment).setVisibility(8);
        }
    }
}
