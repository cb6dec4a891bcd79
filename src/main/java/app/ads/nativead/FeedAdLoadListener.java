/*
 * Receives native feed ads and passes only the first one to the listener's onFeedAdLoaded, for
 * example a FeedAdRenderer. Delivery is skipped when the container, activity or listener is
 * missing or the activity is finishing. Load errors are forwarded whenever a listener exists.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.unlock.util.Logger;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final AdLoader adLoader;

    public FeedAdLoadListener(AdLoader adLoader)
    {
        this.adLoader = adLoader;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("load error 原生信息流广告： "+ code + "   message: "+ message);
        if(adLoader.listener != null)
        {
            adLoader.listener.onError(code, message);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) return;
        Logger.log("开始渲染前viewGroup: "+ adLoader.getContainer() + "   onAdertListener: "+ adLoader.listener +  "    activity: "+ adLoader.getActivity());
        TTFeedAd ttFeedAd = ads.get(0);
        // Each of these cases drops the ad without calling onError, so the caller hears nothing.
        if(adLoader.getContainer() == null || adLoader.getActivity() == null ||
                adLoader.getActivity().isFinishing() ||  adLoader.listener == null) return;
        Logger.log("开始渲染");
        adLoader.listener.onFeedAdLoaded(ttFeedAd);
    }
}
