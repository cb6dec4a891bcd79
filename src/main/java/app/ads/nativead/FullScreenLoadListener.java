/*
 * Load callback for full-screen video ads. It stores the loaded ad on the AdLoader, attaches a
 * FullScreenInteractionListener, marks the loader cached once the video is cached, and forwards
 * load errors to the listener if one is set. It never shows the ad itself.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.unlock.util.Logger;

public class FullScreenLoadListener  implements TTAdNative.FullScreenVideoAdListener {
    public final AdLoader adLoader;

    public FullScreenLoadListener(AdLoader loader)
    {
        this.adLoader = loader;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("广告现实错误");
        if(adLoader.listener != null) adLoader.listener.onError(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.log("FullVideoAd loaded");
        adLoader.setFullScreenAd(ad);
        // The interaction listener gets this object and reaches adLoader through it.
        adLoader.getFullScreenAd().setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
    }

    @Override
    public void onFullScreenVideoCached() {
        Logger.log("FullVideoAd video cached");
        adLoader.setCached(true);
    }
}
