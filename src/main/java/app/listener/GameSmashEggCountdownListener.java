/*
 * Relays each tick of the win dialog's countdown to the egg-smashing activity's UI thread. Each
 * tick is wrapped in a GameSmashEggCountdownRunnable that carries this listener and the tick's sec
 * value.
 */
package app.listener;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 倒计时监听
 */
public class GameSmashEggCountdownListener implements GameNewWinDialog.onTimerCount {
    public final GameSmashEggActivity activity;

    public GameSmashEggCountdownListener(GameSmashEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cutDown(int sec) {
        // A finishing activity gets no more ticks, so nothing is posted to it.
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new GameSmashEggCountdownRunnable(this, sec));
    }
}
