/*
 * Handles events from a story express ad. A click reports the ad tag through the activity's ad
 * presenter, and a render failure is only logged. A rendered view is placed by the constructor's
 * type: type 1 goes into bigBackParent only while PlayerState.playing is set, type 0 goes into
 * storyInfoParent, and any other type is not placed.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import app.unlock.util.Logger;
import app.store.PlayerState;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rallevel.xdd.StoryActivity;

/**
 * 广告展示的回调
 */
public class StoryExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final StoryActivity activity;
    public final String adTag;
    public final int type;

    public StoryExpressAdListener(StoryActivity storyActivity, String adTag, int type) {
        this.activity = storyActivity;
        this.adTag = adTag;
        this.type = type;
    }

    @Override public void onAdClicked(View view, int type) {
        StoryActivity.getAdPresenter(activity).report(adTag);
    }

    @Override public void onAdShow(View view, int type) {
    }

    @Override public void onRenderFail(View view, String msg, int code) {
        Logger.log("渲染失败: " + msg);
    }

    @Override public void onRenderSuccess(View view, float width, float height) {
        Logger.log("渲染成功: " + width + "   height: " + height + "  agetView: height： " +
                StoryActivity.getAdViewHeight(activity) + "   view.getid: " + view.getId());

        if (type == 1 && PlayerState.playing) {
            // addView throws if the view still has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // Once the view is detached from any parent, this removal does nothing more. addView
            // then appends the ad as the last child, the one StoryCompletionListener removes when
            // the stack holds three or more.
            activity.bigBackParent.removeView(view);
            // 添加广告
            activity.bigBackParent.addView(view);

        } else if (type == 0) {
            Logger.log("我进来渲染故事这里");
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            activity.storyInfoParent.removeView(view);
            activity.storyInfoParent.addView(view);
        }

    }
}
