/*
 * Load callback for express ads. On success it stores the first ad, passes it with the autoRender
 * flag to AdLoader.renderExpressAd, and then calls render(). On failure it logs the code and ad
 * id, empties the container, and calls onError if a listener is set.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.unlock.util.Logger;

import java.util.List;

public class ExpressAdLoadListener  implements TTAdNative.NativeExpressAdListener
{
    public final AdLoader adLoader;
    public final boolean autoRender;

    public ExpressAdLoadListener(AdLoader adLoader, boolean autoRender)
    {
        this.adLoader = adLoader;
        this.autoRender = autoRender;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("load error : " + code + ", " + message + "  adverit id: " + adLoader.getAdId());

        // The container is cleared before the listener is told, so onError already sees it empty.
        if(adLoader.getContainer() != null)
        {
            adLoader.getContainer().removeAllViews();
        }
        if(adLoader.listener != null)
        {
            adLoader.listener.onError(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null or empty results return silently, without calling onError.
        if (ads == null || ads.size() == 0) return;

        adLoader.setExpressAd(ads.get(0));
        adLoader.renderExpressAd(adLoader.getExpressAd(), autoRender);
        adLoader.getExpressAd().render();
    }

}
