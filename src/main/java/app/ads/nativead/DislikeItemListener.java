/*
 * Follows the same dismissal path as DislikeCallback, but for item clicks in the app's own
 * DislikeDialog: it notifies the listener, then removes the ad view from the container if one is
 * set.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.rallevel.xdd.widget.DislikeDialog;

public class DislikeItemListener implements DislikeDialog.OnDislikeItemClick {
    public final AdLoader adLoader;

    public DislikeItemListener(AdLoader loader)
    {
        this.adLoader = loader;
    }

    @Override
    public void onItemClick(FilterWord filterWord) {
        adLoader.listener.onDismissed();
        if(adLoader.getContainer() != null)
        {
            adLoader.getContainer().removeView(adLoader.getView());
        }
    }
}
