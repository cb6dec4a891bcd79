/*
 * Click listener that forwards any click to the held BaseTitleActivity's onActionClick and ignores
 * which view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

public class ActionClickListener implements View.OnClickListener {
    public final BaseTitleActivity activity;

    public ActionClickListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onActionClick();
    }
}
