/*
 * Routes the confirm click of GameCircleActivity's win dialog to the activity's static
 * handleWinConfirm, so the confirm behavior lives in the activity.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 自渲染广告确定按钮监听
 */
public class GameCircleWinConfirmListener implements GameNewWinDialog.onConfirmClickListener {
    public final GameCircleActivity activity;

    public GameCircleWinConfirmListener(GameCircleActivity gameCircleActivity) {
        this.activity = gameCircleActivity;
    }

    @Override public void onClick(View view) {
        GameCircleActivity.handleWinConfirm(activity);
    }
}
