/*
 * Counts the activity's elapsedSeconds up once per run, shows the seconds left, and at zero
 * cancels itself and opens the reward button.
 */
package app.core.main;

import com.rallevel.xdd.XDDInfoActivity;

import java.util.TimerTask;

/**
 * The joke detail's reading timer, run every second: it counts down on tv_timer and, once the time
 * is up, makes the reward button clickable and stops.
 */
public class XddCountdownTask extends TimerTask {
    /** How long the joke must be open before its reward can be taken. */
    public static final int SECONDS = 30;

    public final XDDInfoActivity activity;

    public XddCountdownTask(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The Timer thread only posts work, and the counter and the views change on the UI thread,
        // so elapsedSeconds is only touched there.
        activity.runOnUiThread(() -> {
            // The pre-increment counts this tick first: the first run shows 29s, the 29th shows
            // 1s, and the 30th reaches 0 and goes on below.
            int left = SECONDS - ++activity.elapsedSeconds;
            if (left > 0) {
                activity.timerText.setText(left + "s");
                return;
            }
            // cancel stops later runs; a block already posted still runs, and its left only drops
            // further below zero.
            cancel();
            activity.timerText.setText("领取");
            activity.rewardButton.setClickable(true);
        });
    }
}
