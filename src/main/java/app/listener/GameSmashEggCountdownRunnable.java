/*
 * Relabels the left button of GameSmashEggActivity's win dialog for one countdown tick, reaching
 * the activity through the owning listener.
 */
package app.listener;

import com.rallevel.xdd.GameSmashEggActivity;

/**
 * 倒计时
 */
public class GameSmashEggCountdownRunnable implements Runnable {
    public final GameSmashEggCountdownListener owner;
    public final int count;

    public GameSmashEggCountdownRunnable(GameSmashEggCountdownListener countdownListener, int number) {
        this.owner = countdownListener;
        this.count = number;
    }

    @Override public void run() {
        // Any positive count is shown with false; for example, 5 gives "倒计时(5)". Zero or less
        // shows "继续砸" with true.
        if (count > 0) {
            GameSmashEggActivity.getWinDialog(owner.activity).setLeftButtonText( "倒计时(" + count +")", false);
        } else {
            GameSmashEggActivity.getWinDialog(owner.activity).setLeftButtonText( "继续砸", true);
        }
    }
}
