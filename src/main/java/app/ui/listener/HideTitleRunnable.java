package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

public class HideTitleRunnable implements Runnable {
    public final BaseTitleActivity activity;

    public HideTitleRunnable(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    /**
     * GONE rather than INVISIBLE, so the title frees its layout space.
     */
    @Override
    public void run() {
        BaseTitleActivity.getTitleView(this.activity).setVisibility(View.GONE);
    }
}
