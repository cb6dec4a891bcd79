/*
 * Handles the reply to a RedBao double reward retry exactly as RedBaoDoubleCallback does. It shows
 * the same fixed message on a non-200 status and the exception message on failure, and a 200 reply
 * changes nothing.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.RedBaoDoubleBean;

public class RedBaoDoubleRetryCallback extends BaseObserver<HttpResult<RedBaoDoubleBean>> {

    public final RedBaoView view;

    public RedBaoDoubleRetryCallback(RedBaoView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<RedBaoDoubleBean> httpResult) {
        if (httpResult.getStatusCode() != 200) {
            view.showError("获取赚现金活动奖励失败");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // A null exception message becomes the text "null" through String.valueOf.
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
