/*
 * Handles the SDK dislike dialog. Picking a reason tells the listener the ad was dismissed and
 * removes the ad view from the loader's container; cancelling only logs.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.unlock.util.Logger;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final AdLoader adLoader;

    public DislikeCallback(AdLoader adLoader)
    {
        this.adLoader = adLoader;
    }

    @Override
    public void onSelected(int position, String reason) {
        // The listener is called without a null check, so it has to be set before this dialog can
        // fire.
        adLoader.listener.onDismissed();
        if(adLoader.getContainer() != null)
        {
            adLoader.getContainer().removeView(adLoader.getView());
        }
    }

    @Override
    public void onCancel() {
        Logger.log("点击取消");
    }
}
