/*
 * Wraps one interstitial express ad. The constructor maps the ad key through App.idMap and loads
 * the ad with itself as listener. The ready view and failures go to the caller's GiftAdCallback,
 * and errors and clicks to the presenter's AdListener; release undoes what the load left behind.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import app.core.base.listener.AdListener;
import app.unlock.util.Logger;

/**
 * Loads an interstitial (gift) ad into a container, mostly a dialog's advert layout. The
 * rendered view goes to GiftAdCallback.onLoaded, a failure to onFailed. With no mapped id for
 * adId nothing is loaded and nothing reported.
 */
public class InterstitialAdLoader implements AdLoader.LoadCallback {
    public AdLoader adLoader;
    public final AdListener listener;
    public final GiftAdCallback callback;

    public InterstitialAdLoader(ViewGroup viewGroup, Activity activity, TTAdNative adNative, String adId, int width, int height,
                                boolean autoRender, AdListener listener, GiftAdCallback callback)
    {
        this.listener = listener;
        this.callback = callback;
        Logger.log("App.idMap: " + App.idMap);
        if(App.idMap == null || App.idMap.get(adId) == null) return;

        adLoader = new AdLoader(viewGroup, activity);
        adLoader.setAdId(adId);
        adLoader.setListener(this);
        adLoader.loadInteraction(adNative, App.idMap.get(adId), width, height, autoRender);
    }

    /** Safe to call more than once: the view is detached and the ad destroyed if one was loaded. */
    public void release()
    {
        // Nothing happens while no express ad is held, so a release before the ad arrives leaves
        // adLoader in place.
        if(adLoader != null && adLoader.getExpressAd() != null)
        {
            View view = adLoader.getView();
            // The view is detached from whichever parent holds it, not only from the original
            // container, before the ad is destroyed.
            if(view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            adLoader.getExpressAd().destroy();
            // Clearing adLoader makes a second call find null and return at once.
            adLoader = null;
        }
    }

    @Override
    public void onError(int code, String message) {
        // The caller hears of the failure before the presenter does, so a dialog can react even
        // when listener is null.
        if(callback != null) callback.onFailed();
        if(listener != null) listener.onError(code, message);
    }

    @Override
    public void onViewReady(View view) {
        if(callback != null) callback.onLoaded(view);
    }

    @Override
    public void onMessage(String adId) {
        if(listener != null) listener.onClick(adId);
    }

    public interface GiftAdCallback
    {
        void onLoaded(View view);
        void onFailed();
    }
}
