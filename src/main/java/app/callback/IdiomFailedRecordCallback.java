/*
 * Reports a failed idiom-record submission. A non-200 status calls showError with an empty string,
 * and a thrown failure calls it with the exception message. The data of a 200 reply is not read.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.GameIdiomFailedRecordBean;
import com.rallevel.model.bean.HttpResult;

public class IdiomFailedRecordCallback extends BaseObserver<HttpResult<GameIdiomFailedRecordBean>> {

    public final XddView view;

    public IdiomFailedRecordCallback(XddView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<GameIdiomFailedRecordBean> httpResult) {
        if (httpResult.getStatusCode() != 200) {
            view.showError("");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
