package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core.base.auth.TokenHolder;
import app.core.client.mvp.view.MyFragView;
import app.core.main.mvp.view.MainView;
import app.model.TreasureState;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.WeServiceUserBean;

import core.common.app.mvp.presenter.LoanPresenter;
import core.common.app.mvp.view.LoanView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The presenters and their request observers against the backend stand-in, each with a fake of
 * its screen that notes what it is told (the last arguments of each call by name).
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    final Map<String, Object[]> told = new HashMap<>();
    final MainPresenterImpl main = new MainPresenterImpl();
    final LoanPresenter loan = new LoanPresenter();
    final MyFragPresenter mine = new MyFragPresenter();

    /** A fake screen; like MainActivity, it keeps the ad-id map it is given in App.idMap. */
    @SuppressWarnings("unchecked")
    <V> V screen(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            told.put(method.getName(), args);
            if (method.getName().equals("saveIdMap")) {
                App.idMap = (Map<String, String>) args[0];
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    <V> V told(String call, int arg) {
        assertTrue(call + " not told, only " + told.keySet(), told.containsKey(call));
        return (V) told.get(call)[arg];
    }

    /** A new device of each test starts: it gets its session token and the screen its push alias. */
    @Before
    public void startDevice() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        TokenHolder.token = null;
        TreasureState.openId = null;
        main.attachView(screen(MainView.class));
        loan.attachView(screen(LoanView.class));
        mine.attachView(screen(MyFragView.class));
        main.initDevice(UUID.randomUUID().toString(), App.channel, App.version, null);
        assertNotNull(TokenHolder.token);
    }

    @Test
    public void newDeviceIsToldItsAliasAndItsPendingSignInReward() {
        assertTrue(Integer.parseInt(told("initPushAlias", 0)) > 0);
        main.checkTaskState("10");
        assertEquals(1, (int) told("showSignInReward", 0));

        main.submitGold("20", "10", "", "", false);
        main.checkTaskState("10");
        assertEquals(0, (int) told("showSignInReward", 0));
    }

    @Test
    public void theNextUserReadBringsTheBalanceAfterAGoldSubmission() {
        main.submitGold("20", "10", "", "", false);
        loan.requestUserInfo(TokenHolder.token);
        assertEquals(20, this.<WeServiceUserBean.UserBean>told("showUserInfo", 0).getTreasureA());
        assertEquals(20, TreasureState.treasureA);
    }

    @Test
    public void refusedExchangeAndWithdrawalReachTheMessage() {
        loan.exchange(10000);
        assertEquals("金豆不足", told("showError", 0));
        mine.withdraw(1);
        assertEquals("余额不足", told("showMessage", 0));
    }

    @Test
    public void theDailyVideoCountReachesTheView() {
        main.submitGold("100", "12", "", "", true);
        main.checkTaskState("12");
        assertEquals(1, (int) told("postEveryDayState", 0));
        assertEquals(10, (int) told("postEveryDayState", 1));
        assertEquals(1, TreasureState.treasureBOnclick);
    }

    @Test
    public void theAdMapFillsTheAppsIdMap() {
        App.idMap = null;
        main.loadIdMap();
        assertEquals("901000009", App.idMap.get("9"));
    }

    @Test
    public void aFailedRequestReachesTheErrorCall() {
        TokenHolder.token = "stale";
        main.submitGold("20", "10", "", "", false);
        assertEquals("token无效", told("showMessage", 0));
    }
}
