/*
 * Stores the server token from a successful token reply. It then reports login success to the main
 * view, using the login name and third token given to the constructor, and posts
 * LoginServiceBean(true) on the default EventBus. A non-200 status or null data returns with no
 * effect, and a thrown failure goes to showError.
 */
package app.callback;

import app.model.TreasureState;
import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.core.base.auth.TokenHolder;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.TokenBean;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import org.greenrobot.eventbus.EventBus;

public class TokenCallback extends BaseObserver<HttpResult<TokenBean>> {

    /**
     * loginName and thirdToken are only passed through to onLoginSuccess; this class reads them
     * nowhere else.
     */
    public final String loginName;
    public final String thirdToken;

    public final XddView view;

    public TokenCallback(XddView view, AdListener listener, String loginName, String thirdToken) {
        super(listener);
        this.view = view;
        this.loginName = loginName;
        this.thirdToken = thirdToken;
    }

    @Override
    public void onData(HttpResult<TokenBean> httpResult) {
        if (httpResult.getStatusCode() != 200) {
            return;
        }
        if(httpResult.getData() == null) {
            return;
        }
        // The token is stored before onLoginSuccess and before the bus post. TreasureState.openId
        // must already be set by then.
        TokenHolder.token = httpResult.getData().getToken();
        view.getMainView().onLoginSuccess(loginName, TreasureState.openId, thirdToken);
        EventBus.getDefault().post(new LoginServiceBean(true));
    }

    @Override
    public void onFailure(Throwable e) {
        view.showError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onFinish() {

    }
}
