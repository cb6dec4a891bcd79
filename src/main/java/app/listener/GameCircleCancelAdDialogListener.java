/*
 * Handles the cancel button of GameCircleActivity's ad-back dialog. When auto-play is checked it
 * starts the next round, and in every case it then clears the activity's ad-pending flag.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

/**
 * 取消按钮点击监听
 */
public class GameCircleCancelAdDialogListener implements GameNewAdverBackDialog.onCancelClickListener {
    public final GameCircleActivity activity;

    public GameCircleCancelAdDialogListener(GameCircleActivity gameCircleActivity) {
        this.activity = gameCircleActivity;
    }

    @Override public void onClick(View view) {
        if (activity.auToCheck.isChecked()) {
            activity.autoPlayNext();
        }
        GameCircleActivity.setAdPending(activity,false);
    }
}
