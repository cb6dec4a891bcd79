/*
 * Runs when the story's MediaPlayer finishes. While the activity is alive, it loads a fixed image
 * into storyControl and trims the card stack. It then posts a StroyJILuBean for the first three
 * completions, counted in PlayerState.startIndex. Finally it clears and drops the activity's weak
 * reference.
 */
package app.listener;

import android.media.MediaPlayer;

import app.unlock.util.Logger;
import app.store.PlayerState;

import com.bumptech.glide.Glide;
import com.rallevel.xdd.StoryActivity;
import com.rallevel.xdd.mvp.model.postbean.StroyJILuBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成回调
 */
public class StoryCompletionListener implements MediaPlayer.OnCompletionListener {
    public final StoryActivity activity;

    public StoryCompletionListener(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override public void onCompletion(MediaPlayer mp) {
        if (!activity.isFinishing()) {
            // Glide treats the Integer as a resource id; it is the same id StoryPreparedListener
            // loads in its non-playing branch.
            Glide.with(activity).load(Integer.valueOf(2131230906)).into(activity.storyControl);

            // 进来的话应该判断一下 这个cardView数量,如果达到3个的话，删掉最后一个
            if (activity.bigBackParent.getChildCount() >= 3) {
                activity.bigBackParent.removeView(
                        activity.bigBackParent.getChildAt(
                                activity.bigBackParent.getChildCount() - 1));
            }
        }

        Logger.log("我调用了故事播放完毕了");
        // 提交任务
        if (PlayerState.startIndex < 3) {
            EventBus.getDefault()
                    .post(new StroyJILuBean());
            PlayerState.startIndex = PlayerState.startIndex + 1;
        }

        if (StoryActivity.getWeakRef(activity) != null) {
            StoryActivity.getWeakRef(activity).clear();
        }
        StoryActivity.setWeakRef(activity, null);
    }
}
