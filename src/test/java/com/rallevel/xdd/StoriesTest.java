/*
 * Robolectric tests for the story screen, the tag and subject lists, the special screen and the
 * recommend form, checked against the backend reached through RetrofitClient, whose act counts are
 * read back to see what each action booked. Each test gets a fresh main activity from Start.main
 * and resets the static PlayerState indexes and the idiom game's firstLaunch flag; after each test
 * the shared player is released and reset, because these statics outlive a test. A story's audio
 * must be registered with ShadowMediaPlayer before its screen starts, or the player cannot load
 * it. The helpers click, then idle or advance the main looper so that posted work, playback and
 * timers run.
 */
package com.rallevel.xdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.RetrofitClient;
import app.store.PlayerState;

import com.rallevel.xdd.ui.adapter.AllStoryRevAdapter;
import com.rallevel.xdd.ui.adapter.HomeBodyRevAdapter;
import com.rallevel.xdd.ui.fragments.RecommandFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testsupport.Start;

/** Issue 11: the story player, the tag and subject lists, the special screen and the recommend form. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = Start.main();
        // endIndex is set to 4 by one test, so it is put back to 0 here. firstLaunch false makes
        // the idiom game's first opening pass through its ad splash, which the float-button test
        // expects.
        PlayerState.startIndex = 0;
        PlayerState.endIndex = 0;
        GameCaiActivity.firstLaunch = false;
    }

    @After
    public void tearDown() {
        // The player is released before its state is reset, so the next test starts without the
        // previous test's player.
        PlayerState.releasePlayer();
        PlayerState.resetPlayerState();
    }

    String audio(int id) {
        // The URL comes from the same backend call the screen makes, so the data source registered
        // below matches what StoryActivity hands the player.
        return RetrofitClient.getInstance().getStoryInfo(id).blockingFirst().getAudio();
    }

    /** The story screen of story id, its audio (5 s) declared to the player. */
    StoryActivity story(int id) throws Exception {
        // In MediaInfo the 5000 is the duration and the 100 is the preparation delay, both in ms,
        // so idle(200) is enough to start playback and a further 5000 ms reaches the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio(id)), new MediaInfo(5000, 100));
        return (StoryActivity) Start.start(new Intent(main, StoryActivity.class).putExtra("id", id));
    }

    static void idle(long ms) {
        // idleFor moves the looper clock forward and runs every task that falls due, so media
        // callbacks and delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View view) {
        view.performClick();
        Start.idle();
    }

    int count(String act) {
        // The count is read from the backend, so it shows what was booked there rather than what
        // the screen shows.
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    /** The listening timer is a real Timer ticking each second: its time is set to the last tick before the button. */
    static void listenUntilTheFloatButton(StoryActivity story) throws InterruptedException {
        // Up to 30 rounds of 100 ms real sleep give the timer thread about 3 s to tick. Start.idle
        // then runs what the tick posted to the main looper, and the loop stops as soon as the
        // button is enabled.
        for (int i = 0; i < 30 && !story.floatButton.isEnabled(); i++) {
            StoryActivity.setListenTime(story, 19000);
            Thread.sleep(100);
            Start.idle();
        }
        assertTrue(story.floatButton.isEnabled());
    }

    /** The first row of a story adapter, clicked; the screen it opens, started. */
    <T> T openRow(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) throws Exception {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // The holder is built with view type 0 and bound to the given position, so its click
        // handler sees that row's data. The cast to T is unchecked, and the caller's variable type
        // decides it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, position);
        click(row.itemView);
        return (T) Start.next();
    }

    @Test
    public void aStoryPlaysPausesWithItsIconAndItsEndIsBooked() throws Exception {
        StoryActivity story = story(1);
        assertEquals("乌鸦喝水", story.txStoryState.getText().toString());
        assertEquals("伊索寓言", story.txStoryReSource.getText().toString());
        // 200 ms covers the 100 ms preparation delay, so playback has begun.
        idle(200);
        assertTrue(PlayerState.player.isPlaying());
        click(story.storyControl);
        assertFalse(PlayerState.player.isPlaying());
        click(story.storyControl);
        assertTrue(PlayerState.player.isPlaying());
        // 5000 ms of looper time plays the 5 s audio to its end, and that end is booked once as
        // taletellingRecord.
        idle(5000);
        assertFalse(PlayerState.player.isPlaying());
        assertEquals(1, count("taletellingRecord"));
    }

    @Test
    public void aStoryEndIsBookedAtMostThreeTimes() throws Exception {
        StoryActivity story = story(2);
        // Each round idles 5200 ms, past the 5000 ms audio, so the story ends, and the tap replays
        // it. That gives four ends in all, of which only three are booked.
        for (int i = 0; i < 4; i++) {
            idle(5200);
            click(story.storyControl);
        }
        assertEquals(3, count("taletellingRecord"));
    }

    @Test
    public void anAudioThatCannotBeHadLeavesTheStoryAndATapRetries() throws Exception {
        // No MediaInfo is registered for story 3, so loading fails and a toast appears while the
        // title stays shown. Registering the audio and tapping the control makes the player load
        // again.
        StoryActivity story = (StoryActivity) Start.start(new Intent(main, StoryActivity.class).putExtra("id", 3));
        idle(200);
        assertEquals("故事音频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("狼来了", story.txStoryState.getText().toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio(3)), new MediaInfo(5000, 100));
        click(story.storyControl);
        idle(200);
        assertTrue(PlayerState.player.isPlaying());
    }

    @Test
    public void theFloatButtonAfterItsDelayOpensTheIdiomGameAndBooksAtMostFiveListens() throws Exception {
        PlayerState.endIndex = 4;
        StoryActivity story = story(1);
        idle(200);
        assertFalse(story.floatButton.isEnabled());
        listenUntilTheFloatButton(story);
        assertEquals(1, count("listenStoryRecord"));
        click(story.floatButton);
        // The first float-button click goes to the ad splash with advertId "9", not to the game.
        // Starting that splash and idling 6000 ms lets it go on to GameCaiActivity.
        Intent splash = shadowOf(Start.app()).getNextStartedActivity();
        assertEquals("9", splash.getStringExtra("advertId"));
        Start.start(splash);
        idle(6000);
        assertTrue(Start.next() instanceof GameCaiActivity);

        // On the second story the listen count is still 1, and the float button opens
        // GameCaiActivity directly, with no splash in between.
        story = story(2);
        idle(200);
        listenUntilTheFloatButton(story);
        assertEquals(1, count("listenStoryRecord"));
        click(story.floatButton);
        assertEquals(GameCaiActivity.class.getName(), shadowOf(Start.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoryIsSharedFoldedAndLeftAndItsAdSitsUnderIt() throws Exception {
        StoryActivity story = story(1);
        idle(200);
        click(story.btnShare);
        PopupWindow share = shadowOf(Start.app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.tv_share_friend));
        // Choosing the share target records type 1 on main's pendingShare.
        assertEquals(1, main.pendingShare.getType());
        // The header and footer clicks each fold their own section to GONE.
        click(story.findViewById(R.id.story_header));
        assertEquals(View.GONE, story.viewUseful.getVisibility());
        click(story.findViewById(R.id.story_footer));
        assertEquals(View.GONE, story.viewConetnt.getVisibility());
        // The ad is the only child of storyInfoParent, and a click on it books AdvRecord once.
        assertEquals(1, story.storyInfoParent.getChildCount());
        click(story.storyInfoParent.getChildAt(0));
        assertEquals(1, count("AdvRecord"));
        click(story.findViewById(R.id.button_back));
        assertTrue(story.isFinishing());
    }

    @Test
    public void aTagListsItsStoriesPageByPage() throws Exception {
        // Row 0 of the home body adapter, fed the full story list, opens a LabelActivity for that
        // tag.
        LabelActivity label = openRow(new HomeBodyRevAdapter(main, RetrofitClient.getInstance().getAllStory().blockingFirst().getList()), 0);
        assertEquals(10, label.mRecyclerView.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts a load. After 2 s the second page adds one
        // story (10 to 11), and a further call returns false because nothing is left.
        assertTrue(label.refreshLayout.autoLoadMore());
        idle(2000);
        assertEquals(11, label.mRecyclerView.getAdapter().getItemCount());
        assertFalse(label.refreshLayout.autoLoadMore());
        // A refresh reloads only the first page, so the count drops back from 11 to 10.
        label.refreshLayout.autoRefresh();
        idle(2000);
        assertEquals(10, label.mRecyclerView.getAdapter().getItemCount());
        click(label.floatButton);
        assertEquals(26, shadowOf(label).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void aSubjectListsItsStoriesUnderItsTitle() throws Exception {
        SubjectActivity subject = openRow(new AllStoryRevAdapter(main), 0);
        assertEquals("心理", subject.titleText.getText().toString());
        assertEquals(2, subject.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theSpecialScreenClosesAndTheRecommendFormRepeatsItsPicks() throws Exception {
        SpecialActivity special = (SpecialActivity) Start.start(new Intent(main, SpecialActivity.class));
        click(special.findViewById(R.id.special_back));
        assertTrue(special.isFinishing());

        RecommandFragment form = new RecommandFragment();
        // commitNow adds the fragment synchronously, so getView is not null on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        View root = form.getView();
        click(root.findViewById(R.id.moneyTwo));
        click(root.findViewById(R.id.longTwo));
        CompoundButton purpose = root.findViewById(R.id.getRecommandOne);
        click(purpose);
        // A picked option is shown in colorAccent.
        assertEquals(main.getResources().getColor(R.color.colorAccent), purpose.getCurrentTextColor());
        assertEquals("5000元", form.txHowMuch.getText().toString());
        click(root.findViewById(R.id.btConfirm));
        // The confirm toast joins the amount pick and the length pick.
        assertEquals("已选择：5000元，3个月", ShadowToast.getTextOfLatestToast());
    }
}
