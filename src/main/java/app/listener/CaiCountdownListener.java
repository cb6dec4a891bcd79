/*
 * Receives each countdown tick from the win dialog's timer and, unless the activity is finishing,
 * posts a CaiCountdownTask carrying that second to the UI thread.
 */
package app.listener;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 获得倒计时
 */
public class CaiCountdownListener implements GameNewWinDialog.onTimerCount {
  public final GameCaiActivity activity;

  public CaiCountdownListener(GameCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void cutDown(int sec) {
    if (activity.isFinishing()) {
      return;
    }
    activity.runOnUiThread(new CaiCountdownTask(this, sec));
  }

}
