/*
 * Handles the story express ad load. Errors are only logged. When at least one ad arrives, the
 * first is stored on the activity, bound with "9" and 0, then rendered.
 */
package app.listener;

import app.unlock.util.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rallevel.xdd.StoryActivity;

import java.util.List;

/**
 * 加载广告完毕
 */
public class StoryNativeAdListener implements TTAdNative.NativeExpressAdListener {
    public final StoryActivity activity;

    public StoryNativeAdListener(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override public void onError(int code, String message) {
        Logger.log("load error : " + code + ", " + message);
    }

    @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns early, leaving any previously stored ad untouched; only the
        // first ad of a longer list is used.
        if (ads == null || ads.size() == 0) {
            return;
        }
        StoryActivity.setExpressAd(activity, ads.get(0));
        StoryActivity.bindExpressAd(activity, StoryActivity.getExpressAd(activity),
                "9", 0);
        StoryActivity.getExpressAd(activity).render();
        Logger.log("ad是 广告信息:   view: " + ads.get(0).getExpressAdView());
    }
}
