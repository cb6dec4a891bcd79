/*
 * Playback callbacks for a full-screen video ad. A bar click passes the ad id to the listener's
 * onMessage. When DimenUtils.isAllowed() is true, closing posts an AdverdialogBean with type 110
 * and the loader's success flag on the default EventBus. The remaining callbacks only log or do
 * nothing.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;

import app.unlock.util.DimenUtils;
import app.unlock.util.Logger;
import org.greenrobot.eventbus.EventBus;

public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenLoadListener loader;

    public FullScreenInteractionListener(FullScreenLoadListener loadListener)
    {
        this.loader = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.log("FullVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.log("FullVideoAd bar click");
        loader.adLoader.listener.onMessage(loader.adLoader.getAdId());
    }

    @Override
    public void onAdClose() {
        Logger.log("FullVideoAd close");
        if(DimenUtils.isAllowed())
        {
            AdverdialogBean adverdialogBean = new AdverdialogBean();
            adverdialogBean.setType(110);
            // isSuccess is read at close time, so whatever set it during playback decides the
            // posted value.
            adverdialogBean.setSuccess(loader.adLoader.isSuccess());
            EventBus.getDefault().post(adverdialogBean);
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
        Logger.log("FullVideoAd skipped");
    }
}
