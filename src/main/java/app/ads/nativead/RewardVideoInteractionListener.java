/*
 * Playback callbacks for a reward video. Show, close, skip and video error each set the loader's
 * finished flag, so a CheckTimerTask that runs afterward reports no failure. Close and skip report
 * true to drawCallback. A video error reports false and sends onError with code 999. Closing also
 * posts an AdverdialogBean when DimenUtils.isAllowed() is true. Bar clicks go to onMessage with
 * the ad id.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;

import app.unlock.util.DimenUtils;
import app.unlock.util.Logger;
import org.greenrobot.eventbus.EventBus;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener loader;

    public RewardVideoInteractionListener(RewardVideoLoadListener loadListener)
    {
        this.loader = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.log("rewardVideoAd show");
        // finished is set as soon as the video shows, so a CheckTimerTask that fires before close
        // stays silent.
        loader.adLoader.getFinished().set(true);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.log("rewardVideoAd bar click");
        loader.adLoader.listener.onMessage(loader.adLoader.getAdId());
    }

    @Override
    public void onAdClose() {
        // Outside DimenUtils.isAllowed(), closing posts nothing; the result still goes to
        // drawCallback.
        if(DimenUtils.isAllowed())
        {
            AdverdialogBean adverdialogBean = new AdverdialogBean();
            // The event type comes from the loader, and the success flag is read at the moment of
            // closing.
            adverdialogBean.setType(loader.adLoader.getType());
            if(loader.adLoader.isSuccess())
            {
                adverdialogBean.setSuccess(true);
            }
            else
            {
                adverdialogBean.setSuccess(false);
            }
            EventBus.getDefault().post(adverdialogBean);
        }
        // drawCallback gets true on close whatever the reward state; only the posted bean carries
        // success.
        loader.drawCallback.onResult(true);

        loader.adLoader.getFinished().set(true);
        Logger.log("rewardVideoAd close");
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        Logger.log("rewardVideoAd error");
        loader.drawCallback.onResult(false);

        loader.adLoader.getFinished().set(true);

        if(loader.adLoader.listener != null)
        {
            loader.adLoader.listener.onError(999, "onVideoError");
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // Reward verification is only logged; nothing here changes the loader's success flag.
        Logger.log("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        // Skipping reports true to drawCallback, as closing does, but posts no event.
        loader.drawCallback.onResult(true);

        loader.adLoader.getFinished().set(true);

        Logger.log("rewardVideoAd has onSkippedVideo");
    }
}
