/*
 * Interaction callbacks for an express ad. Clicks reach the listener as onMessage with the ad id,
 * and render failures reach it as onError. A successful render stores the view on the AdLoader.
 * With autoRender it also replaces the container's contents, unless the container or activity is
 * missing or the activity is finishing.
 */
package app.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.unlock.util.Logger;

public class ExpressAdEventListener implements TTNativeExpressAd.ExpressAdInteractionListener{
    public final AdLoader adLoader;
    public final boolean autoRender;

    public ExpressAdEventListener(AdLoader loader, boolean autoRender)
    {
        this.adLoader = loader;
        this.autoRender = autoRender;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log("广告被点击");
        adLoader.listener.onMessage(adLoader.getAdId());
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log("广告展示");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.log("广告渲染失败: "+msg + " code:"+code);
        if(adLoader.listener != null)
        {
            adLoader.listener.onError(code, msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // onViewReady fires before setView and before the autoRender check, so the listener gets
        // the view even when it is never placed in the container.
        adLoader.listener.onViewReady(view);
        adLoader.setView(view);
        if(!autoRender) return;

        if(adLoader.getContainer() == null || adLoader.getActivity() == null || adLoader.getActivity().isFinishing())
            return;

        adLoader.getContainer().removeAllViews();
        adLoader.getContainer().addView(view);
    }
}
