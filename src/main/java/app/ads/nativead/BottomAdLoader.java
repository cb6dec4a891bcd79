/*
 * Wraps one full-screen video request. The constructor maps the app ad key to an SDK code id
 * through App.idMap, starts the load with itself as the AdLoader's listener, and forwards errors
 * and clicks to the presenter's AdListener. showAd plays the video later, once the loaded ad is
 * ready.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import app.core.base.listener.AdListener;
import app.unlock.util.Logger;

/**
 * Loads a full-screen video to be played later through showAd(). Its close posts an
 * AdverdialogBean of type 110. With no mapped id for adId nothing is loaded.
 */
public class BottomAdLoader implements AdLoader.LoadCallback {
    public AdLoader adLoader;
    public final AdListener listener;

    public BottomAdLoader(ViewGroup viewGroup, Activity activity, int type, boolean success, TTAdNative adNative, String adId,
                          int width, int height, int orientation, AdListener listener)
    {
        this.listener = listener;
        Logger.log("App.idMap: " + App.idMap);
        // Returning here leaves adLoader null, which showAd reads as not ready.
        if(App.idMap == null || App.idMap.get(adId) == null) return;

        adLoader = new AdLoader(viewGroup, activity);
        adLoader.setAdId(adId);
        adLoader.setType(type);
        adLoader.setSuccess(success);
        adLoader.setListener(this);
        adLoader.loadFullScreen(adNative, App.idMap.get(adId), width, height, orientation);
    }

    /**
     * Plays the video if it is loaded and cached and the activity is alive. Returns whether it
     * was played.
     */
    public boolean showAd()
    {
        // Each check covers a separate gap: no mapping, no loaded ad yet, or an ad not yet cached;
        // any of them gives false with nothing shown.
        if(adLoader == null || adLoader.getFullScreenAd() == null || !adLoader.isCached()) return false;
        // The video needs a live activity to play over, so a missing or finishing one also gives
        // false.
        if(adLoader.getActivity() == null || adLoader.getActivity().isFinishing()) return false;
        adLoader.getFullScreenAd().showFullScreenVideoAd(adLoader.getActivity());
        return true;
    }

    @Override
    public void onError(int code, String message) {
        if(listener != null) listener.onError(code, message);
    }

    @Override
    public void onMessage(String adId) {
        if(listener != null) listener.onClick(adId);
    }
}
