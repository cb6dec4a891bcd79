/*
 * Handles the win dialog's cancel button in GameTreeActivity: it marks the activity playable first
 * and only then calls continueGame.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

public class TreeWinCancelListener implements GameNewWinDialog.onCancelClickListener {
    public final GameTreeActivity activity;

    public TreeWinCancelListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameTreeActivity.setPlayable(activity, true);
        activity.continueGame();
    }
}
