/*
 * Loads one story by index together with a banner ad, fills the text views in showStory, and then
 * prepares the audio on PlayerState's shared MediaPlayer. Preparation is asynchronous: setPlaying,
 * called once the audio is ready, keeps a weak reference to the player and starts a one-second
 * StoryTimerTask on PlayerState.historyTimer. stopPlaying, the error path, clears that reference.
 * onPlayToggled treats a missing reference as nothing prepared and prepares again instead of
 * toggling. Entering and leaving the screen both release the shared player and reset its state.
 * Static accessors expose fields and the presenter to code outside the class.
 */
package com.rallevel.xdd;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.game.mvp.presenter.StoryCallback;
import app.core.game.mvp.view.StoryView;
import app.listener.StoryCompletionListener;
import app.listener.StoryExpressAdListener;
import app.listener.StoryNativeAdListener;
import app.listener.StoryPreparedListener;
import app.listener.StoryTimerTask;
import app.store.PlayerState;
import app.ui.listener.ToggleFlagListener;
import app.unlock.util.Logger;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.StoryInfo;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.widget.SharePopWindow;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 故事: the story of extra "id" from the backend, played by PlayerState's shared player; the play
 * button toggles it. After 19 s of listening the floating button opens the idiom game.
 */
public class StoryActivity extends BaseTitleActivity<StoryView, StoryCallback> implements StoryView {
    public View viewUseful;
    public View viewConetnt;
    public Button btnShare;
    public Button bigShare;
    public TextView txStoryState;
    public TextView txStoryUserful;
    public TextView txStoryContent;
    public TextView txStoryReSource;
    public ImageView storyBigback;
    public ImageView storyControl;
    public ImageView floatButton;
    public LinearLayout parentContent;
    public RelativeLayout bigBackParent;
    public RelativeLayout storyInfoParent;

    /**
     * Taken from the "id" extra, 0 when absent, and also handed to PlayerState as the pending
     * index.
     */
    public int storyIndex;
    /** Milliseconds listened, counted by StoryTimerTask. */
    public int listenTime;
    /** The prepared player; dropped when the story ends or can't be played. */
    public WeakReference<MediaPlayer> weakRef;
    /**
     * Set from outside through setExpressAd and destroyed in onDestroy.
     */
    public TTNativeExpressAd expressAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    public StoryCallback createPresenter() {
        return new StoryCallback();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        floatButton.setEnabled(false);
    }

    @Override
    public void initData() {
        storyIndex = getIntent().getIntExtra("id", 0);
        // The story heard before stops, and its listening time with it.
        PlayerState.releasePlayer();
        PlayerState.resetPlayerState();
    }

    @Override
    public void loadData() {
        // The story and the banner load independently; a missing map or a missing "9" entry passes
        // a null code id.
        presenter.loadStory(storyIndex);
        getAdNative().loadBannerExpressAd(new AdSlot.Builder().setCodeId(App.idMap == null ? null : App.idMap.get("9"))
                .setSupportDeepLink(true).setExpressViewAcceptedSize(App.getScreenWidth(), 0).build(), new StoryNativeAdListener(this));
    }

    @Override
    public void showStory(StoryInfo story) {
        txStoryState.setText(story.getTitle());
        txStoryUserful.setText(story.getSummary());
        txStoryContent.setText(story.getContent());
        txStoryReSource.setText(story.getSource());
        // The title and the audio url go into PlayerState, and playStory reads the url back from
        // there as its data source.
        PlayerState.currentTitle = story.getTitle();
        PlayerState.url = story.getAudio();
        playStory();
    }

    /** Prepares the story's audio; StoryPreparedListener plays it once it is ready. */
    public void playStory() {
        // Marks this index as pending before the asynchronous prepare.
        PlayerState.setPendingIndex(storyIndex);
        MediaPlayer player = PlayerState.obtainPlayer();
        try {
            // reset() returns the shared player to idle, so a new source can be set whatever the
            // player held before.
            player.reset();
            player.setOnPreparedListener(new StoryPreparedListener(this));
            player.setOnCompletionListener(new StoryCompletionListener(this));
            // The error listener returns stopPlaying's true, so MediaPlayer counts the error as
            // handled and does not also call the completion listener.
            player.setOnErrorListener((mp, what, extra) -> stopPlaying());
            player.setDataSource(PlayerState.url);
            // Returns at once; playback starts only from the prepared listener.
            player.prepareAsync();
        } catch (Exception e) {
            Logger.log("故事音频无法播放: " + e);
            stopPlaying();
        }
    }

