/*
 * Plays the four games end to end from a freshly started main screen. Helpers open a game from the
 * earn tab, click through dialogs the way a user would and read back the act counts the backend
 * has booked, so each test checks both what is shown and what was paid. Countdowns and delays are
 * driven by moving the main looper's clock, not by real time. Static state on the game classes,
 * DimenUtils and App is set by the tests to control splashes, debounce and ad ids.
 */
package com.rallevel.xdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import app.listener.AdvertSplashLoadListener;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.unlock.util.DimenUtils;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.GameCaiBean;
import com.rallevel.xdd.ui.adapter.GameSmashAdapter;
import com.rallevel.xdd.widget.GameProgressBar;
import com.rallevel.xdd.widget.GiftDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Start;

/** Issue 10: the four games and the ad splash before them, from the start. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Matches win labels from "+10" to "+20": a plus, then either 1 and one digit, or 20.
     */
    static final String WIN = "\\+(1\\d|20)";

    /** The earn tab of a fresh start; each game's splash flag as given. */
    static MainActivity earnTab(boolean splashSeen) throws Exception {
        MainActivity main = Start.main();
        // Passing false sends each game through the ad splash first, while true opens the game
        // directly, as the tests below show.
        GameCaiActivity.firstLaunch = GameCircleActivity.firstLaunch = splashSeen;
        GameSmashEggActivity.firstLaunch = GameTreeActivity.firstLaunch = splashSeen;
        ((RadioButton) main.findViewById(R.id.rb_loan)).setChecked(true);
        Start.idle();
        return main;
    }

    /** Taps the earn tab's row (menu or task list) that names the game, and opens the screen it asks for. */
    static Activity open(MainActivity main, String game) throws Exception {
        click(Start.text(main.getWindow().getDecorView(), game));
        Activity screen = Start.next();
        Start.idle();
        return screen;
    }

    /** Clicks the view, or the row or ad around it that takes the click. */
    static void click(View view) {
        // Walks up through the parents until one handles clicks, because the text view found is
        // often a child of the clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so tests can assert that nothing is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** Clicks the button of the dialog on top, as a user does (no debounce left from the last action). */
    static void press(String button) {
        // Clearing the debounce stamp keeps a quick follow-up click from being dropped.
        DimenUtils.lastAllowedTime = 0;
        Start.text(dialog().getWindow().getDecorView(), button).performClick();
        Start.idle();
    }

    /** Today's count of an act, as the backend books it. */
    static int count(String act) {
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    @Test
    public void adSplashOpensAGameOnceAndReportsItsClick() throws Exception {
        MainActivity main = earnTab(false);
        Activity splash = open(main, "大转盘");
        Intent intent = splash.getIntent();
        assertEquals("20", intent.getStringExtra("advertId"));
        assertEquals(24, intent.getIntExtra("pid", 0));
        click(Start.text(splash.getWindow().getDecorView(), "广告"));
        // Clicking the ad view books one AdvRecord.
        assertEquals(1, count("AdvRecord"));
        // Six seconds of looper time run out the splash, which then starts the game.
        wait(6);
        assertTrue(splash.isFinishing());
        assertTrue(Start.next() instanceof GameCircleActivity);
        // Seen once: the next entry goes straight to the game.
        assertTrue(open(main, "大转盘") instanceof GameCircleActivity);
    }

    @Test
    public void aGameBroughtBackAfterItsProcessDiedHasTheUserAndTheAdMapAgain() throws Exception {
        Activity game = open(earnTab(true), "大转盘");
        Map<String, String> idMap = App.idMap;
        String openId = TreasureState.openId;
        Bundle saved = new Bundle();
        // Saves the state the system would keep before killing the process.
        Start.controller(game).pause().stop().saveInstanceState(saved);
        // The system kills the process in the background, then brings the screen back.
        Start.freshInstall();
        // Rebuilds the game from the saved bundle alone, after the simulated process death.
        Robolectric.buildActivity(GameCircleActivity.class).create(saved).start().restoreInstanceState(saved);
        assertEquals(idMap, App.idMap);
        assertEquals(openId, TreasureState.openId);
    }

    @Test
    public void anAdSplashThatGetsNoAdGoesOnToTheGame() throws Exception {
        click(Start.text(earnTab(false).getWindow().getDecorView(), "大转盘"));
        AdvertSplashActivity splash = (AdvertSplashActivity) Start.next();
        // A null ad is the no-fill case; the splash must still finish and start the game.
        new AdvertSplashLoadListener(splash).onSplashAdLoad(null);
        assertTrue(splash.isFinishing());
        assertTrue(Start.next() instanceof GameCircleActivity);
    }

    @Test
    public void idiomRightPaysAfterItsCountdownWrongIsTriedAgain() throws Exception {
        GameCaiActivity game = (GameCaiActivity) open(earnTab(true), "猜成语");
        // Fetches the page the game shows, to know which box holds each right answer.
        List<GameCaiBean.Idiom> idioms = RetrofitClient.getInstance().getGameCai(1, 10).blockingFirst().getData().getList();
        CheckBox wrong = answer(game, idioms.get(0), false);
        wrong.performClick();
        Start.idle();
        assertEquals("答错了", text(R.id.tv_title));
        // The close button stays disabled while the wrong-answer countdown runs.
        assertFalse(dialog().findViewById(R.id.btn_cancel).isEnabled());
        wait(3);
        press("继续猜");
        // A wrong try clears the box and keeps the same idiom on screen.
        assertFalse(wrong.isChecked());
        assertNotNull(Start.text(game.recyclerView, "释义：" + idioms.get(0).getMeaning()));

        answer(game, idioms.get(0), true).performClick();
        Start.idle();
        assertTrue(text(R.id.tv_title).matches(WIN));
        assertEquals("倒计时(3)", text(R.id.btn_cancel));
        // The win is booked as act 15 at once, before the dialog is closed.
        assertEquals(1, count("15"));
        wait(3);
        press("继续猜");
        assertNotNull(Start.text(game.recyclerView, "释义：" + idioms.get(1).getMeaning()));
    }

    @Test
    public void idiomVideosPayTheBonusOrUnlockAndRoundsBringTheRedPacketThenStartOver() throws Exception {
        GameCaiActivity game = (GameCaiActivity) open(earnTab(true), "猜成语");
        List<GameCaiBean.Idiom> idioms = RetrofitClient.getInstance().getGameCai(1, 10).blockingFirst().getData().getList();
        answer(game, idioms.get(0), true).performClick();
        // Pressing the video button on the win dialog books act 21 once.
        press("看视频金豆翻4倍");
        assertEquals(1, count("21"));
        answer(game, idioms.get(1), false).performClick();
        // The video button on a wrong answer books an unlockRecord instead.
        press("看视频解锁");
        assertEquals(1, count("unlockRecord"));
        // Idioms 0 to 9 make one full round, after which the list starts again from idiom 0.
        for (int i = 2; i < idioms.size(); i++) {
            answer(game, idioms.get(i), true).performClick();
            wait(3);
            press("继续猜");
            // The fifth right answer (the first one, with its bonus, counts) brings the red packet.
            assertEquals(i == 5, dialog() instanceof GiftDialog);
            if (dialog() != null) {
                dialog().cancel();
            }
        }
        assertNotNull(Start.text(game.recyclerView, "释义：" + idioms.get(0).getMeaning()));
    }

    static CheckBox answer(GameCaiActivity game, GameCaiBean.Idiom idiom, boolean right) {
        for (CheckBox box : new CheckBox[]{game.ck1, game.ck2, game.ck3, game.ck4}) {
            // Returns the first box whose text equals the answer when right is true, or the first
            // whose text differs when it is false; null if no box fits.
            if (box.getText().toString().equals(idiom.getAnswer()) == right) {
                return box;
            }
        }
        return null;
    }

    @Test
    public void wheelSpinPaysAPlayAndItsVideoFourTimes() throws Exception {
        GameCircleActivity game = (GameCircleActivity) open(earnTab(true), "大转盘");
        assertEquals("剩余次数: 100", game.residueNum.getText().toString());
        // A spin takes three seconds of looper time before its win dialog appears.
        game.btnClock.performClick();
        wait(3);
        String won = text(R.id.tv_title);
        assertTrue(won.matches(WIN));
        assertEquals("倒计时(3)", text(R.id.btn_cancel));
        assertEquals(1, count("18"));
        assertEquals("剩余次数: 99", game.residueNum.getText().toString());
        press("看视频金豆翻4倍");
        assertEquals(1, count("21"));
        // The message shows four times the win, so "+15" gives 60.
        assertEquals("恭喜您获得 " + Integer.parseInt(won.substring(1)) * 4 + " 黄金豆", text(R.id.tv_message));
        // Auto-spin is on: closing the dialog turns the wheel again.
        press("继续玩");
        assertEquals(2, count("18"));
    }

    @Test
    public void wheelLandsEvenOnTheFourthAndEighthSpinsShowsItsVideoAtFiveAndRedPacketAtTen() throws Exception {
        GameCircleActivity game = (GameCircleActivity) open(earnTab(true), "大转盘");
        // Auto-spin is turned off so that cancelling a dialog doesn't start another spin.
        game.auToCheck.setChecked(false);
        for (int spin = 1; spin <= 10; spin++) {
            game.btnClock.performClick();
            wait(4);
            // The panel has six 60-degree slots. The angle is negated and the remainder shifted
            // into 0..5: an angle of 130 gives round(-2.17) = -2, then -2 % 6 = -2, then (-2 + 6)
            // % 6 = 4.
            int slot = (Math.round(-game.circlePanView.angle / 60) % 6 + 6) % 6;
            assertEquals("spin " + spin, spin == 4 || spin == 8, slot % 2 == 0);
            assertEquals(spin == 10, dialog() instanceof GiftDialog);
            DimenUtils.lastAllowedTime = 0;
            dialog().cancel();
            Start.idle();
            // Act 22 stays at 0 for spins 1 to 4 and has been booked once from spin 5 on.
            assertEquals(spin < 5 ? 0 : 1, count("22"));
        }
        // Ten spins are made, yet act 18 counts nine, so the tenth, red-packet spin is not booked
        // under it.
        assertEquals(9, count("18"));
    }

    @Test
    public void wheelBoxOpensOnceWhenReachedAndItsVideoDoubles() throws Exception {
        MainActivity main = earnTab(true);
        for (int i = 0; i < 50; i++) {
            // Books fifty spins straight through the client, so the progress bar opens at 50
            // without any play.
            RetrofitClient.getInstance().commonRecord("0", "18", "", "", false).blockingFirst();
        }
        GameCircleActivity game = (GameCircleActivity) open(main, "大转盘");
        assertEquals(50, game.gameProgressBar.getCurrentPorgress());
        // Box 0 is reached at 50 and pays +50.
        tapBox(game.gameProgressBar, 0);
        assertEquals("+50", text(R.id.tv_title));
        wait(3);
        press("继续玩");
        // Continuing books box 0's payout as act 20 once.
        assertEquals(1, count("20"));
        // The spin that follows is a spin's win again.
        wait(3);
        assertTrue(text(R.id.tv_title).matches(WIN));
        // The fifty booked spins plus the one the box dialog's close set off make 51.
        assertEquals(51, count("18"));
        wait(3);
        // Auto-spin is turned off before continuing, so the box taps below meet no spin dialog.
        game.auToCheck.setChecked(false);
        press("继续玩");
        tapBox(game.gameProgressBar, 0);
        // Box 0 is already opened and box 2 not yet reached, so neither tap shows a dialog.
        tapBox(game.gameProgressBar, 2);
        assertNull(dialog());
        tapBox(game.gameProgressBar, 1);
        press("金豆翻倍");
        // Box 1 and its doubling add two more to the one act 20 already had from box 0.
        assertEquals(3, count("20"));
        assertEquals("恭喜您获得 100 黄金豆", text(R.id.tv_message));
    }

    static void tapBox(GameProgressBar bar, int box) {
        // x is the box's place along the bar, inset by half the height at each end: box i sits (i
        // + 1) / BOXES of the way along the inner track.
        float x = bar.getHeight() / 2f + (bar.getWidth() - bar.getHeight()) * (box + 1) / GameProgressBar.BOXES;
        // A down and an up at the same point make a tap, and a y of 1 stays inside the bar's top
        // edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        Start.idle();
    }

    @Test
    public void eggSmashedByTheHammerPaysWhenContinuedAndCountsDown() throws Exception {
        GameSmashEggActivity game = (GameSmashEggActivity) open(earnTab(true), "砸金蛋");
        assertEquals("剩余次数: 100", game.txReMainCount.getText().toString());
        GameSmashAdapter.SmashViewHolder egg = (GameSmashAdapter.SmashViewHolder) game.mRecyclerView.findViewHolderForAdapterPosition(0);
        egg.image.performClick();
        assertEquals(View.VISIBLE, egg.rotateView.getVisibility());
        // While the smash runs, the egg can't be tapped again.
        assertFalse(egg.image.isClickable());
        wait(1);
        assertTrue(text(R.id.tv_title).matches(WIN));
        assertEquals("倒计时(3)", text(R.id.btn_cancel));
        wait(3);
        press("继续砸");
        assertEquals(1, count("17"));
        assertEquals("剩余次数: 99", game.txReMainCount.getText().toString());
        egg = (GameSmashAdapter.SmashViewHolder) game.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(egg.image.isClickable());
    }

    @Test
    public void eggVideoPaysEggAndBonusAndTheFifthEggIsARedPacketWithItsAd() throws Exception {
        GameSmashEggActivity game = (GameSmashEggActivity) open(earnTab(true), "砸金蛋");
        for (int smash = 1; smash <= 5; smash++) {
            // The debounce is cleared before each egg, because the smashes follow within seconds.
            DimenUtils.lastAllowedTime = 0;
            game.mRecyclerView.findViewHolderForAdapterPosition(smash).itemView.findViewById(R.id.egg_image).performClick();
            wait(1);
            if (smash == 1) {
                press("看视频金豆翻4倍");
                assertEquals(1, count("21"));
                // After the video, both the bonus (21) and the egg itself (17) have been booked
                // once.
                assertEquals(1, count("17"));
                press("继续砸");
            } else if (smash < 5) {
                wait(3);
                press("继续砸");
            }
        }
        assertTrue(dialog() instanceof GiftDialog);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.iv_close).getVisibility());
        // The fifth egg books act 24 for its red packet, and only the four eggs before it count
        // under 17.
        assertEquals(1, count("24"));
        assertEquals(4, count("17"));
    }

    @Test
    public void treeShakesOnlyWhenPlayablePaysAtOnceAndItsFifthShakeBringsTheRedPacket() throws Exception {
        GameTreeActivity game = (GameTreeActivity) open(earnTab(true), "摇钱树");
        for (int shake = 1; shake <= 5; shake++) {
            // A tap shakes the tree, and the win dialog shows after just an idle.
            game.gameTreeParent.performClick();
            Start.idle();
            assertTrue(text(R.id.tv_title).matches(WIN));
            assertEquals("倒计时(3)", text(R.id.btn_cancel));
            // A tap while the dialog is up must not shake again, so act 16 still equals the shake
            // number.
            game.gameTreeParent.performClick();
            assertEquals(shake, count("16"));
            wait(3);
            press("继续摇");
        }
        assertTrue(dialog() instanceof GiftDialog);
        // The red packet's dialog blocks play until it is cancelled.
        assertFalse(game.playable);
        dialog().cancel();
        Start.idle();
        assertTrue(game.playable);
    }

    @Test
    public void treeVideoPaysTheBonusAFailedOneIsToldAndPlayComesBack() throws Exception {
        GameTreeActivity game = (GameTreeActivity) open(earnTab(true), "摇钱树");
        game.gameTreeParent.performClick();
        press("看视频金豆翻4倍");
        assertEquals(1, count("21"));
        // Play stays blocked after the video until continue is pressed.
        assertFalse(game.playable);
        press("继续摇");
        assertTrue(game.playable);
        // No video to be had for the ad slot: a toast, and the tree can be shaken again.
        App.idMap.put("24", "");
        game.gameTreeParent.performClick();
        press("看视频金豆翻4倍");
        assertTrue(ShadowToast.showedToast(game.getString(R.string.load_pre_ad_error)));
        assertTrue(game.playable);
    }
}
