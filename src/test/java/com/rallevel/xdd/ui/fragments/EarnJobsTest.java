/*
 * Tests for the Earn tab, a LoanFragment, and for the home tab's sign-in and daily-video entries:
 * balances, the bean exchange, the earn-cash dialog, daily videos and the way each game entry
 * opens. The backend reached through RetrofitClient is used both to seed state (book) and to read
 * it back (user, count), so each test checks what was really booked. Every game's firstLaunch
 * static is reset before and after each test, because an open game sets it and it would otherwise
 * carry over. press and pullToRefresh advance the main looper 2 s so that videos and refreshes
 * finish before the asserts.
 */
package com.rallevel.xdd.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.auth.TokenHolder;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.unlock.util.DimenUtils;

import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.MainActivityTest;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.YinDaoBean;

import core.common.app.constant.GameType;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Start;

/** Issue 8: the Earn tab's jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class EarnJobsTest {
    MainActivity main;
    /**
     * The Earn tab's fragment, taken as index 1 of main's fragments once that tab is selected, so
     * it depends on the order in which the tabs add their fragments.
     */
    LoanFragment earn;

    /** Whether each game's splash ad was seen (statics outlive a test). */
    @After
    public void splashSeen() {
        splashSeen(false);
    }

    static void splashSeen(boolean seen) {
        // false sends a game's next opening through its ad splash and true opens the game
        // directly, as the two rows of expectations in the last test show.
        GameCaiActivity.firstLaunch = seen;
        GameCircleActivity.firstLaunch = seen;
        GameTreeActivity.firstLaunch = seen;
        GameSmashEggActivity.firstLaunch = seen;
    }

    @Before
    public void earnTab() throws Exception {
        splashSeen(false);
        main = Start.main();
        tab(R.id.rb_loan);
        earn = (LoanFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    void tab(int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        Start.idle();
    }

    String text(int id) {
        return ((TextView) earn.getView().findViewById(id)).getText().toString();
    }

    static void tap(View root, String text) {
        // Zeroed before every click this helper makes.
        DimenUtils.lastAllowedTime = 0;
        Start.text(root, text).performClick();
        Start.idle();
    }

    /** Clicks a button of the dialog on screen, then lets a video that it starts play out. */
    static void press(int button) {
        DimenUtils.lastAllowedTime = 0;
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Two seconds of looper time let a video started by the button play out and its booking
        // land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    static WeServiceUserBean.UserBean user() {
        return RetrofitClient.getInstance().getServiceUser(TokenHolder.token).blockingFirst().getData().getUser();
    }

    static int count(String act) {
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    static void book(String beans, String act) {
        // Books beans under an act code with blank extras and waits for the reply; the tests use
        // it to seed beans (act "99") and daily-video records (act "12").
        RetrofitClient.getInstance().commonRecord(beans, act, "", "", false).blockingFirst();
    }

    void pullToRefresh() {
        earn.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The screen the app asked for last: a game by its name, or the ad splash as "advertId/pid". */
    String opened() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // getShortClassName starts with "." for classes in the app's package, so
        // ".GameCaiActivity" becomes "GameCaiActivity". A splash is reduced to its advertId and
        // pid, for example "9/26".
        String name = next.getComponent().getShortClassName().substring(1);
        return name.equals("AdvertSplashActivity") ? next.getStringExtra("advertId") + "/" + next.getIntExtra("pid", 0) : name;
    }

    @Test
    public void theListShowsBalancesAndTasksAndRefreshesOnePage() {
        assertEquals(String.valueOf(user().getTreasureA()), text(R.id.tx_dou));
        assertEquals("0元", text(R.id.tx_money));
        assertEquals("今日已看视频 0/10 次", text(R.id.tx_video_state));
        // A new user has signed in on no day of the run yet: no day is ticked.
        CheckBox day1 = earn.getView().findViewById(R.id.cb_day1);
        assertFalse(day1.isChecked());
        assertEquals(main.getColor(R.color.gray_word), day1.getCurrentTextColor());

        // 500 beans are booked straight to the backend, so the tab shows them only after a
        // refresh.
        book("500", "99");
        pullToRefresh();
        assertEquals(String.valueOf(user().getTreasureA()), text(R.id.tx_dou));
        assertFalse(earn.refreshLayout.isRefreshing());
        // The list is one page: there is no more to load.
        assertFalse(earn.refreshLayout.autoLoadMore());
    }

    void network(NetworkInfo.State state) {
        // The broadcast comes from MainActivityTest.network. The finally block below restores the
        // connection so that later tests are not left offline.
        main.sendBroadcast(MainActivityTest.network(state));
        Start.idle();
    }

    @Test
    public void offlineAPullToRefreshOnlySaysSo() {
        try {
            network(NetworkInfo.State.DISCONNECTED);
            book("500", "99");
            pullToRefresh();
            assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
            assertFalse(earn.refreshLayout.isRefreshing());
            // Offline, the refresh does not reload the balance, so the tab still differs from the
            // backend's new total.
            assertFalse(text(R.id.tx_dou).equals(String.valueOf(user().getTreasureA())));
        } finally {
            network(NetworkInfo.State.CONNECTED);
        }
    }

    @Test
    public void beansAreExchangedByTheTenThousandAndBothTabsShowTheYuan() {
        book("25300", "99");
        pullToRefresh();
        int beans = user().getTreasureA();
        tap(earn.getView(), "金豆兑换");
        // The exchange works in whole units of 10000 beans: 25300 gives 25300 / 10000 = 2 yuan and
        // leaves 25300 % 10000 = 5300 beans.
        assertEquals("可兑换：" + beans / 10000 + "元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_can_dou)).getText());
        press(R.id.btn_confirm);
        assertEquals(beans % 10000, user().getTreasureA());
        assertEquals(2, user().getTreasureB());
        assertEquals("2元", text(R.id.tx_money));
        // The yuan balance also shows on the rb_myn tab, as a bare number.
        tab(R.id.rb_myn);
        assertEquals("2", ((TextView) main.findViewById(R.id.myMoney)).getText().toString());
    }

    @Test
    public void anExchangeUnderTenThousandBeansIsRefused() {
        tap(earn.getView(), "金豆兑换");
        // A new user has fewer than 10000 beans, so the exchange is refused with a toast and
        // TreasureB stays at 0.
        press(R.id.btn_confirm);
        assertEquals("金豆不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user().getTreasureB());
    }

    @Test
    public void earnCashAcceptedBooksTheGoldWon() {
        int before = user().getTreasureA();
        tap(earn.getView(), "赚现金");
        // The title reads "+N"; substring(1) drops the plus sign, and N must lie between 50 and
        // 100.
        int gold = Integer.parseInt(dialogTitle().substring(1));
        assertTrue(gold >= 50 && gold <= 100);
        // Cancel declines the video and keeps the single amount.
        press(R.id.btn_cancel);
        assertEquals(before + gold, user().getTreasureA());
    }

    @Test
    public void earnCashDoubledByAVideoBooksTwiceAndLeadsToTheWheel() {
        int before = user().getTreasureA();
        tap(earn.getView(), "赚现金");
        int gold = Integer.parseInt(dialogTitle().substring(1));
        // Confirm plays the video and books the amount twice. A second dialog then shows the
        // doubled amount, and its confirm opens the wheel.
        press(R.id.btn_confirm);
        assertEquals(before + 2 * gold, user().getTreasureA());
        assertEquals("+" + 2 * gold, dialogTitle());
        press(R.id.btn_confirm);
        assertEquals("GameCircleActivity", opened());
    }

    @Test
    public void theSignInRewardAndItsVideoBookTheirActs() {
        // Day three of a run (the backend can't age a user) offers the 188 packet behind a video.
        TreasureState.getInstance().setCoins(3);
        tab(R.id.rb_home);
        tap(main.getWindow().getDecorView(), "领取奖励");
        assertEquals("+188", dialogTitle());
        assertEquals(1, count("13"));
        press(R.id.btn_confirm);
        assertEquals(1, count("14"));
        // 188 is booked as 39 after the video, shown doubled.
        assertEquals("+78", dialogTitle());
    }

    @Test
    public void theDaysRewardBooksItselfBeforeItsVideoAndOnlyOnceADay() {
        tab(R.id.rb_home);
        int before = user().getTreasureA();
        tap(main.getWindow().getDecorView(), "领取奖励");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Day one gives 19, booked as the sign-in (13) and again after the video (14).
        assertEquals(before + 2 * 19, user().getTreasureA());
        assertEquals(1, count("13"));
        assertEquals("+38", dialogTitle());
        // Today is ticked in the week's row, and the chest is shut until tomorrow.
        tab(R.id.rb_loan);
        assertTrue(((CheckBox) earn.getView().findViewById(R.id.cb_day1)).isChecked());
        tab(R.id.rb_home);
        // On the second tap the day is already taken, so no new dialog appears, no toast is shown
        // and the balance is unchanged.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ShadowToast.reset();
        tap(main.getWindow().getDecorView(), "领取奖励");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(before + 2 * 19, user().getTreasureA());
    }

    @Test
    public void theDailyVideoIsCreditedAndCounted() {
        tab(R.id.rb_home);
        int before = user().getTreasureA();
        tap(main.getWindow().getDecorView(), "今日任务");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, count("12"));
        assertEquals(before + 100, user().getTreasureA());
        tab(R.id.rb_loan);
        assertEquals("今日已看视频 1/10 次", text(R.id.tx_video_state));
    }

    @Test
    public void pastTheDaysVideosTheGuideLeadsToTheIdiomGame() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten records of act "12" at 100 beans each fill the day's quota before the refresh
            // shows 10/10.
            book("100", "12");
        }
        pullToRefresh();
        assertEquals("今日已看视频 10/10 次", text(R.id.tx_video_state));
        tab(R.id.rb_home);
        View home = main.getWindow().getDecorView();
        tap(home, "今日任务");
        assertEquals(10, count("12"));
        assertEquals("今日视频已看完", dialogTitle());
        press(R.id.btn_confirm);
        // With firstLaunch false, the guide's confirm goes through the idiom game's ad splash as
        // "9/26".
        assertEquals("9/26", opened());

        // From a joke's page the guide is that page's own dialog.
        View row = Start.text(home, "老师：你为什么迟到？学生：因为路上有个牌子写着“学校前方，慢行”。");
        // The climb stops at the RecyclerView's direct child, so the click lands on the row's own
        // listener.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = Start.next();
        DimenUtils.lastAllowedTime = 0;
        detail.findViewById(R.id.tv_see_ad).performClick();
        Start.idle();
        assertEquals("今日视频已看完", dialogTitle());
        press(R.id.btn_confirm);
        // This time the idiom game opens directly, since its splash has already been opened once
        // in this test.
        assertEquals("GameCaiActivity", opened());
    }

    @Test
    public void theWheelsGuideOpensItOnceItsSplashWasSeen() {
        // Only the idiom game's guide has a poster; the wheel's branch is reached through its bean.
        GameCircleActivity.firstLaunch = true;
        // Posting the guide bean on the default EventBus shows the guide dialog for the wheel.
        // With firstLaunch already true, its confirm opens the wheel directly.
        EventBus.getDefault().post(new YinDaoBean("t", "m", "b", GameType.TYPE_CIRCLE));
        press(R.id.btn_confirm);
        assertEquals("GameCircleActivity", opened());
    }

    @Test
    public void theGamesOpenFromTheListAndTheMenuThroughTheirSplashUntilSeen() {
        RecyclerView tasks = earn.getView().findViewById(R.id.rv_task);
        RecyclerView menu = earn.getView().findViewById(R.id.rv_menu);
        // Row 0 lists what each entry opens while its splash is unseen, and row 1 what it opens
        // once seen. The entries are taken by child index, so this relies on all of them being
        // laid out, in order.
        String[][] taskOpens = {{"9/26", "20/24", "33/23", "27/25"},
                {"GameCaiActivity", "GameCircleActivity", "GameTreeActivity", "GameSmashEggActivity"}};
        String[][] menuOpens = {{"33/23", "9/26", "27/25"}, {"GameTreeActivity", "GameCaiActivity", "GameSmashEggActivity"}};
        for (int seen = 0; seen < 2; seen++) {
            splashSeen(seen == 1);
            for (int i = 0; i < 4; i++) {
                tasks.getChildAt(i).performClick();
                assertEquals(taskOpens[seen][i], opened());
            }
            for (int i = 0; i < 3; i++) {
                menu.getChildAt(i).performClick();
                assertEquals(menuOpens[seen][i], opened());
            }
        }
    }
}
