/*
 * Runs on the UI thread when StoryTimerTask's listening time ends. It enables the float button and
 * gives it a StoryFloatButtonListener. While the activity is alive and a presenter exists, it also
 * refreshes that presenter.
 */
package app.listener;

import app.store.PlayerState;

import com.rallevel.xdd.StoryActivity;

/**
 * 设置悬浮广告可点击运行
 */
public class StoryEnableRunnable implements Runnable{
    public final StoryTimerTask task;

    public StoryEnableRunnable(StoryTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override public void run() {
        task.activity.floatButton.setEnabled(true);
        task.activity.floatButton.setOnClickListener(new StoryFloatButtonListener(this));
        if (!task.activity.isFinishing()) {
            // The refresh is capped through PlayerState.endIndex: values 0 through 4 each refresh
            // and step the counter, so at most five refreshes happen.
            if (PlayerState.endIndex < 5 && StoryActivity.getPresenter(task.activity) != null) {
                StoryActivity.obtainPresenter(task.activity).refresh();
                PlayerState.endIndex = PlayerState.endIndex + 1;
            }
        }

    }
}
