/*
 * When the wheel's spin animation ends, the activity's running flag is cleared and btnClock
 * accepts taps again before handleReward runs. All three steps write straight into the activity's
 * public members.
 */
package app.listener;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.CirclePanView;

/**
 * 转盘停止: the clock takes taps again and the spin's reward shows. true marks the win as a
 * spin's, so its cancel may show the full-screen ad; a box's win passes false.
 */
public class GameCirclePanListener implements CirclePanView.AnimationEndListener {
    public final GameCircleActivity activity;

    public GameCirclePanListener(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void endAnimation(int slot) {
        // The slot index is not read here; the reward is decided by handleReward alone.
        activity.running = false;
        activity.btnClock.setClickable(true);
        activity.handleReward(true);
    }
}
