/*
 * Loads one splash ad and races it against a 3000 ms timer posted on the main looper. If the timer
 * fires while hasLoaded is still false, the timer calls goToMain. The static accessors expose the
 * screen's container, handler, presenter and flag to outside code, such as the listener handed to
 * loadSplashAd. goToMain's isFinishing guard makes the exit run once even if it is reached twice.
 * onDestroy drops the pending timer so it cannot fire after the screen is gone.
 */
package com.rallevel.xdd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.core.game.mvp.presenter.AdvertCallback;
import app.listener.AdvertSplashLoadListener;
import app.unlock.presenter.BaseView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.rallevel.baselib.base.BaseMvpActivity;
import com.rallevel.baselib.myapplication.App;

/**
 * A splash ad shown before a game (extra pid names the game) or on the way back to the app
 * (extra advertId names the ad of the ad-id map). When the ad is over, skipped, fails or takes too
 * long, the game opens; without a game the screen just closes.
 */
public class AdvertSplashActivity extends BaseMvpActivity<BaseView, AdvertCallback> implements BaseView {
    /** How long the ad may take to load before the screen goes on without it. */
    public static final int AD_TIME_OUT = 3000;

    /**
     * The view the ad is drawn into, handed out through getSplashContainer.
     */
    public FrameLayout splashContainer;

    /**
     * Changed only through setHasLoaded; while it is false, the timeout ends the screen.
     */
    public boolean hasLoaded;

    /**
     * Key into App.idMap; null when the intent carries no advertId extra.
     */
    public String advertId;

    /**
     * 0 when the extra is missing, and gameOf maps 0, like any unknown id, to no game.
     */
    public int pid;

    /**
     * Bound to the main looper so the timeout runs on the UI thread, where startActivity and
     * finish are called.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public AdvertCallback createPresenter() {
        return new AdvertCallback();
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
        advertId = getIntent().getStringExtra("advertId");
        pid = getIntent().getIntExtra("pid", 0);
        // codeId is null if the map is not loaded, the intent has no advertId or the map lacks the
        // key; the ad request still goes out with that null id.
        String codeId = App.idMap == null || advertId == null ? null : App.idMap.get(advertId);
        // The timer is posted before the load starts, so a load that never answers still ends the
        // screen after 3000 ms, unless hasLoaded was set true first.
        handler.postDelayed(() -> {
            if (!hasLoaded) {
                goToMain(this);
            }
        }, AD_TIME_OUT);
        // Asks for an ad at full screen size; App's width and height are cast to int.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) App.getScreenWidth(), (int) App.getScreenHeight())
                .build();
        // The same AD_TIME_OUT also bounds the SDK's own load wait, so the SDK's limit and the
        // local timer end together.
        getAdNative().loadSplashAd(adSlot, new AdvertSplashLoadListener(this), AD_TIME_OUT);
    }

    @Override
    public void onDestroy() {
        // Clearing all callbacks and messages drops the pending timeout, so goToMain cannot run on
        // a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
    }

    /** The game that pid names: 23 money tree, 24 lucky wheel, 25 smash eggs, 26 guess the idiom. */
    public static Class<?> gameOf(int pid) {
        switch (pid) {
            case 23:
                return GameTreeActivity.class;
            case 24:
                return GameCircleActivity.class;
            case 25:
                return GameSmashEggActivity.class;
            case 26:
                return GameCaiActivity.class;
            // Any other pid, including the 0 from a missing extra, gives null, so goToMain only
            // finishes.
            default:
                return null;
        }
    }

    /** Opens the game the screen was started for, if any, and closes the screen (once). */
    public static void goToMain(AdvertSplashActivity activity) {
        // A later call finds the screen already finishing and returns, so the game is never
        // started twice.
        if (activity.isFinishing()) {
            return;
        }
        Class<?> game = gameOf(activity.pid);
        if (game != null) {
            // Example: pid 25 starts GameSmashEggActivity and then this screen finishes; pid 0
            // skips straight to finish.
            activity.startActivity(new Intent(activity, game));
        }
        activity.finish();
    }

    public static void setHasLoaded(AdvertSplashActivity activity, boolean hasLoaded) {
        activity.hasLoaded = hasLoaded;
    }

    public static Handler getHandler(AdvertSplashActivity activity) {
        return activity.handler;
    }

    public static FrameLayout getSplashContainer(AdvertSplashActivity activity) {
        return activity.splashContainer;
    }

    public static AdvertCallback getPresenter(AdvertSplashActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns the same presenter field as getPresenter.
     */
    public static AdvertCallback obtainPresenter(AdvertSplashActivity activity) {
        return activity.presenter;
    }

    public static String getAdvertId(AdvertSplashActivity activity) {
        return activity.advertId;
    }
}
