/*
 * Completes a login request for a LoginView. A 200 reply stores the returned user in UserSession
 * and tells the view's host, while a non-200 status only shows the server msg and code. A thrown
 * failure logs, shows the exception message and also reports a fixed login error to the host.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.unlock.util.Logger;
import app.core.main.session.UserSession;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.LoginCallBackBean;

public class LoginCallback extends BaseObserver<HttpResult<LoginCallBackBean>> {

    public final LoginView view;

    public LoginCallback(LoginView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    /**
     * UserSession.userBean is set before onLoginSuccess runs, so the presenter already sees the new
     * user.
     */
    @Override
    public void onData(HttpResult<LoginCallBackBean> httpResult) {
        if(httpResult.getStatusCode() == 200){
            // getUser is read without a null check on getData, so a 200 reply must carry data.
            UserSession.userBean = httpResult.getData().getUser();
            view.getHost().onLoginSuccess();
        } else {
            view.showError(httpResult.getMsg() + ":" + httpResult.getStatusCode());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Logger.log("我失败了: " + e.getMessage());
        view.showError(e.getMessage());
        view.getHost().onLoginError("验证码不正确");
    }

    @Override
    public void onFinish() {

    }
}
