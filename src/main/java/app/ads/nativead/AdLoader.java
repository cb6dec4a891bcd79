/*
 * Holds the state of one ad request against the ad SDK, and builds the slot and the SDK listener
 * for each ad format. A wrapper such as BottomAdLoader creates it, sets the ad key and itself as
 * listener, and then starts the load. Each SDK listener object is given this AdLoader, whose
 * public fields and setters hold the loaded ad, its view and the flags, and whose listener
 * receives the events. The reward path also starts a timer, so its flags may be touched from the
 * timer thread as well as from the SDK's callbacks.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One ad request and its state. The loaders build it for a container and an activity, set the ad
 * key and a listener, and call one load method; the SDK listeners built here report to listener.
 */
public class AdLoader {
    /** How long a reward video may take to start before the caller is told it failed. */
    public static final long REWARD_TIMEOUT_MS = 10000;

    /**
     * Receives the events; the wrappers in this package pass themselves. It stays null until
     * setListener is called.
     */
    public LoadCallback listener;
    public final ViewGroup container;
    public final Activity activity;
    /**
     * The app-level ad key, not the SDK code id; the wrappers pass the mapped code id to the load
     * methods separately.
     */
    public String adId;
    public View view;
    public TTNativeExpressAd expressAd;
    public TTRewardVideoAd rewardAd;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Atomic because CheckTimerTask runs on the Timer's background thread, while load results
     * arrive through the SDK's callbacks.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public boolean cached;
    public boolean paused;
    /**
     * The reward and full-screen wrappers set type and success from their constructor arguments;
     * nothing in this class reads them.
     */
    public boolean success;
    public int type;

    public AdLoader(ViewGroup container, Activity activity)
    {
        this.container = container;
        this.activity = activity;
    }

    /** Interstitial: clicks and the rendered view go through ExpressAdInteractionListener. */
    public void renderAd(TTNativeExpressAd ad, boolean autoRender)
    {
        ad.setExpressInteractionListener(new ExpressAdInteractionListener(this, autoRender));
    }

    /** Banner: events go through ExpressAdEventListener, and a dislike closes the ad. */
    public void renderExpressAd(TTNativeExpressAd ad, boolean autoRender)
    {
        ad.setExpressInteractionListener(new ExpressAdEventListener(this, autoRender));
        ad.setDislikeCallback(activity, new DislikeCallback(this));
    }

    /** With autoRender the rendered banner goes straight into the container. */
    public void loadBanner(TTAdNative adNative, String codeId, int width, int height, boolean autoRender)
    {
        adNative.loadBannerExpressAd(expressSlot(codeId, width, height), new ExpressAdLoadListener(this, autoRender));
    }

    public void loadInteraction(TTAdNative adNative, String codeId, int width, int height, boolean autoRender)
    {
        adNative.loadInteractionExpressAd(expressSlot(codeId, width, height), new ExpressAdListener(this, autoRender));
    }

    /**
     * Loads a feed ad for the template that the container holds. FeedAdRenderer draws it, so the
     * caller's needRetry flag does not apply.
     */
    public void loadExpress(TTAdNative adNative, String codeId, int width, int height, boolean needRetry)
    {
        // Feed slots set an image size, not the express view size that expressSlot sets.
        adNative.loadFeedAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(width, height).build(), new FeedAdLoadListener(this));
    }

    /** The result reaches callback once; CheckTimerTask reports a failure if nothing happens in time. */
    public void loadRewardVideo(TTAdNative adNative, String codeId, int width, int height, boolean autoShow, DrawCallback callback)
    {
        // Raised before both the request and the timer, so it is already true when either the load
        // listener or CheckTimerTask first runs.
        pending.set(true);
        adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(width, height).build(), new RewardVideoLoadListener(this, callback, autoShow));
        // Each call makes a new Timer, and CheckTimerTask runs once, 10000 ms later, on that
        // Timer's thread rather than the UI thread.
        new Timer().schedule(new CheckTimerTask(this, callback), REWARD_TIMEOUT_MS);
    }

    public void loadFullScreen(TTAdNative adNative, String codeId, int width, int height, int orientation)
    {
        // Only the full-screen slot carries an orientation, and it goes to the SDK unchanged.
        adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(width, height).setOrientation(orientation).build(), new FullScreenLoadListener(this));
    }

    /**
     * Banner and interstitial loads share this slot; it sets the express view size, where the
     * other formats set an image size.
     */
    public AdSlot expressSlot(String codeId, int width, int height)
    {
        return new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height).build();
    }

    public void setListener(LoadCallback listener)
    {
        this.listener = listener;
    }

    public String getAdId()
    {
        return adId;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public ViewGroup getContainer()
    {
        return container;
    }

    public Activity getActivity()
    {
        return activity;
    }

    public View getView()
    {
        return view;
    }

    public void setView(View view)
    {
        this.view = view;
    }

    /** A banner is an express ad. */
    public TTNativeExpressAd getBannerAd()
    {
        // Reads the same field as getExpressAd, so an AdLoader holds one express ad at a time.
        return expressAd;
    }

    public TTNativeExpressAd getExpressAd()
    {
        return expressAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd)
    {
        this.expressAd = expressAd;
    }

    /**
     * Returns the field itself, not a copy, so a compareAndSet by any holder is seen by all of
     * them.
     */
    public AtomicBoolean getFinished()
    {
        return finished;
    }

    public AtomicBoolean getPending()
    {
        return pending;
    }

    public TTRewardVideoAd getRewardAd()
    {
        return rewardAd;
    }

    public void setRewardAd(TTRewardVideoAd rewardAd)
    {
        this.rewardAd = rewardAd;
    }

    public TTFullScreenVideoAd getFullScreenAd()
    {
        return fullScreenAd;
    }

    public void setFullScreenAd(TTFullScreenVideoAd fullScreenAd)
    {
        this.fullScreenAd = fullScreenAd;
    }

    public boolean isCached()
    {
        return cached;
    }

    public void setCached(boolean cached)
    {
        this.cached = cached;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Gets the reward video's outcome; loadRewardVideo hands the same instance to both the load
     * listener and CheckTimerTask.
     */
    public interface DrawCallback
    {
        void onResult(boolean success);
    }

    /** What a loader tells its owner; an owner overrides the events it uses. */
    public interface LoadCallback
    {
        /**
         * Every event defaults to a no-op, so a wrapper overrides only what it forwards, and any
         * other event is dropped.
         */
        default void onFeedAdLoaded(TTFeedAd ad) {}
        default void onError(int code, String message) {}
        default void onViewReady(View view) {}
        default void onDismissed() {}
        default void onMessage(String message) {}
    }
}
