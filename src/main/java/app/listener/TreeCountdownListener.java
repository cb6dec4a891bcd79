/*
 * Mirrors CaiCountdownListener for GameTreeActivity: each tick from the win dialog's timer is
 * dropped once the activity is finishing, otherwise wrapped in a TreeCountdownTask and posted to
 * the UI thread.
 */
package app.listener;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 获得倒计时
 */
public class TreeCountdownListener implements GameNewWinDialog.onTimerCount {
    public final GameTreeActivity activity;

    public TreeCountdownListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cutDown(int sec) {
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new TreeCountdownTask(this, sec));
    }

}
