/*
 * Receives each countdown tick from GameNewWinDialog. It forwards the remaining seconds to a
 * GameCircleCountdownRunnable on the UI thread, which relabels the dialog's left button.
 */
package app.listener;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 倒计时监听
 */
public class GameCircleCountdownListener implements GameNewWinDialog.onTimerCount{

    public final GameCircleActivity activity;

    public GameCircleCountdownListener(GameCircleActivity gameCircleActivity) {
        this.activity = gameCircleActivity;
    }

    // 计时器
    @Override public void cutDown(final int sec) {
        // Ticks that arrive after the activity starts finishing are dropped, so no label update is
        // posted.
        if (activity.isFinishing()) {
            return;
        }
        // 更新button字样
        activity.runOnUiThread(new GameCircleCountdownRunnable(this, sec));
    }
}
