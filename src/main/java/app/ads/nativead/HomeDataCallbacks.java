/*
 * Wraps one reward video request: the app ad key is mapped to an SDK code id through App.idMap,
 * the request starts with itself as the listener, and errors and clicks go to the presenter's
 * AdListener. The caller's LoadCallback goes to AdLoader.loadRewardVideo, which hands it to both
 * the load listener and the timeout task.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import app.core.base.listener.AdListener;
import app.unlock.util.Logger;

/**
 * Loads a reward video and, with autoShow, plays it once cached. Its result reaches
 * LoadCallback.onResult; its close also posts an AdverdialogBean of type and success on the
 * event bus. With no mapped id for adId nothing is loaded and nothing reported.
 */
public class HomeDataCallbacks implements AdLoader.LoadCallback {
    public AdLoader adLoader;
    public final AdListener listener;

    public HomeDataCallbacks(ViewGroup viewGroup, Activity activity, int type, boolean success, TTAdNative adNative, String adId,
                             int width, int height, AdListener listener, boolean autoShow, LoadCallback callback)
    {
        this.listener = listener;
        Logger.log("App.idMap: " + App.idMap);
        if(App.idMap == null || App.idMap.get(adId) == null) return;

        adLoader = new AdLoader(viewGroup, activity);
        adLoader.setAdId(adId);
        adLoader.setType(type);
        adLoader.setSuccess(success);
        adLoader.setListener(this);
        // autoShow and the callback are passed through untouched; this class never calls onResult
        // itself.
        adLoader.loadRewardVideo(adNative, App.idMap.get(adId), width, height, autoShow, callback);
    }

    @Override
    public void onError(int code, String message) {
        if(listener != null) listener.onError(code, message);
    }

    @Override
    public void onMessage(String adId) {
        // A click on the video's bar is reported under the ad key.
        if(listener != null) listener.onClick(adId);
    }

    /**
     * Extending DrawCallback lets the caller's instance be passed wherever AdLoader expects a
     * DrawCallback.
     */
    public interface LoadCallback extends AdLoader.DrawCallback
    {
        void onResult(boolean success);
    }
}
