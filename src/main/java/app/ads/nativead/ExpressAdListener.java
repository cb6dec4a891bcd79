/*
 * Load callback for express ads. It hands the first returned ad to AdLoader.renderAd and then
 * starts rendering. Errors go to the listener and empty the container. Unlike
 * ExpressAdLoadListener, it calls the listener with no null check and uses renderAd instead of
 * renderExpressAd.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.unlock.util.Logger;

import java.util.List;

public class ExpressAdListener implements TTAdNative.NativeExpressAdListener
{

    public final AdLoader adLoader;
    public final boolean autoRender;

    public ExpressAdListener(AdLoader loader, boolean autoRender)
    {
        this.adLoader = loader;
        this.autoRender = autoRender;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("插屏onError: code"+code+"   message: "+message);
        adLoader.listener.onError(code, message);
        if (adLoader.getContainer() != null) adLoader.getContainer().removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is ignored, and no error reaches the listener.
        if (ads == null || ads.size() == 0) return;

        adLoader.setExpressAd(ads.get(0));
        // renderAd runs before render(), so it gets the ad before any render callback can arrive.
        adLoader.renderAd(adLoader.getExpressAd(), autoRender);
        adLoader.getExpressAd().render();
    }
}
