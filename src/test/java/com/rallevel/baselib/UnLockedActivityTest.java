/*
 * Tests the screen shown when the phone is unlocked. unlock() sends the unlock broadcast, builds
 * the screen that broadcast starts and checks the ad sits in its container. Each test then reports
 * or dismisses that ad and checks the backend's counts or whether the screen is finishing.
 */
package com.rallevel.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.core.base.auth.TokenHolder;
import app.network.api.RetrofitClient;
import app.storage.TokenStore;
import app.unlock.SplashAdLoader;

import com.rallevel.baselib.myapplication.App;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnLockedActivityTest {
    App app;

    @Before
    public void setUp() {
        // Runs io-scheduled work on the calling thread, so network replies are handled before
        // idle() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = (App) RuntimeEnvironment.getApplication();
        // Both the in-memory token and the stored token are cleared, so each test starts signed
        // out unless it signs in itself.
        TokenHolder.token = null;
        TokenStore.getInstance(app).setToken("");
    }

    /** Unlocking the phone opens the screen, which shows the splash ad in its container. */
    UnLockedActivity unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Lets the broadcast receiver run and start the screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnLockedActivity.class.getName(), started.getComponent().getClassName());
        UnLockedActivity activity = Robolectric.buildActivity(UnLockedActivity.class, started).setup().get();
        // A second idle lets the screen's ad load finish and add its view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.splashContainer.getChildCount());
        return activity;
    }

    View ad(UnLockedActivity activity) {
        return activity.splashContainer.getChildAt(0);
    }

    int count(String act) {
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    @Test
    public void unlockAdShowAndClickAreReported() {
        // Signs in with a fixed device id and fills both token places that setUp cleared.
        TokenHolder.token = RetrofitClient.getInstance().getToken("unlock-device", "").blockingFirst().getData().getToken();
        TokenStore.getInstance(app).setToken(TokenHolder.token);

        UnLockedActivity activity = unlock();
        // Showing the ad alone books one appLightenRecord.
        assertEquals(1, count("appLightenRecord"));
        ad(activity).performClick();

        assertEquals(1, count("4"));
        // After the click, both of App's unlock-ad flags are back to false.
        assertFalse(app.isUnlockAdvertClick());
        assertFalse(app.isUnlockAdvertShow());
    }

    @Test
    public void skipTimeOverAndErrorFinishTheScreen() {
        // Runs with no token, and each of the four ways out gets its own freshly unlocked screen.
        UnLockedActivity skipped = unlock();
        ViewGroup ad = (ViewGroup) ad(skipped);
        for (int i = 0; i < ad.getChildCount(); i++) {
            // Only the child whose text is the skip label is clicked.
            if (ad.getChildAt(i) instanceof TextView && "跳过".contentEquals(((TextView) ad.getChildAt(i)).getText())) {
                ad.getChildAt(i).performClick();
            }
        }
        assertTrue(skipped.isFinishing());

        UnLockedActivity timedOut = unlock();
        // The screen is not finished at once; six seconds of looper time close it without any tap.
        assertFalse(timedOut.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(timedOut.isFinishing());

        UnLockedActivity failed = unlock();
        // A loader error and a load that yields no ad must each close the screen too.
        new SplashAdLoader(failed).onError(40006, "no ad");
        assertTrue(failed.isFinishing());

        UnLockedActivity empty = unlock();
        new SplashAdLoader(empty).onSplashAdLoad(null);
        assertTrue(empty.isFinishing());
    }
}
