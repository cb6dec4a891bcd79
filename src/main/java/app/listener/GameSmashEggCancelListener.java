/*
 * Handles the cancel button of GameSmashEggActivity's win dialog. It refreshes the egg grid's
 * adapter and then submits the round's result through the activity.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

public class GameSmashEggCancelListener implements GameNewWinDialog.onCancelClickListener {
    public final GameSmashEggActivity activity;

    public GameSmashEggCancelListener(GameSmashEggActivity gameSmashEggActivity) {
        this.activity = gameSmashEggActivity;
    }

    @Override public void onClick(View view) {
        // 重置
        activity.adapter.notifyDataSetChanged();
        // 然后提交
        activity.submitResult();
    }
}
