/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a full-screen video. Shown, it
 * plays to its end as a viewer who watches it would: shown, completed, closed, each posted on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing and ignores the activity: the three events are posted at once, while the SDK
     * plays the video in its own screen.
     */
    public void showFullScreenVideoAd(Activity activity) {
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onAdClose());
    }
}
