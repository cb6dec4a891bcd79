/*
 * Robolectric tests drive the Mine tab of MainActivity the way a user would, against a live
 * backend reached through RetrofitClient. Each test gets a freshly started app with the tab
 * already open, taps views found by their text, and checks both the screen and what the backend
 * holds for the current token. tap clears the click gate and idles the main looper, so each
 * click's work and answers are done before the next assertion. The dialog helpers act on the
 * latest dialog, while signIn and yuan change the account and its balance on the backend.
 */
package com.rallevel.xdd.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.base.auth.TokenHolder;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.store.WxPrefs;
import app.unlock.util.DimenUtils;

import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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

/** Issue 9: the Mine tab's jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Replaced whenever a test starts the app again, and mine must then be fetched anew, since the
     * old fragment belongs to the previous activity.
     */
    MainActivity main;
    MyFragment mine;

    @Before
    public void mineTab() throws Exception {
        // Run here as well as after each test, so the first test of a run starts from the same
        // static values as the later ones.
        fresh();
        main = Start.main();
        mine = mine();
    }

    /** What this area keeps in statics: the egg game's splash seen, the lowest amount and today's withdrawal. */
    @After
    public void fresh() {
        GameSmashEggActivity.firstLaunch = false;
        TreasureState.level = 1;
        TreasureState.enabled = true;
    }

    MyFragment mine() {
        tab(R.id.rb_myn);
        // The Mine fragment is taken as the third one the manager holds; if that order changes,
        // the cast throws ClassCastException.
        return (MyFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    void tab(int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        // Checking the button only starts the switch; idling runs what it posted, so the page and
        // its loads are done when this returns.
        Start.idle();
    }

    static void tap(View root, String text) {
        // Cleared before every click, as Start.freshInstall also does, so the time of the previous
        // click has no bearing on this one.
        DimenUtils.lastAllowedTime = 0;
        // Start.text gives null when no shown view has this text, so a missing or hidden button
        // fails here with a NullPointerException.
        Start.text(root, text).performClick();
        Start.idle();
    }

    /** Taps a button of the dialog on screen. */
    static void tapDialog(String text) {
        // This is always the dialog created last; if it was dismissed, its views are not shown, so
        // the lookup finds nothing and the tap fails.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static boolean dialogShows(String text) {
        // A dismissed latest dialog counts as not showing, and the text must sit on a shown view
        // inside it.
        return ShadowDialog.getLatestDialog().isShowing()
                && Start.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    static WeServiceUserBean.UserBean user() {
        // Blocks until the backend answers for the token the app holds now, so this reports what
        // the server booked rather than what the screen says.
        return RetrofitClient.getInstance().getServiceUser(TokenHolder.token).blockingFirst().getData().getUser();
    }

    /** Gives this device's user yuan on the backend: beans booked, then exchanged. */
    static void yuan(int n) {
        // Ten thousand beans per yuan, the rate the backend exchanges at: yuan(3) books 30000
        // beans under act "99", then exchanges 30000, which become 3 yuan.
        RetrofitClient.getInstance().commonRecord(String.valueOf(n * 10000), "99", "", "", false).blockingFirst();
        RetrofitClient.getInstance().getExchangeMoney(String.valueOf(n * 10000)).blockingFirst();
    }

    /**
     * The user taps WeChat login; WeChat (installed) is asked, and answers with a sign-in for a new
     * account (the backend outlives a test); the account's name on WeChat is returned.
     */
    String signIn(String account) throws Exception {
        account += System.nanoTime();
        Start.installWeChat();
        tap(mine.getView(), "微信登录");
        // Reading the recorded start also removes it, so later checks of the next started activity
        // see only newer starts.
        assertEquals("com.tencent.mm", shadowOf(Start.app()).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        // The backend's WeChat side turns this code into an openid and the nickname "微信用户" plus
        // the code, which is why the name returned below matches the one shown.
        resp.code = account;
        resp.lang = "zh_CN";
        // Delivers the answer to the app's entry activity and idles, so the backend sign-in has
        // finished by the time signIn returns.
        Start.weChatAnswers(resp);
        return "微信用户" + account;
    }

    @Test
    public void theScreenLoggedOutShowsTheBalanceTheServiceRowAndTheBanner() throws Exception {
        // The next start: the banner loads from the ad-id map that the first start kept.
        main = Start.main();
        mine = mine();
        assertEquals(View.VISIBLE, mine.noLoginLayout.getVisibility());
        assertEquals(View.GONE, mine.loginLayout.getVisibility());
        assertEquals("0", shown(mine.myMoney));
        // The banner counts as loaded once anything has been added to frameLayout.
        assertTrue(mine.frameLayout.getChildCount() > 0);
        View row = mine.mRecyclerView.getChildAt(0);
        assertNotNull(Start.text(row, "联系客服"));
        // The row carries the listener, not its text view, so it is clicked by hand, with the
        // click gate cleared as tap would clear it.
        DimenUtils.lastAllowedTime = 0;
        row.performClick();
        assertEquals("com.rallevel.xdd.CallUsActivity", shadowOf(Start.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserIsShownAtTheNextStart() throws Exception {
        String name = signIn("alice");
        // Taken before the restart, to compare with what the next start shows.
        String id = shown(mine.text_userid);
        yuan(3);
        // Start.main clears the token, openId and coin statics first, so the name, id and balance
        // shown next must come from what the app keeps outside those statics and from the backend.
        main = Start.main();
        mine = mine();
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
        assertEquals(name, shown(mine.txUserName));
        assertEquals(id, shown(mine.text_userid));
        assertEquals("3", shown(mine.myMoney));
    }

    @Test
    public void weChatLoginFromTheMineTab() throws Exception {
        String name = signIn("alice");
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, mine.exitText.getVisibility());
        assertEquals(View.GONE, mine.noLoginLayout.getVisibility());
        assertEquals(name, shown(mine.txUserName));
        // The backend numbers users upward from 1, so only digits follow the label.
        assertTrue(shown(mine.text_userid).matches("用户ID：\\d+"));
        assertEquals(TreasureState.openId, user().getOpenId());
    }

    @Test
    public void logoutClearsTheAccountAndAnotherAccountSignsInToItsOwnUser() throws Exception {
        signIn("alice");
        String aliceId = shown(mine.text_userid);
        String alice = user().getOpenId();
        // Two yuan for alice, to check below that bob's new user doesn't get them.
        yuan(2);
        tap(mine.getView(), "退出登录");
        assertEquals(View.VISIBLE, mine.noLoginLayout.getVisibility());
        assertEquals("", TreasureState.openId);
        assertEquals("", new WxPrefs(main).getOpenId());
        assertEquals("", new WxPrefs(main).getUserId());
        // The logged-out layout still offers this button, and it brings the logged-in layout back,
        // so a second logout follows before bob signs in.
        tap(mine.getView(), "已登录，查看账号");
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());

        tap(mine.getView(), "退出登录");
        // bob's code yields a new openId while the device's user already holds alice's, so the
        // backend gives bob a user of his own, with its own id and no yuan.
        assertEquals(signIn("bob"), shown(mine.txUserName));
        assertNotEquals(aliceId, shown(mine.text_userid));
        assertNotEquals(alice, user().getOpenId());
        assertEquals(0, user().getTreasureB());
    }

    @Test
    public void theSessionEventReadsTheBalanceAndRenewsTheWeChatTokens() throws Exception {
        String name = signIn("alice");
        yuan(2);
        String refresh = new WxPrefs(main).getRefreshToken();
        ShadowToast.reset();
        // Twice: the second renewal goes out with the refresh token that the first one stored.
        for (int i = 0; i < 2; i++) {
            EventBus.getDefault().post(new LoginServiceBean(true));
            Start.idle();
            // No toast means neither the balance read nor the token renewal reported an error.
            assertNull(ShadowToast.getTextOfLatestToast());
            // Arguments are evaluated left to right: the first is the previous token and the
            // second stores and yields the new one. So the first pass compares the sign-in token
            // with the first renewal, and the second pass compares the first renewal with the
            // second.
            assertNotEquals(refresh, refresh = new WxPrefs(main).getRefreshToken());
        }
        assertEquals("2", shown(mine.myMoney));
        assertEquals(name, shown(mine.txUserName));
    }

    /** The balance on the backend, shown once the Earn tab was visited. */
    void balance(int n) {
        yuan(n);
        // Going to the Earn tab and back makes the Mine tab read the balance again.
        tab(R.id.rb_loan);
        tab(R.id.rb_myn);
    }

    @Test
    public void aWithdrawalOfTheAmountPickedIsPaidOut() {
        balance(10);
        assertEquals("10", shown(mine.myMoney));
        ((RadioButton) mine.getView().findViewById(R.id.rb_2)).setChecked(true);
        tap(mine.getView(), "立即提现");
        assertTrue(dialogShows("提现10元"));
        tapDialog("确定");
        assertTrue(dialogShows("提现成功"));
        assertTrue(dialogShows("+10"));
        assertEquals("0", shown(mine.myMoney));
        // The backend took the whole 10 yuan off the user.
        assertEquals(0, user().getTreasureB());
        // The lowest amount goes up one yuan after each withdrawal.
        assertEquals("2元", shown(mine.rb1));

        tap(mine.getView(), "提现规则");
        assertTrue(dialogShows("提现规则"));
    }

    @Test
    public void tooLittleBalanceOrASecondWithdrawalInADayLeadsToTheEarnTab() {
        tap(mine.getView(), "立即提现");
        assertTrue(dialogShows("余额不足"));
        tapDialog("确定");
        // Page 1 of the pager is the Earn tab.
        assertEquals(1, main.mViewPager.getCurrentItem());

        // Back to Mine, since balance also visits the Earn tab and returns.
        tab(R.id.rb_myn);
        balance(3);
        tap(mine.getView(), "立即提现");
        tapDialog("取消");
        assertEquals(1, main.mViewPager.getCurrentItem());
        tab(R.id.rb_myn);
        tap(mine.getView(), "立即提现");
        // This withdrawal is paid; the 2 left below shows it took one of the three yuan.
        tapDialog("确定");
        // The backend pays one withdrawal a day.
        tap(mine.getView(), "立即提现");
        tapDialog("确定");
        assertTrue(dialogShows("一天只能兑换一次"));
        // 3 booked minus the 1 paid earlier leaves 2, so the refused request took nothing.
        assertEquals(2, user().getTreasureB());
        tapDialog("确定");
        assertEquals(1, main.mViewPager.getCurrentItem());
        // Once the session is read again, the app knows it without asking.
        EventBus.getDefault().post(new LoginServiceBean(true));
        tab(R.id.rb_myn);
        tap(mine.getView(), "立即提现");
        assertTrue(dialogShows("一天只能兑换一次"));
    }

    @Test
    public void goEarnOpensTheEggGameThroughItsSplashAdTheFirstTime() throws Exception {
        tap(mine.getView(), "去赚钱");
        Intent splash = shadowOf(Start.app()).peekNextStartedActivity();
        assertEquals("27", splash.getStringExtra("advertId"));
        assertEquals(25, splash.getIntExtra("pid", 0));
        // Starts the splash; six seconds of looper time let it move on to the game.
        Start.next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(Start.next() instanceof GameSmashEggActivity);
        // The second time, the game starts directly with no splash in between.
        tap(mine.getView(), "去赚钱");
        assertEquals(GameSmashEggActivity.class.getName(), shadowOf(Start.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBalanceBookedElsewhereIsShownAfterTheEarnTab() {
        balance(4);
        assertEquals("4", shown(mine.myMoney));
    }
}
