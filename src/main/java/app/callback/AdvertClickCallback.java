/*
 * Handles the server reply to an advert-click submission. A 200 status only logs the key given to
 * the constructor. Any other status, or a thrown failure, goes to the view's showError, and
 * onFinish does nothing.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.unlock.util.Logger;
import com.rallevel.model.bean.AdvertClickBean;
import com.rallevel.model.bean.HttpResult;

public class AdvertClickCallback extends BaseObserver<HttpResult<AdvertClickBean>> {
    public final XddView view;

    /**
     * Read only by the success log line, so its value changes no other behaviour here.
     */
    public final String advertKey;

    public AdvertClickCallback(XddView view, AdListener listener, String adKey) {
        super(listener);
        this.view = view;
        this.advertKey = adKey;
    }

    @Override
    public void onData(HttpResult<AdvertClickBean> httpResult) {
        if(httpResult.getStatusCode() == 200){
            Logger.log("广告提交成功: " + advertKey);
        } else {
            // The message joins the numeric status code and the server msg, so both reach the
            // user.
            view.showError("广告点击提交失败: " + httpResult.getStatusCode() + "   msg: " + httpResult.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
