/*
 * onCreate takes the start-up ad's code from App.idMap, loading the stored copy if none is in
 * memory, and goes straight to the main screen when no code is found. Otherwise a delayed task on
 * the main looper races the ad request, with both using AD_TIME_OUT. The task opens the main
 * screen unless hasLoaded was set first. Static helpers expose hasLoaded, the handler and the
 * container to code outside the class. goToMain's isFinishing test lets only the first exit
 * through.
 */
package com.rallevel.xdd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.core.base.util.IdMapStore;
import app.listener.SplashLoadListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.rallevel.baselib.base.BaseActivity;
import com.rallevel.baselib.myapplication.App;

/**
 * The launcher: shows the start-up splash ad (ad id "1" of the ad-id map) and then opens the main
 * screen, on a load error, a skip, the ad's time over or when nothing has loaded in time.
 */
public class SplashActivity extends BaseActivity {
    /** How long the ad may take to load before the main screen opens without it. */
    public static final int AD_TIME_OUT = 3000;

    public FrameLayout splashContainer;

    /**
     * Set through setHasLoaded; while it is false, the timeout opens the main screen.
     */
    public boolean hasLoaded;

    /**
     * Tied to the main looper so the timeout runs on the UI thread; onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean shouldSkipAd() {
        return true;
    }

    @Override
    public void showAd(boolean screenOn) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        splashContainer = findViewById(R.id.splash_container);
        // The map comes from the server once the main screen runs; until then the last one kept.
        if (App.idMap == null) {
            App.idMap = MainActivity.json2Map(IdMapStore.readJson(this));
        }
        // A null map and a missing "1" entry both give null.
        String codeId = App.idMap == null ? null : App.idMap.get("1");
        // No start-up ad is known yet (a first run): straight to the main screen.
        if (codeId == null) {
            goToMain(this);
            return;
        }
        // Posted before the load starts, so the screen moves on even if the listener never calls
        // back.
        handler.postDelayed(() -> {
            if (!hasLoaded) {
                goToMain(this);
            }
        }, AD_TIME_OUT);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) App.getScreenWidth(), (int) App.getScreenHeight())
                .build();
        getAdNative().loadSplashAd(adSlot, new SplashLoadListener(this), AD_TIME_OUT);
    }

    @Override
    public void onDestroy() {
        // Drops the pending timeout so it can't open the main screen after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /** Opens the main screen once and closes the splash. */
    public static void goToMain(SplashActivity activity) {
        // A second exit, such as the timeout firing after the listener already left, finds the
        // activity finishing and does nothing.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public static void setHasLoaded(SplashActivity activity, boolean hasLoaded) {
        activity.hasLoaded = hasLoaded;
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static FrameLayout getSplashContainer(SplashActivity activity) {
        return activity.splashContainer;
    }
}
