/*
 * Starts the story once the MediaPlayer is prepared. It sets PlayerState.playing and passes that
 * flag to the activity. When the pending index matches this activity's story index and the
 * activity is alive, it loads the control image chosen by that flag.
 */
package app.listener;

import android.media.MediaPlayer;

import app.unlock.util.Logger;
import app.store.PlayerState;

import com.bumptech.glide.Glide;
import com.rallevel.xdd.StoryActivity;

/**
 * 准备回调
 */
public class StoryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final StoryActivity activity;

    public StoryPreparedListener(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override public void onPrepared(MediaPlayer mp) {
        // 开始播放故事
        PlayerState.playing = true;
        activity.setPlaying(PlayerState.playing);

        Logger.log("我是进来StoryActivity： MediaPlayManager.isPlay： " + PlayerState.playing);

        // 所以这里可以设置播放和暂停的图片
        if (PlayerState.getPendingIndex().get() == StoryActivity.getStoryIndex(activity)) {
            if (PlayerState.playing) {
                if (!activity.isFinishing()) {
                    Glide.with(activity)
                            .load(Integer.valueOf(2131230905))
                            .into(activity.storyControl);
                }
            } else {
                if (!activity.isFinishing()) {
                    Glide.with(activity)
                            .load(Integer.valueOf(2131230906))
                            .into(activity.storyControl);
                }
            }
        }

    }
}
