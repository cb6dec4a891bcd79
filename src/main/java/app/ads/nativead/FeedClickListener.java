package app.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.unlock.util.Logger;

/**
 * Forwards feed-ad clicks to the AdListener.
 */
public class FeedClickListener implements TTNativeAd.AdInteractionListener {

    public final FeedAdRenderer owner;

    public FeedClickListener(FeedAdRenderer renderer) {
        owner = renderer;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Logger.log("onAdClicked提交的广告id为: "+ owner.owner.getAdId());
        // Both click callbacks share the owner's clicked flag, so onClick fires at most once per
        // SelfNativeAdLoader. Nothing clears the flag.
        if(owner.listener != null && !owner.owner.isClicked())
        {
            owner.listener.onClick(owner.owner.getAdId());
            owner.owner.setClicked(true);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger.log("onAdCreativeClick提交的广告id为: "+owner.owner.getAdId());
        if(owner.listener != null && !owner.owner.isClicked())
        {
            Logger.log("进来了一次原生信息流广告的点击事件");
            owner.listener.onClick(owner.owner.getAdId());
            owner.owner.setClicked(true);
        }

    }
}
