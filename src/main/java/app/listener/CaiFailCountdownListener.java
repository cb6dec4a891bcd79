/*
 * Takes the fail dialog's countdown ticks and runs each second's update on the idiom game's UI
 * thread.
 */
package app.listener;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameFailDialog;

/**
 * 失败倒计时
 */
public class CaiFailCountdownListener implements GameFailDialog.onTimerCount {
    public final GameCaiActivity activity;

    public CaiFailCountdownListener(GameCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cutDown(int sec) {
        // A tick that comes after the screen starts finishing is dropped, so no task is posted to
        // a closing activity.
        if (activity.isFinishing()) {
            return;
        }
        // Passes itself and the second to the task.
        activity.runOnUiThread(new CaiRetryCountdownTask(this, sec));
    }
}
