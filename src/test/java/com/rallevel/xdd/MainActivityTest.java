/*
 * Exercises the main screen's start-up and background jobs under Robolectric: first-run
 * registration after permissions, WeChat sign-in and the new-user packet, the daily reward and its
 * doubling video, and shares rewarded on return. It also covers the wake, screen-on and unlock
 * ads, push notifications, updates, the kept ad-id map and network changes. Results are read back
 * from the server through RetrofitClient counts and the user record. When a test must see
 * RefreshMyMoneyBean or LoginServiceBean posts, it registers itself on EventBus and the
 * subscribers collect them in posted. fresh() resets the app's statics before and after each test,
 * so flags from one test cannot carry into the next.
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
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.base.auth.TokenHolder;
import app.listener.SplashLoadListener;
import app.network.api.ApiConfig;
import app.network.api.RetrofitClient;
import app.ui.widget.UpdateDialog;
import app.unlock.network.NetworkChangeReceiver;
import app.storage.TokenStore;
import app.store.WxPrefs;
import app.unlock.util.DimenUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import com.igexin.sdk.PushManager;
import com.rallevel.baselib.UnLockedActivity;
import com.rallevel.baselib.base.BaseActivity;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.xdd.mvp.model.postbean.CheckUser;
import com.rallevel.xdd.mvp.model.postbean.FragmentBean;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;
import com.rallevel.xdd.service.NotificationService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import testsupport.Start;

/** Issue 6: the main screen's jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Filled in arrival order by the subscribers below, and only after the test has registered
     * itself with EventBus.
     */
    final List<Object> posted = new ArrayList<>();
    final App app = Start.app();

    @Subscribe
    public void on(RefreshMyMoneyBean event) {
        posted.add(event);
    }

    @Subscribe
    public void on(LoginServiceBean event) {
        posted.add(event);
    }

    /** What this area keeps in statics: wake-ad flags, push aliases bound, the egg game's splash seen. */
    @Before
    @After
    public void fresh() {
        App.isHome = false;
        App.skipNextRestart = false;
        App.lastHomeTime = 0;
        BaseActivity.isScreenOn = false;
        // aliases lives on the PushManager singleton; clearing it lets tests compare the exact set
        // bound during the test.
        PushManager.getInstance().aliases.clear();
        GameSmashEggActivity.firstLaunch = false;
        // Version "1" on the official channel is offered no update; update() overrides both
        // values.
        App.clientVersionId = "1";
        App.channel = "official";
        // Set back to true so a test that dropped the network does not leave the next one offline.
        NetworkChangeReceiver.connected.set(true);
    }

    Intent launcher() {
        // The package's launch intent, which opens the splash screen first.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A first start where the user has not yet answered the permission request. */
    MainActivity firstRun() throws Exception {
        // Starts as though just installed; the permission test relies on no token being present
        // yet.
        Start.freshInstall();
        Start.start(launcher());
        // Six seconds let the splash run out and start the main screen, which Start.next() then
        // picks up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = (MainActivity) Start.next();
        Start.idle();
        return main;
    }

    /**
     * The next start of a first run left unanswered: the ad-id map that the first fetched is kept,
     * so the banners made at start load (on the first run the map comes after them).
     */
    MainActivity secondRun() throws Exception {
        firstRun();
        // The screen returned is the second run's; both runs leave the permission request
        // unanswered.
        return firstRun();
    }

    void grant(MainActivity main) {
        // Grants exactly the permissions the screen asked for, then reports the answer. new int[n]
        // is all zeros, and 0 is PERMISSION_GRANTED, so every permission reads as granted.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        Start.idle();
    }

    /** The system does away with the screens that finished (the harness leaves them started). */
    void gone() {
        // Iterates a copy so the list may change while screens are destroyed.
        for (Activity done : new ArrayList<>(app.activities)) {
            if (done.isFinishing()) {
                Start.controller(done).pause().stop().destroy();
            }
        }
    }

    /** The user leaves the app (home, WeChat) and comes back. */
    static void away(Activity activity) {
        // Stop, then restart and resume, as on a return from another app; the idle runs whatever
        // those callbacks post.
        Start.controller(activity).pause().stop();
        Start.controller(activity).restart().resume();
        Start.idle();
    }

    static int count(String act) {
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    static WeServiceUserBean.UserBean user() {
        return RetrofitClient.getInstance().getServiceUser(TokenHolder.token).blockingFirst().getData().getUser();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    static void tap(Dialog dialog, String text) {
        DimenUtils.lastAllowedTime = 0;
        // Finds the button by its visible text in the dialog's view tree.
        Start.text(dialog.getWindow().getDecorView(), text).performClick();
        Start.idle();
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds the answer WeChat sends back to a login request and has Start deliver it, returning
     * the entry screen that received it; callers append System.nanoTime() so every login code
     * differs.
     */
    static Activity weChatAnswers(String code, int errCode) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.lang = "zh_CN";
        resp.errCode = errCode;
        return Start.weChatAnswers(resp);
    }

    @Test
    public void theTabsSwitchThePagerAndTheEarnTabAsksForTheBalance() throws Exception {
        MainActivity main = Start.main();
        assertEquals(0, main.mViewPager.getCurrentItem());
        EventBus.getDefault().register(this);
        // The earn tab also posts RefreshMyMoneyBean, which is caught here because the test
        // registered beforehand.
        main.findViewById(R.id.rb_loan).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertTrue(posted.get(0) instanceof RefreshMyMoneyBean);
        main.findViewById(R.id.rb_myn).performClick();
        assertEquals(2, main.mViewPager.getCurrentItem());
        // A FragmentBean posted from anywhere moves the pager to that page and checks the matching
        // tab.
        EventBus.getDefault().post(new FragmentBean(0));
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void aFirstRunRegistersTheDeviceOnceThePermissionsAreGranted() throws Exception {
        MainActivity main = firstRun();
        // While permissions go unanswered, the loading dialog stays up and no token exists.
        assertTrue(main.loadingDialog.isShowing());
        assertEquals("正在初始化用户数据", ((TextView) main.loadingDialog.findViewById(R.id.tv_load_msg)).getText().toString());
        assertNull(TokenHolder.token);

        grant(main);
        assertFalse(main.loadingDialog.isShowing());
        // The token held in TokenHolder is also persisted in TokenStore.
        assertEquals(TokenHolder.token, TokenStore.getInstance(main).getToken());
        assertNotNull(PushManager.getInstance().getClientid(main));
        // The push alias bound is the user's id as a string.
        assertTrue(PushManager.getInstance().aliases.contains(String.valueOf(user().getId())));
        // The user is checked (the new-user packet) and the day's sign-in reward (act 10) is due.
        assertTrue(main.newUserDialog.isShowing());
        assertTrue(main.winDialog.isShowing());
    }

    @Test
    public void theNewUserPacketIsOfferedUntilTheUserSignsInWithWeChat() throws Exception {
        MainActivity main = Start.main();
        // The title is "+" followed by the gold, so substring(1) drops the sign; the packet lies
        // between 4000 and 5500.
        int gold = Integer.parseInt(title(main.newUserDialog).substring(1));
        assertTrue(gold >= 4000 && gold <= 5500);
        tap(main.newUserDialog, main.getString(R.string.tryMyGame));
        // Without WeChat installed, the sign-in button only shows a toast.
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        weChatAnswers("newcomer" + System.nanoTime(), BaseResp.ErrCode.ERR_OK);
        main = Start.main();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CheckUser());
        // Once signed in, the next start builds no packet dialog, and a CheckUser post leads to a
        // LoginServiceBean.
        assertNull(main.newUserDialog);
        assertTrue(posted.get(0) instanceof LoginServiceBean);
    }

    @Test
    public void weChatSignInBooksThePacketAndSavesTheUser() throws Exception {
        MainActivity main = Start.main();
        String alias = String.valueOf(user().getId());
        tap(main.newUserDialog, main.getString(R.string.tryMyGame));
        weChatAnswers("packet" + System.nanoTime(), BaseResp.ErrCode.ERR_OK);

        WeServiceUserBean.UserBean user = user();
        // The balance equals the packet gold plus goldNum, and act 9 counts one booking.
        assertEquals(main.newGoldNum + main.goldNum, user.getTreasureA());
        assertEquals(1, count("9"));
        assertEquals(user.getOpenId(), new WxPrefs(main).getOpenId());
        assertFalse(new WxPrefs(main).getRefreshToken().isEmpty());
        assertEquals(TokenHolder.token, TokenStore.getInstance(main).getToken());
        // The alias is unchanged, so the sign-in kept the same user.
        assertEquals(alias, String.join(",", PushManager.getInstance().aliases));
    }

    @Test
    public void anotherWeChatAccountMovesThePushAliasToItsUser() throws Exception {
        Start.main();
        String first = String.valueOf(user().getId());
        weChatAnswers("first" + System.nanoTime(), BaseResp.ErrCode.ERR_OK);
        weChatAnswers("second" + System.nanoTime(), BaseResp.ErrCode.ERR_OK);
        String second = String.valueOf(user().getId());
        // A second account yields a different user id.
        assertFalse(first.equals(second));
        // Only the new id remains bound: the first alias is replaced, not joined.
        assertEquals(second, String.join(",", PushManager.getInstance().aliases));
    }

    @Test
    public void aRefusedWeChatLoginSignsNobodyIn() throws Exception {
        MainActivity main = Start.main();
        Activity entry = weChatAnswers("refused", BaseResp.ErrCode.ERR_AUTH_DENIED);
        // The entry screen finishes even on a denied login, and nothing is booked or stored.
        assertTrue(entry.isFinishing());
        assertEquals(0, count("9"));
        assertEquals("", new WxPrefs(main).getOpenId());
    }

    @Test
    public void theDailySignInRewardIsBookedWithItsBannerAndOffersTheEggs() throws Exception {
        MainActivity main = secondRun();
        // The day's reward becomes due once the permissions are granted.
        grant(main);
        int gold = Integer.parseInt(title(main.winDialog).substring(1));
        // The gold lies between 15 and 30, and the balance equals it exactly, so the user held
        // nothing before.
        assertTrue(gold >= 15 && gold <= 30);
        assertEquals(gold, user().getTreasureA());
        assertEquals(1, count("10"));
        assertEquals(View.VISIBLE, main.winDialog.getAdvertLayout().getVisibility());
        // One banner ad is placed inside the reward dialog.
        assertEquals(1, main.winDialog.getAdvertLayout().getChildCount());

        tap(main.winDialog, "砸金蛋");
        Intent splash = started();
        assertEquals(AdvertSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The egg entry starts the splash ad with advertId "27" and pid 25, not the game itself.
        assertEquals("27", splash.getStringExtra("advertId"));
        assertEquals(25, splash.getIntExtra("pid", 0));
        // None is left on the next start of the day.
        assertNull(Start.main().winDialog);
    }

    @Test
    public void theDoubleVideoBooksTheGoldAgainAndShowsTwiceTheAmount() throws Exception {
        MainActivity main = secondRun();
        grant(main);
        // goldNum holds the gold the dialog just showed.
        int gold = main.goldNum;
        EventBus.getDefault().register(this);
        tap(main.winDialog, "金豆翻倍");
        assertEquals(1, count("11"));
        // The video books act 11 and the same gold again, so 20 gold becomes a balance of 40, and
        // the new dialog is titled "+40".
        assertEquals(2 * gold, user().getTreasureA());
        Dialog doubled = dialog();
        assertEquals("+" + 2 * gold, title(doubled));
        assertEquals(1, ((ViewGroup) doubled.findViewById(R.id.fl_advert)).getChildCount());
        tap(doubled, "继续");
        // The continue button posts RefreshMyMoneyBean.
        assertTrue(posted.get(0) instanceof RefreshMyMoneyBean);
    }

    /** A share to WeChat (type 1 a friend, 2 the timeline) of the app's image (origin 1) or a joke (2). */
    static void share(int type, int origin) {
        // Posting the bean on EventBus starts the share; id 3 and joke type 2 end up in the shared
        // link.
        ShareToWxBean share = new ShareToWxBean(type);
        share.setOrigin(origin);
        share.setId(3);
        share.setJokeType(2);
        EventBus.getDefault().post(share);
    }

    /** Native graphics, so the share's thumbnail is a real PNG within WeChat's size limit. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesToWeChatAreRewardedOnReturn() throws Exception {
        MainActivity main = Start.main();
        Start.installWeChat();
        int coins = user().getTreasureA();
        share(1, 1);
        // The share opens WeChat's package; the reward waits for the return.
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());
        away(main);
        assertEquals(1, count("31"));
        // On return, a friend share of the image books act 31 and 50 coins and shows "+50".
        assertEquals(coins + 50, user().getTreasureA());
        assertEquals("+50", title(dialog()));
        tap(dialog(), "猜成语赚钱");
        assertEquals(GameCaiActivity.class.getName(), started().getComponent().getClassName());

        share(2, 2);
        // Rebuilds the request from the started intent's extras to read its scene and link.
        SendMessageToWX.Req req = new SendMessageToWX.Req(started().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(ApiConfig.shareBaseUrl + "?id=3&type=2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        away(main);
        assertEquals(1, count("8"));
        // A joke shared to the timeline books act 8 but adds no coins; the balance stays at the
        // earlier plus 50.
        assertEquals(coins + 50, user().getTreasureA());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theImageSharedToTheTimelineOffersOneRewardDialogAtATime() throws Exception {
        MainActivity main = Start.main();
        Start.installWeChat();
        share(2, 1);
        away(main);
        assertEquals("+50", title(dialog()));
        int shown = ShadowDialog.getShownDialogs().size();
        share(2, 1);
        away(main);
        // Both image shares to the timeline book act 32, yet the second return opens no new dialog
        // while the first one is still up.
        assertEquals(2, count("32"));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Without a share the return books nothing.
        away(main);
        // A return with no pending share leaves act 32 at 2.
        assertEquals(2, count("32"));
    }

    @Test
    public void backFromHomeAfterAMinuteShowsTheWakeAd() throws Exception {
        MainActivity main = Start.main();
        // Finished screens are destroyed first, so only live screens react to the return.
        gone();
        away(main);
        // A quick return starts nothing.
        assertNull(started());
        Start.controller(main).pause().stop();
        // Shifting lastHomeTime back by 60000 ms makes the absence a minute long; the restart then
        // starts the splash ad with advertId "2" and books act 2.
        App.lastHomeTime -= 60_000;
        Start.controller(main).restart().resume();
        Intent ad = started();
        assertEquals(AdvertSplashActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("2", ad.getStringExtra("advertId"));
        assertEquals(1, count("2"));
    }

    @Test
    public void theScreenTurnedOnShowsTheScreenOnAd() throws Exception {
        MainActivity main = Start.main();
        gone();
        PowerManager power = (PowerManager) main.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsInteractive(false);
        // The screen goes off while the activity is stopped; coming back on, the return shows the
        // screen-on ad (advertId "3", act 3) instead of the wake ad, and act 2 stays unbooked.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Start.controller(main).pause().stop();
        App.lastHomeTime -= 60_000; // a minute passes
        shadowOf(power).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Start.idle();
        Start.controller(main).restart().resume();
        assertEquals("3", started().getStringExtra("advertId"));
        assertEquals(1, count("3"));
        assertEquals(0, count("2"));
    }

    @Test
    public void unlockAdReportsKeptWithoutATokenAreSentOnceThereIsOne() throws Exception {
        MainActivity main = firstRun();
        Start.controller(main).pause().stop();
        // The unlock broadcast starts UnLockedActivity, whose splash ad is shown and clicked while
        // no token exists yet.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Start.idle();
        UnLockedActivity unlocked = (UnLockedActivity) Start.next();
        Start.idle();
        unlocked.splashContainer.getChildAt(0).performClick();
        Start.controller(main).restart().resume();
        // With no token, both reports are kept as flags on the application.
        assertTrue(app.isUnlockAdvertClick() && app.isUnlockAdvertShow());

        grant(main);
        away(main);
        // After grant supplies a token, the next return sends one AdvRecord and one
        // appLightenRecord and clears both flags.
        assertFalse(app.isUnlockAdvertClick() || app.isUnlockAdvertShow());
        assertEquals(1, count("AdvRecord"));
        assertEquals(1, count("appLightenRecord"));
    }

    @Test
    public void aStartAdClickIsReportedByTheMainScreen() throws Exception {
        Start.main();
        Start.freshInstall();
        // A user already exists from the first start; this launch goes through the splash, whose
        // ad view is clicked.
        SplashActivity splash = (SplashActivity) Start.start(launcher());
        Start.idle();
        splash.splashContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = (MainActivity) Start.next();
        Start.idle();
        // The session's token comes after the main screen has started: the click waits for the next start.
        assertTrue(app.isStartAppAdvertClick());
        away(main);
        assertFalse(app.isStartAppAdvertClick());
        assertEquals(1, count("AdvRecord"));
    }

    @Test
    public void aStartThatGetsNoAdGoesOnToTheMainScreen() throws Exception {
        Start.main();
        Start.freshInstall();
        SplashActivity splash = (SplashActivity) Start.start(launcher());
        // A load callback with no ad finishes the splash and starts MainActivity at once.
        new SplashLoadListener(splash).onSplashAdLoad(null);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushBecomesANotificationWhoseTapBringsTheMainScreenBack() throws Exception {
        MainActivity main = Start.main();
        gone();
        int dialogs = ShadowDialog.getShownDialogs().size();
        CustomMessage message = new CustomMessage();
        message.title = "新消息";
        message.message = "今天的笑话来了";
        // Hands a custom message to the push receiver, which posts notification id 1 carrying the
        // message's title and text.
        JPushMessageReceiver.send(main, message);
        Start.idle();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(manager).getNotification(1);
        assertEquals("新消息", shadowOf(push).getContentTitle().toString());
        assertEquals("今天的笑话来了", shadowOf(push).getContentText().toString());
        push.contentIntent.send();
        Start.idle();
        Intent front = started();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        // The system brings the task forward: the copy it delivers closes and asks nothing again.
        Activity copy = Start.start(front.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertTrue(copy.isFinishing());
        gone();
        assertFalse(main.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        Intent service = shadowOf(app).getNextStartedService();
        // Runs the NotificationService the app started; tapping its foreground notification also
        // brings back the main screen.
        Service running = Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1).get();
        shadowOf(running).getLastForegroundNotification().contentIntent.send();
        Start.idle();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());

        CustomPushNotificationBuilder builder = JPushInterface.builders.get(1);
        View layout = LayoutInflater.from(main).inflate(builder.layoutId, null);
        // Inflating builder 1's layout must yield each view id the builder names.
        for (int id : new int[] {builder.iconViewId, builder.titleViewId, builder.textViewId}) {
            assertNotNull(layout.findViewById(id));
        }
    }

    /** An older build (version 0) of a channel asks for the update and agrees to it. */
    MainActivity update(String channel) throws Exception {
        App.clientVersionId = "0";
        App.channel = channel;
        MainActivity main = Start.main();
        UpdateDialog offer = main.mPresenter.updateDialog;
        assertTrue(offer.isShowing());
        // The offer's message shows "1.0", the version offered to this older build.
        assertEquals("1.0", ((TextView) offer.findViewById(R.id.tv_message)).getText().toString());
        // Accepting dismisses the offer and starts the download.
        tap(offer, "更新");
        assertFalse(offer.isShowing());
        return main;
    }

    @Test
    public void anUpdateIsDownloadedWithItsProgressAndOpenedToInstall() throws Exception {
        MainActivity main = update("official");
        // The download finished: progress is 100 and the progress dialog is closed.
        assertEquals(100, main.progressDialog.getProgress());
        assertFalse(main.progressDialog.isShowing());
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream apk = main.getContentResolver().openInputStream(install.getData())) {
            // The installed file begins with the text served for the official channel.
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).startsWith("xdd 1.0 for official"));
        }
    }

    @Test
    public void aDownloadThatFailsClosesItsProgressAndInstallsNothing() throws Exception {
        MainActivity main = update("beta");
        assertNotNull(main.progressDialog);
        assertFalse(main.progressDialog.isShowing());
        // The beta channel's download fails with HTTP 404; the progress dialog was made but is
        // closed, and no install starts.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
        assertNull(started());
        // The build already newest is offered nothing.
        App.clientVersionId = "1";
        assertNull(Start.main().mPresenter.updateDialog);
    }

    @Test
    public void theAdIdMapIsKeptForTheNextStart() throws Exception {
        Start.main();
        // The first start's map binds key "1" to "901000001".
        Map<String, String> served = App.idMap;
        assertEquals("901000001", served.get("1"));
        // The next start (from a notification), its requests still on the way.
        Start.freshInstall();
        // A TestScheduler that is never advanced holds every IO request of this start, so none
        // completes; App.idMap must still equal the first start's map.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        Start.start(new Intent(app, MainActivity.class));
        // Set back to trampoline, so IO work runs at once for the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        assertEquals(served, App.idMap);
    }

    @Test
    public void aLostNetworkIsToldAndItsReturnIsNoted() throws Exception {
        MainActivity main = Start.main();
        int toasts = ShadowToast.shownToastCount();
        // Wi-Fi goes while mobile data stays: still online, nothing told.
        main.sendBroadcast(network(NetworkInfo.State.DISCONNECTED).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        Start.idle();
        assertTrue(NetworkChangeReceiver.connected.get());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A plain loss sets no-connectivity, because network() sets it for every state but
        // CONNECTED; the receiver then marks the app offline and shows a toast.
        main.sendBroadcast(network(NetworkInfo.State.DISCONNECTED));
        Start.idle();
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        assertFalse(NetworkChangeReceiver.connected.get());
        main.sendBroadcast(network(NetworkInfo.State.CONNECTED));
        Start.idle();
        assertTrue(NetworkChangeReceiver.connected.get());
        // The return flips connected back without a toast, leaving one toast in all.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** A change of the Wi-Fi network as the system broadcasts it (no network left once it is lost). */
    public static Intent network(NetworkInfo.State state) {
        // A Wi-Fi NetworkInfo marked available in the given state; EXTRA_NO_CONNECTIVITY is true
        // unless it is connected, and a caller may overwrite it, as the first check does with
        // false.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, state != NetworkInfo.State.CONNECTED);
    }
}
