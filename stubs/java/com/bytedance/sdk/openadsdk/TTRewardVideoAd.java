/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a reward video. Shown, it plays
 * to its end as a viewer who watches it would: shown, completed, reward verified, closed, each
 * posted on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public RewardAdInteractionListener listener;
    public TTAppDownloadListener downloadListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Plays nothing: the events are posted at once, the reward verified with no amount or name,
     * while the SDK plays the video in its own screen.
     */
    public void showRewardVideoAd(Activity activity) {
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onRewardVerify(true, 0, ""));
        handler.post(() -> listener.onAdClose());
    }
}
