/*
 * Checks only the status of a JSON reply for a LoginView. A non-200 status shows the server msg
 * and code, e.g. "bad:500", and a failed request shows the exception message. The JsonObject body
 * is never read.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.google.gson.JsonObject;

public class JsonResultCallback extends BaseObserver<HttpResult<JsonObject>> {

    public final LoginView view;

    public JsonResultCallback(LoginView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<JsonObject> httpResult) {
        if(httpResult.getStatusCode() != 200 ) {
            view.showError(httpResult.getMsg() + ":" + httpResult.getStatusCode());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The message is passed on unchanged, so showError may receive null here.
        view.showError(e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
