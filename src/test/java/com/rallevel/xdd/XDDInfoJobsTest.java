/*
 * Tests for the joke detail screen opened from the home feed, built on HomeJobsTest's static
 * helpers for rows, taps, coins, act counts and started screens. Each test opens a fresh main
 * activity, clicks a feed row and starts the detail it asks for. The feed is kept in a field so
 * that, once the detail is destroyed, the row can be checked for what changed. Coin balances and
 * act counts are read from the backend before and after each action to show what it booked.
 */
package com.rallevel.xdd;

import static com.rallevel.xdd.HomeJobsTest.coins;
import static com.rallevel.xdd.HomeJobsTest.count;
import static com.rallevel.xdd.HomeJobsTest.img;
import static com.rallevel.xdd.HomeJobsTest.row;
import static com.rallevel.xdd.HomeJobsTest.started;
import static com.rallevel.xdd.HomeJobsTest.tap;
import static com.rallevel.xdd.HomeJobsTest.waitAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.XddCountdownTask;
import app.network.api.RetrofitClient;
import app.unlock.util.DimenUtils;

import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;
import com.rallevel.xdd.widget.TiXianNoOkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Start;

@RunWith(RobolectricTestRunner.class)
public class XDDInfoJobsTest {
    /**
     * Kept so a test can read the feed row after the detail screen has gone.
     */
    RecyclerView feed;

    /** Opens the joke of the feed's row i (row 2: joke 2, with an image). */
    XDDInfoActivity open(int i) throws Exception {
        // row(feed, i) clicks the feed's row i, and Start.next starts the screen that click asked
        // for.
        feed = img(Start.main()).mRecyclerView;
        row(feed, i).performClick();
        XDDInfoActivity info = (XDDInfoActivity) Start.next();
        Start.idle();
        return info;
    }

    static XddHomeXHBean.Joke joke(int id) {
        // Page 1 of 20 jokes, fetched with the same arguments every time. get(id - 1) maps joke id
        // 2 to list index 1. Calling it again after a click shows the backend's current counts.
        return RetrofitClient.getInstance().getHomeXH("1", "20", "1").blockingFirst().getData().getList().get(id - 1);
    }

    static View dialog() {
        // The latest dialog's decor view, so Start.text and findViewById can search the whole
        // dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theDetailShowsTheJokeAndItsLikeOrDislikeGoesBackToTheRow() throws Exception {
        XDDInfoActivity info = open(2);
        XddHomeXHBean.Joke joke = joke(2);
        View root = info.getWindow().getDecorView();
        assertNotNull(Start.text(root, "笑话详情"));
        assertEquals(joke.getText(), info.content.getText().toString());
        assertEquals(joke.getImg_url(), info.imgUrl);
        assertEquals(String.valueOf(joke.getPraise_count()), info.praise.getText().toString());
        assertEquals(String.valueOf(joke.getShare_count()), info.shareTV.getText().toString());

        info.praise.performClick();
        assertEquals(String.valueOf(joke.getPraise_count() + 1), info.praise.getText().toString());
        // A dislike after a like unchecks the like and takes its +1 back, leaving praise at its
        // old count while low goes up by one.
        info.low.performClick();
        assertFalse(info.praise.isChecked());
        assertEquals(String.valueOf(joke.getPraise_count()), info.praise.getText().toString());
        assertEquals(String.valueOf(joke.getLow_count() + 1), info.low.getText().toString());
        // Booked: the like taken back, the dislike added.
        assertEquals(joke.getPraise_count(), joke(2).getPraise_count());
        assertEquals(joke.getLow_count() + 1, joke(2).getLow_count());

        info.findViewById(R.id.img_close).performClick();
        assertTrue(info.isFinishing());
        // The lifecycle is driven to destroy and the looper idled, so whatever the detail passes
        // back on leaving reaches the feed row.
        Start.controller(info).pause().stop().destroy();
        Start.idle();
        assertEquals(String.valueOf(joke.getLow_count() + 1),
                ((TextView) row(feed, 2).findViewById(R.id.tv_joke_low)).getText().toString());
    }

