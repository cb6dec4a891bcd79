/*
 * Steps StoryActivity's listen time by 1000 on each run and hands off to StoryEnableRunnable once
 * the time reaches 19000.
 */
package app.listener;

import app.unlock.util.Logger;

import com.rallevel.xdd.StoryActivity;

import java.util.TimerTask;

/**
 * 定时器
 */
public class StoryTimerTask extends TimerTask {
    public final StoryActivity activity;

    public StoryTimerTask(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override public void run() {
        Logger.log("我再执行timerToMoney");

        // The check needs exactly 19000, so when starting from 0 it matches on the twentieth run.
        // On that run the task cancels itself but still adds 1000 below.
        if (StoryActivity.getListenTime(activity) == 19000) {
            Logger.log("定时器:结束");
            activity.runOnUiThread(new StoryEnableRunnable(this));
            // 然后结束定时器
            cancel();
        }

        StoryActivity.setListenTime(activity, StoryActivity.getListenTime(activity) + 1000);
    }
}
