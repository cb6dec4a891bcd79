/*
 * Starts the next screen from StoryActivity's float button. It reaches the activity through the
 * StoryEnableRunnable and StoryTimerTask chain that installed this listener.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameCaiActivity;

/**
 * 悬浮按钮点击监听
 */
public class StoryFloatButtonListener implements View.OnClickListener {
    public final StoryEnableRunnable owner;

    public StoryFloatButtonListener(StoryEnableRunnable runnable) {
        this.owner = runnable;
    }

    /**
     * Until GameCaiActivity.firstLaunch is set, the ad splash opens instead and the game is not
     * started.
     */
    @Override public void onClick(View v) {
        if (!GameCaiActivity.firstLaunch) {
            // 跳转到开屏广告页面
            Intent intent = new Intent(owner.task.activity, AdvertSplashActivity.class);
            // Extras are keyed by name, so the receiving activity must read "advertId" as a String
            // and "pid" as an int.
            intent.putExtra("advertId", "9");
            intent.putExtra("pid", 26);
            owner.task.activity.startActivity(intent);
            return;
        }
        Intent gameIntent = new Intent(owner.task.activity, GameCaiActivity.class);
        owner.task.activity.startActivity(gameIntent);
    }
}
