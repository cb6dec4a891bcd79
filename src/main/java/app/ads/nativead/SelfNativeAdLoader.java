/*
 * Starts a native feed ad load for a caller's container and holds the clicked flag that limits
 * onClick to once per instance. The constructor builds an AdLoader whose listener is a
 * FeedAdRenderer, which draws a loaded feed ad into the container and then calls
 * SelfAdDrawCallback.onDraw. If App.idMap is missing or has no entry for adId, every field stays
 * null and no load starts.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import app.core.base.listener.AdListener;
import app.unlock.util.Logger;

public class SelfNativeAdLoader {
    public ViewGroup container;
    public Activity activity;

    /**
     * FeedAdRenderer calls this after it has filled the layout.
     */
    public interface SelfAdDrawCallback
    {
        void onDraw();
    }

    public AdLoader adLoader;

    public String adId;

    /**
     * FeedClickListener sets this after the first click, and nothing resets it.
     */
    public boolean clicked;

    public SelfNativeAdLoader(ViewGroup viewGroup, Activity activity, TTAdNative adNative, String adId,
                              int width, int height, boolean needRetry, AdListener listener, SelfAdDrawCallback callback,
                              String nullStr)
    {
        if(App.idMap == null || App.idMap.get(adId) == null) return;
        Logger.log("MySelfNativeAd广告id: " + App.idMap.get(adId));

        this.activity = activity;
        this.container = viewGroup;
        this.adId = adId;
        adLoader = new AdLoader(container, activity);
        adLoader.setAdId(adId);
        adLoader.setListener(new FeedAdRenderer(this, activity, viewGroup, listener, callback, adId));
        Logger.log("进来了加载原生信息流广告");

        // loadExpress receives the id mapped to adId in App.idMap, not adId itself.
        String targetId = App.idMap.get(adId);
        if(adId == "26" || adId == "19"
                || adId == "32" || adId == "14")
        {
            targetId = App.idMap.get(adId);
        }
        adLoader.loadExpress(adNative, targetId, width, height, needRetry);

    }
    public void release()
    {
    }

    public String getAdId()
    {
        return this.adId;
    }

    public boolean isClicked()
    {
        return clicked;
    }

    public void setClicked(boolean clicked)
    {
        this.clicked = clicked;
    }
}
