/*
 * Checks the reply to a RedBao double reward request. A non-200 status shows a fixed failure
 * message and a thrown failure shows the exception message. A 200 reply's data is not read.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.RedBaoDoubleBean;

public class RedBaoDoubleCallback extends BaseObserver<HttpResult<RedBaoDoubleBean>> {

    public final RedBaoView view;

    public RedBaoDoubleCallback(RedBaoView view, AdListener listener) {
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
        // String.valueOf keeps a null message from reaching showError as null.
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