    @Test
    public void theImageOpensFullSizeAndATapClosesIt() throws Exception {
        XDDInfoActivity info = open(2);
        info.img.performClick();
        ImagePagerActivity pager = (ImagePagerActivity) Start.next();
        assertEquals(info.imgUrl, pager.getIntent().getStringExtra("image_urls"));
        // A down and an up at the same point, 50 ms apart, form a single tap on the photo view.
        // After the ads settle, that tap finishes the pager.
        long t = SystemClock.uptimeMillis();
        pager.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        waitAds();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void aShareIsRewardedOnReturn() throws Exception {
        XDDInfoActivity info = open(0);
        int coins = coins();
        info.shareTV.performClick();
        // Pause, stop, restart, start and resume stand for leaving to share and coming back. The
        // 50-coin reward and act "31" are booked on that return, and a dialog then offers the
        // idiom game.
        Start.controller(info).pause().stop().restart().start().resume();
        Start.idle();
        assertEquals(coins + 50, coins());
        assertEquals(1, count("31"));
        Start.text(dialog(), "猜成语赚钱").performClick();
        assertEquals(GameCaiActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theTimedRewardPlaysItsVideoOnceTheTimeIsUp() throws Exception {
        XDDInfoActivity info = open(0);
        assertEquals(View.VISIBLE, info.rewardButton.getVisibility());
        // Cancelling the real timer and zeroing elapsedSeconds leaves only the hand-run ticks
        // below. Each run of XddCountdownTask counts one second, and the button stays unclickable
        // until SECONDS of them have run.
        info.timer.cancel();
        // The real timer may have ticked while the screen opened.
        info.elapsedSeconds = 0;
        for (int i = 0; i < XddCountdownTask.SECONDS; i++) {
            assertFalse(info.rewardButton.isClickable());
            new XddCountdownTask(info).run();
            Start.idle();
        }
        assertEquals("领取", info.timerText.getText().toString());

        int coins = coins();
        // lastAllowedTime is zeroed before the click, as the tap helpers in EarnJobsTest also do.
        DimenUtils.lastAllowedTime = 0;
        info.rewardButton.performClick();
        waitAds();
        assertEquals(View.GONE, info.rewardButton.getVisibility());
        // The reward adds 30 coins and books act "6" once, then a GameNewAdverBackDialog is shown.
        assertEquals(coins + 30, coins());
        assertEquals(1, count("6"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameNewAdverBackDialog);
    }

    @Test
    public void theGamesRowOpensTheChestAndPlaysTheDailyVideoUntilNoneIsLeft() throws Exception {
        XDDInfoActivity info = open(0);
        RecyclerView games = info.mHXGameRecyclerView;
        tap(games, R.id.layout_game_2);
        assertEquals(GameCircleActivity.class.getName(), started().getComponent().getClassName());
        // Day 1's chest: 19 coins as the sign-in, doubled by the video.
        int coins = coins();
        tap(games, R.id.layout_record);
        assertEquals(coins + 38, coins());
        assertNotNull(Start.text(dialog(), "恭喜您获得38 黄金豆"));

        coins = coins();
        // Each of ten daily videos pays 100 coins, 1000 in all. An eleventh attempt shows
        // TiXianNoOkDialog instead, the count of act "12" stays at 10, and that dialog's confirm
        // opens the idiom game.
        for (int i = 0; i < 10; i++) {
            tap(games, R.id.tv_see_ad);
            assertNotNull(Start.text(dialog(), "恭喜您获得100 黄金豆"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(coins + 1000, coins());
        tap(games, R.id.tv_see_ad);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TiXianNoOkDialog);
        assertEquals(10, count("12"));
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(GameCaiActivity.class.getName(), started().getComponent().getClassName());
    }
}
