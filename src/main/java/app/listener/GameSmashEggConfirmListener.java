/*
 * Routes the confirm click of GameSmashEggActivity's win dialog to the activity's static
 * handleWinConfirm, so the confirm behavior lives in the activity.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 自渲染广告确定按钮监听
 */
public class GameSmashEggConfirmListener implements GameNewWinDialog.onConfirmClickListener {
    public final GameSmashEggActivity activity;

    public GameSmashEggConfirmListener(GameSmashEggActivity gameSmashEggActivity) {
        this.activity = gameSmashEggActivity;
    }

    @Override public void onClick(View view) {
        GameSmashEggActivity.handleWinConfirm(activity);
    }
}
