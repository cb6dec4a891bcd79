/*
 * Runnable that relabels the fail dialog's left button for one countdown tick, using the same text
 * and flag rule as CaiCountdownTask. Its owner supplies the activity, and it must run on the UI
 * thread because it changes views.
 */
package app.listener;

import com.rallevel.xdd.GameCaiActivity;

public class CaiRetryCountdownTask implements Runnable {
    public final CaiFailCountdownListener owner;
    public final int seconds;

    public CaiRetryCountdownTask(CaiFailCountdownListener owner, int seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // Same as the win countdown, but on the fail dialog.
        if (seconds > 0) {
            GameCaiActivity.getFailDialog(owner.activity).setLeftButtonText("倒计时(" + (seconds) + ")", false);
        } else {
            GameCaiActivity.getFailDialog(owner.activity).setLeftButtonText("继续猜", true);
        }
    }
}
