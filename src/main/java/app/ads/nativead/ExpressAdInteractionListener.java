/*
 * Interaction callbacks for an interstitial express ad. A successful render always stores the view
 * on the AdLoader. Only with autoRender, a container and a live activity does it replace the
 * container's contents and then call onViewReady; otherwise the listener gets no view callback
 * from here. Clicks and render failures are forwarded only when a listener is set.
 */
package app.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.unlock.util.Logger;

public class ExpressAdInteractionListener implements TTNativeExpressAd.AdInteractionListener{
    public final AdLoader adLoader;
    public final boolean autoRender;

    public ExpressAdInteractionListener(AdLoader loader, boolean autoRender)
    {
        this.adLoader = loader;
        this.autoRender = autoRender;
    }

    @Override
    public void onAdDismiss() {

    }

    @Override
    public void onAdClicked(View view, int type) {
        if(adLoader.listener != null)
        {
            adLoader.listener.onMessage(adLoader.getAdId());
        }
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if(adLoader.listener != null)
        {
            adLoader.listener.onError(code, msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        adLoader.setView(view);
        Logger.log("插屏广告渲染成功");
        if(!autoRender)
            return;
        if(adLoader.getContainer() == null) return;

        if(adLoader.getActivity() != null && !adLoader.getActivity().isFinishing())
        {
            // The view gets an id taken from its hash code before it is added.
            view.setId(view.hashCode());
            adLoader.getContainer().removeAllViews();
            adLoader.getContainer().addView(view);
            if(adLoader.listener != null) adLoader.listener.onViewReady(view);
        }
    }
}
