/*
 * The application records the screen size, wires ApiConfig and RetrofitClient, and starts
 * UnLockedActivity whenever the user unlocks the device. As its own activity-lifecycle callback it
 * counts started activities. When the count falls to zero while the screen is on and the stopping
 * activity is not finishing, it marks the app as home and in the background and records the time.
 * Its static flags are shared with the screens that read them.
 */
package com.rallevel.baselib.myapplication;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import app.network.api.ApiConfig;
import app.network.api.RetrofitClient;

import com.rallevel.baselib.UnLockedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The application: sets up what every screen shares, and tracks when the app goes to the
 * background so that the wake-up ad can be shown on return.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static boolean skipNextRestart;
    public static boolean isHome;
    public static boolean isInBackground;
    public static long lastHomeTime;
    public static Map<String, String> idMap;
    public static String clientVersionId = "1";
    public static String relCode = "1";
    public static String channel = "official";
    public static String version = "1.0";
    /** Set while a WeChat login is to restart the user's session. */
    public static AtomicBoolean restart = new AtomicBoolean(false);

    /**
     * In pixels, read once in onCreate; a later rotation does not update them.
     */
    public static float screenWidth;
    public static float screenHeight;

    public boolean unlockAdvertClick;
    public boolean unlockAdvertShow;
    public boolean startAppAdvertClick;

    /**
     * Grows in onActivityCreated and shrinks only through release; onActivityDestroyed leaves it
     * unchanged.
     */
    public final List<Activity> activities = new ArrayList<>();
    /**
     * The number of activities between onStart and onStop.
     */
    public int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        registerActivityLifecycleCallbacks(this);
        // APP_CONTEXT is set here, so KeyValueStore and anything else that reads it work only
        // after onCreate.
        ApiConfig.APP_CONTEXT = this;
        RetrofitClient.init(this);
        // The unlock splash ad shows each time the user unlocks the phone.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
                // context. The receiver is registered in code, so it fires only while this process
                // runs.
                startActivity(new Intent(context, UnLockedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static float getScreenHeight() {
        return screenHeight;
    }

    public App getComponent(Activity activity) {
        return this;
    }

    public void release(Activity activity) {
        activities.remove(activity);
    }

    public boolean isUnlockAdvertClick() {
        return unlockAdvertClick;
    }

    public void setUnlockAdvertClick(boolean clicked) {
        unlockAdvertClick = clicked;
    }

    public boolean isUnlockAdvertShow() {
        return unlockAdvertShow;
    }

    public void setUnlockAdvertShow(boolean shown) {
        unlockAdvertShow = shown;
    }

    public boolean isStartAppAdvertClick() {
        return startAppAdvertClick;
    }

    public void setStartAppAdvertClick(boolean clicked) {
        startAppAdvertClick = clicked;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Any start, including UnLockedActivity's own, ends the background state.
        isInBackground = false;
    }

    /**
     * The last visible screen stopping means the user went home; with the screen turned off it is
     * the screen-on ad that is due on return, not the wake-up ad.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        boolean screenOn = ((PowerManager) getSystemService(POWER_SERVICE)).isInteractive();
        // For example, A starts (1), B starts (2), A stops (1) and B stops (0), which counts as
        // going home. Leaving through back makes the last screen finishing, so that case is not
        // counted. Setting the count to 0 resets one that went negative.
        if (startedCount <= 0 && !activity.isFinishing() && screenOn) {
            startedCount = 0;
            isHome = true;
            isInBackground = true;
            lastHomeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
