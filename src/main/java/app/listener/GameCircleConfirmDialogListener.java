/*
 * Handles the confirm button of GameCircleActivity's ad-back dialog the same way the cancel
 * listener does. Auto-play continues when its box is checked, and the ad-pending flag is cleared
 * afterward.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

/**
 * 确定按钮点击监听
 */
public class GameCircleConfirmDialogListener implements GameNewAdverBackDialog.onConfirmClickListener {
    public final GameCircleActivity activity;

    public GameCircleConfirmDialogListener(GameCircleActivity gameCircleActivity) {
        this.activity = gameCircleActivity;
    }

    @Override public void onClick(View view) {
        if (activity.auToCheck.isChecked()) {
            activity.autoPlayNext();
        }
        GameCircleActivity.setAdPending(activity,false);
    }
}
