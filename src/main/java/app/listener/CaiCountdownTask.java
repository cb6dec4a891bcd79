/*
 * Runs on the UI thread to relabel the win dialog's left button for one tick, choosing its text
 * and flag from the remaining seconds.
 */
package app.listener;

import com.rallevel.xdd.GameCaiActivity;

public class CaiCountdownTask implements Runnable {
  public final CaiCountdownListener owner;
  public final int seconds;

  public CaiCountdownTask(CaiCountdownListener owner, int seconds) {
    this.owner = owner;
    this.seconds = seconds;
  }

  @Override
  public void run() {
    // Example: 3 sets 倒计时(3) with the flag false; 0 or any negative value sets 继续猜 with the flag
    // true.
    if (seconds > 0) {
      GameCaiActivity.getWinDialog(owner.activity).setLeftButtonText("倒计时(" + (seconds) + ")", false);
    } else {
      GameCaiActivity.getWinDialog(owner.activity).setLeftButtonText("继续猜", true);
    }
  }
}
