/*
 * Handles the win dialog's confirm button by passing the click to GameTreeActivity.onWinConfirmed;
 * unlike the cancel path it does not set the activity playable itself.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

public class TreeWinConfirmListener implements GameNewWinDialog.onConfirmClickListener {
    public final GameTreeActivity activity;

    public TreeWinConfirmListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameTreeActivity.onWinConfirmed(activity);//成功
    }
}
