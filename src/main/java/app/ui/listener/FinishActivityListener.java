/*
 * Click listener that finishes the held BaseTitleActivity on any click and ignores which view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

public class FinishActivityListener implements View.OnClickListener {
    public final BaseTitleActivity activity;

    public FinishActivityListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
