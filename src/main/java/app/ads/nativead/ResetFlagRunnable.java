/*
 * Runs on the UI thread for CheckTimerTask: it clears the loader's pending flag, then reports
 * false to the task's drawCallback.
 */
package app.ads.nativead;

public class ResetFlagRunnable implements Runnable {
    public final CheckTimerTask task;

    public ResetFlagRunnable(CheckTimerTask checkTimerTask)
    {
        task = checkTimerTask;
    }

    @Override
    public void run() {
        task.adLoader.getPending().set(false);
        task.drawCallback.onResult(false);
    }
}