    /** The audio can't be had: the story stands, and the play button tries it again. */
    public boolean stopPlaying() {
        // Dropping the reference makes the next toggle prepare again instead of touching a failed
        // player.
        PlayerState.playing = false;
        weakRef = null;
        // A failure arriving after the screen has closed updates no views.
        if (!isFinishing()) {
            Glide.with(this).load(2131230906).into(storyControl);
            showToast("故事音频加载失败");
        }
        return true;
    }

    /** The story is prepared: it plays, and its listening time starts. */
    public void setPlaying(boolean playing) {
        MediaPlayer player = PlayerState.peekPlayer();
        // The activity keeps only a weak reference, so it never holds the shared player alive
        // itself.
        weakRef = new WeakReference<>(player);
        if (playing) {
            player.start();
        }
        // Started only once until PlayerState is reset: a later prepare, such as a replay, reuses
        // the running timer, which ticks every 1000 ms from its first run.
        if (PlayerState.historyTimer == null) {
            PlayerState.historyTimer = new Timer();
            PlayerState.historyTimer.schedule(new StoryTimerTask(this), 0, 1000);
        }
    }

    @Override
    public void onPlayToggled(boolean playing) {
        // A cleared reference and a collected player both count as nothing prepared.
        MediaPlayer player = weakRef == null ? null : weakRef.get();
        if (player == null) {
            // Nothing prepared (the story ended or failed): a tap plays it again once prepared.
            PlayerState.playing = false;
            playStory();
            return;
        }
        if (playing) {
            player.start();
        } else {
            player.pause();
        }
        Glide.with(this).load(playing ? 2131230905 : 2131230906).into(storyControl);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.story_control:
                // A tap on the play control goes through ToggleFlagListener, which is given this
                // activity.
                new ToggleFlagListener(this).onClick(view);
                break;
            case R.id.btn_share:
            case R.id.big_share:
                new SharePopWindow(this).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.story_header:
                // The header folds viewUseful and the footer folds viewConetnt, and each tap flips
                // that part between visible and gone.
                fold(viewUseful);
                break;
            case R.id.story_footer:
                fold(viewConetnt);
                break;
            case R.id.button_back:
                finish();
                break;
        }
    }

    /**
     * An INVISIBLE part is also made visible on the next tap, since only VISIBLE counts as shown.
     */
    public static void fold(View part) {
        part.setVisibility(part.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAd(boolean screenOn) {
        // The id is used both as the splash's extra and as the act booked with the presenter.
        String advertId = screenOn ? "3" : "2";
        Intent intent = new Intent(this, AdvertSplashActivity.class);
        intent.putExtra("advertId", advertId);
        presenter.submit(advertId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The story stops with its screen.
        PlayerState.releasePlayer();
        PlayerState.resetPlayerState();
        // Only the ad held in expressAd is destroyed.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    public static WeakReference<MediaPlayer> getWeakRef(StoryActivity activity) {
        return activity.weakRef;
    }

    public static void setWeakRef(StoryActivity activity, WeakReference<MediaPlayer> weakRef) {
        activity.weakRef = weakRef;
    }

    public static int getListenTime(StoryActivity activity) {
        return activity.listenTime;
    }

    public static void setListenTime(StoryActivity activity, int listenTime) {
        activity.listenTime = listenTime;
    }

    public static int getStoryIndex(StoryActivity activity) {
        return activity.storyIndex;
    }

    public static TTNativeExpressAd getExpressAd(StoryActivity activity) {
        return activity.expressAd;
    }

    public static void setExpressAd(StoryActivity activity, TTNativeExpressAd expressAd) {
        activity.expressAd = expressAd;
    }

    /** tag is the ad's key (for the click report), type its place: 0 under the story, 1 on its cover. */
    public static void bindExpressAd(StoryActivity activity, TTNativeExpressAd ad, String tag, int type) {
        // Replaces any listener the ad already had, so binding twice keeps only the last tag and
        // type.
        ad.setExpressInteractionListener(new StoryExpressAdListener(activity, tag, type));
    }

    public static int getAdViewHeight(StoryActivity activity) {
        // Returns 0 when no ad is held; otherwise it returns the view's laid-out height, which is
        // still 0 before layout.
        return activity.expressAd == null ? 0 : activity.expressAd.getExpressAdView().getHeight();
    }

    /**
     * All three presenter getters return the same object.
     */
    public static StoryCallback getPresenter(StoryActivity activity) {
        return activity.presenter;
    }

    public static StoryCallback obtainPresenter(StoryActivity activity) {
        return activity.presenter;
    }

    public static StoryCallback getAdPresenter(StoryActivity activity) {
        return activity.presenter;
    }
}
