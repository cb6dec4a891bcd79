/*
 * Loads a banner ad through an AdLoader and moves its rendered view into a caller's container once
 * the view exists. Both constructors return early when App.idMap is null or has no entry for adId;
 * adLoader then stays null, so show returns false and release only cancels a timer and clears the
 * activity. show either attaches a ready view at once or starts a polling ShowTask. release
 * detaches the view, destroys the banner and drops the activity reference. The setters are the
 * only code here that changes loaded and retryCount; this class never reads them itself.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import app.core.base.listener.AdListener;
import app.unlock.util.Logger;

import java.util.Timer;

public class AdBannerLoader {
    public boolean loaded;
    public int retryCount;
    public Timer timer;
    public Activity activity;
    public ViewGroup container;
    public AdLoader adLoader;

    /**
     * This variant takes no container: container stays null, so release can only clear the view's
     * current parent, and the view reaches a layout through show.
     */
    public AdBannerLoader(Activity act, TTAdNative adNative, String adId, int width, int height, boolean needRetry, AdListener listener, LoadCallback l)
    {
        Logger.log("App.idMap: " + App.idMap);
        // With an unknown adId every field keeps its default, so a later show call sees adLoader
        // == null and returns false without polling.
        if(App.idMap == null || App.idMap.get(adId) == null) return;
        activity = act;

        adLoader = new AdLoader(container, activity);
        adLoader.setAdId(adId);
        adLoader.setListener(new BannerLoadCallback(this, listener, l, adId));
        // The SDK load gets the value mapped in App.idMap; adId itself is only stored on the
        // AdLoader for later callbacks.
        adLoader.loadBanner(adNative, App.idMap.get(adId), width, height, needRetry);
    }

    /**
     * This variant records the container, so release also empties it.
     */
    public AdBannerLoader(ViewGroup viewGroup, Activity act, TTAdNative adNative, String adId, int width, int height, boolean needRetry, AdListener listener)
    {
        Logger.log("App.idMap: " + App.idMap);
        if(App.idMap == null || App.idMap.get(adId) == null) return;
        activity = act;
        container = viewGroup;
        adLoader = new AdLoader(container, activity);
        adLoader.setAdId(adId);
        adLoader.setListener(new BannerAdListener(this, listener, adId));
        //加载banner广告
        adLoader.loadBanner(adNative, App.idMap.get(adId), width, height, needRetry);
    }

    /**
     * Returns true only when the view already existed; false means either there is no loader or a
     * poll was just scheduled.
     */
    public boolean show(ViewGroup view, DrawCallback callback)
    {
        if(adLoader != null && adLoader.getView() != null)
        {
            // The target is emptied and the view is detached from its old parent first, because
            // Android's addView throws if the child still has a parent.
            view.removeAllViews();
            ViewGroup parentView = (ViewGroup)adLoader.getView().getParent();
            if(parentView != null)
            {
                parentView.removeAllViews();
            }
            // A finishing activity skips the add and onDraw but still returns true.
            if(activity != null && !activity.isFinishing())
            {
                view.addView(adLoader.getView());
                if(callback != null) callback.onDraw();
            }
            return true;
        }
        else if(adLoader != null)
        {
            // Only the latest call polls, so the view goes to the container asked for last.
            if(timer != null) timer.cancel();
            timer = new Timer();
            // The first run has no delay and later runs follow every 200 ms, on the Timer's own
            // background thread rather than the UI thread.
            timer.schedule(new ShowTask(this, view, callback), 0, 200);
        }
        return false;
    }

    public void release()
    {
        // Teardown waits for a banner object; until the load returns, only the timer and activity
        // are cleared and adLoader is kept.
        if(adLoader != null && adLoader.getBannerAd() != null)
        {
            if(adLoader.getView() != null && adLoader.getView().getParent() != null)
            {
                ((ViewGroup)adLoader.getView().getParent()).removeAllViews();
            }
            if(container != null)
            {
                container.removeAllViews();
                if(adLoader.getView() != null) container.removeView(adLoader.getView());
            }
            // adLoader is set to null after destroy, so a second release call skips this block.
            adLoader.getBannerAd().destroy();
            adLoader = null;
        }
        if(timer != null) timer.cancel();
        if(activity != null) activity = null;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public Activity getActivity()
    {
        return activity;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    public interface DrawCallback
    {
        void onDraw();
    }

    public interface LoadCallback
    {
        void onViewReady(View v);
        void onClose();
    }

}
