/*
 * Load callback for reward videos. On load it stores the ad and attaches the interaction and
 * download listeners. Once the video is cached it marks the loader cached. It then shows the video
 * at once if autoShow is set, the loader is still pending and the activity is alive. Load errors
 * set finished, report false to drawCallback, and forward onError when a listener is present.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.unlock.util.Logger;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdLoader adLoader;
    public final boolean autoShow;
    public final AdLoader.DrawCallback drawCallback;

    public RewardVideoLoadListener(AdLoader loader, AdLoader.DrawCallback callback, boolean autoShow)
    {
        this.adLoader = loader;
        this.drawCallback =callback;
        this.autoShow = autoShow;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("rewardVideoAd error: " + message + "  code: " + code);
        // finished is set first, so a CheckTimerTask that runs afterward does not report a second
        // failure.
        adLoader.getFinished().set(true);
        drawCallback.onResult(false);
        if(adLoader.listener != null) adLoader.listener.onError(code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Logger.log("rewardVideoAd loaded");
        adLoader.setRewardAd(ttRewardVideoAd);
        adLoader.getRewardAd().setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        adLoader.getRewardAd().setDownloadListener(new AppDownloadListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        adLoader.setCached(true);
        // Without autoShow, or once ResetFlagRunnable has cleared pending, the video is only
        // cached and has to be shown elsewhere.
        if(autoShow && adLoader.getPending().get() && adLoader.getActivity() != null && !adLoader.getActivity().isFinishing())
        {
            // finished is set before showing, which keeps a later CheckTimerTask from reporting
            // failure.
            adLoader.getFinished().set(true);
            adLoader.getRewardAd().showRewardVideoAd(adLoader.getActivity());
        }
        Logger.log("rewardVideoAd video cached");
    }
}
