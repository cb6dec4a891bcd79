/*
 * Turns SDK click events on a rendered feed ad into a single AdListener.onClick call carrying the
 * owner's ad id. Ordinary clicks and creative clicks follow the same path and differ only in what
 * they log.
 */
package app.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.unlock.util.Logger;

public class FeedClickListener implements TTNativeAd.AdInteractionListener {

    public final FeedAdRenderer renderer;

    public FeedClickListener(FeedAdRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Logger.log("onAdClicked提交的广告id为: "+ renderer.owner.getAdId());
        // Both click callbacks share the loader's clicked flag, so onClick fires at most once per
        // SelfNativeAdLoader. Nothing clears the flag.
        if(renderer.listener != null && !renderer.owner.isClicked())
        {
            renderer.listener.onClick(renderer.owner.getAdId());
            renderer.owner.setClicked(true);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger.log("onAdCreativeClick提交的广告id为: "+renderer.owner.getAdId());
        if(renderer.listener != null && !renderer.owner.isClicked())
        {
            Logger.log("进来了一次原生信息流广告的点击事件");
            renderer.listener.onClick(renderer.owner.getAdId());
            renderer.owner.setClicked(true);
        }

    }
}
