package app.ui.listener;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

public class HideTitleRunnable implements Runnable {
    public final BaseTitleActivity activity;

    public HideTitleRunnable(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    /**
     * 8 is View.GONE, so the title frees its layout space.
     */
    @Override
    public void run() {
        BaseTitleActivity.getTitleView(this.activity).setVisibility(8);
    }
}
