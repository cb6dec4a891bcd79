/*
 * Relabels the left button of GameCircleActivity's win dialog for one countdown tick.
 */
package app.listener;

import com.rallevel.xdd.GameCircleActivity;

/**
 * 倒计时 改变button 的文字操作
 */
public class GameCircleCountdownRunnable implements Runnable {
    public final GameCircleCountdownListener owner;
    public final int count;

    public GameCircleCountdownRunnable(GameCircleCountdownListener gameCircleCountdownListener, int count) {
        this.owner = gameCircleCountdownListener;
        this.count = count;
    }

    @Override public void run() {
        // A positive count is shown with false; for example, 3 gives "倒计时(3)". Zero or below
        // switches the label to "继续玩" with true.
        if (count > 0) {
            GameCircleActivity.getWinDialog(owner.activity).setLeftButtonText("倒计时(" + count + ")", false);
        } else {
            GameCircleActivity.getWinDialog(owner.activity).setLeftButtonText("继续玩", true);
        }
    }
}
