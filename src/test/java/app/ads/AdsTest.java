package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.nativead.AdBannerLoader;
import app.ads.nativead.HomeDataCallbacks;
import app.core.base.listener.AdListener;
import app.unlock.ad.AdManager;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest implements AdListener {
    Activity activity;
    FrameLayout container;
    TTAdNative adNative;
    Map<String, String> savedIdMap;
    final List<String> events = new ArrayList<>();

    @Override
    public void onError(int code, String message) {
        events.add("error " + code);
    }

    @Override
    public void onClick(String adId) {
        events.add("click " + adId);
    }

    @Override
    public void addDisposable(Disposable disposable) {
    }

    @Subscribe
    public void onAdClosed(AdverdialogBean bean) {
        events.add("closed " + bean.getType() + " " + bean.success);
    }

    @Before
    public void setUp() {
        savedIdMap = App.idMap;
        App.idMap = new HashMap<>();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adNative = AdManager.getInstance().createAdNative(activity);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        App.idMap = savedIdMap;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A banner asked for before it has loaded is drawn into the dialog's layout once it is there. */
    @Test
    public void bannerIsDrawnWhereAskedAndReleased() throws InterruptedException {
        App.idMap.put("10", "banner-code");
        AdBannerLoader banner = new AdBannerLoader(container, activity, adNative, "10", 900, 0, false, this);
        FrameLayout dialogLayout = new FrameLayout(activity);
        container.addView(dialogLayout);
        List<String> drawn = new ArrayList<>();

        assertFalse(banner.show(dialogLayout, () -> drawn.add("drawn")));
        for (int i = 0; i < 100 && dialogLayout.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, dialogLayout.getChildCount());
        assertEquals(1, drawn.size());
        assertTrue(banner.isLoaded());

        dialogLayout.getChildAt(0).performClick();
        assertEquals(List.of("click 10"), events);

        banner.release();
        assertEquals(0, dialogLayout.getChildCount());
    }

    @Test
    public void bannerWithoutMappedIdStaysEmpty() {
        AdBannerLoader banner = new AdBannerLoader(container, activity, adNative, "10", 900, 0, true, this);
        idle();
        assertFalse(banner.show(container, null));
        banner.release();
        App.idMap = null;
        new AdBannerLoader(container, activity, adNative, "10", 900, 0, true, this).release();
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void rewardVideoPlayedToItsCloseIsASuccess() {
        App.idMap.put("24", "reward-code");
        List<Boolean> results = new ArrayList<>();
        new HomeDataCallbacks(container, activity, 24, true, adNative, "24", 1080, 1920, this, true, results::add);
        idle();
        assertEquals(List.of(true), results);
        assertEquals(List.of("closed 24 true"), events);
    }

    @Test
    public void rewardVideoThatFailsToLoadIsAFailure() {
        App.idMap.put("24", "");
        List<Boolean> results = new ArrayList<>();
        new HomeDataCallbacks(container, activity, 24, true, adNative, "24", 1080, 1920, this, true, results::add);
        idle();
        assertEquals(List.of(false), results);
        assertEquals(List.of("error " + TTAdNative.ERROR_NO_CODE_ID), events);
    }
}
