/*
 * Relabels GameTreeActivity's win dialog left button for one tick on the UI thread.
 */
package app.listener;

import com.rallevel.xdd.GameTreeActivity;

public class TreeCountdownTask implements Runnable {
    public final TreeCountdownListener owner;
    public final int seconds;

    public TreeCountdownTask(TreeCountdownListener owner, int seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // Example: 5 shows 倒计时(5) with the flag false; at 0 or below it shows 继续摇 with the flag
        // true.
        if (seconds > 0) {
            GameTreeActivity.getWinDialog(owner.activity).setLeftButtonText("倒计时(" + (seconds) + ")", false);
        } else {
            GameTreeActivity.getWinDialog(owner.activity).setLeftButtonText("继续摇", true);
        }
    }
}
