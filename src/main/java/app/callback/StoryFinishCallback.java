/*
 * Reports problems with submitting a story reward. A non-200 status shows a fixed message and a
 * thrown failure shows the exception message, while a 200 reply changes nothing here.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.SpekStoryisFinish;

public class StoryFinishCallback extends BaseObserver<HttpResult<SpekStoryisFinish>> {

    public final XddView view;

    public StoryFinishCallback(XddView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<SpekStoryisFinish> httpResult) {
        if (httpResult.getStatusCode() != 200) {
            view.showError("提交听故事奖励失败");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // String.valueOf keeps a null message from passing through as null.
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
