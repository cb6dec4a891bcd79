/*
 * Finishes a sign-in that returns the user record. A 200 reply stores the token, dismisses the
 * loading dialog and saves the user's treasure values and openId in TreasureState. It then saves
 * the user token, reports login success and posts LoginServiceBean(true) on the default EventBus.
 * A non-200 status shows the server msg and a thrown failure shows the exception message.
 */
package app.callback;

import android.text.TextUtils;

import app.model.TreasureState;
import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.core.base.auth.TokenHolder;
import app.unlock.util.Logger;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.XddRecord;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import org.greenrobot.eventbus.EventBus;

public class XddSignInCallback extends BaseObserver<HttpResult<XddRecord>> {

    public final String openId;

    public final XddView view;

    /**
     * Passed to onLoginSuccess as its first argument and used nowhere else.
     */
    public final String account;
    
    public XddSignInCallback(XddView view, AdListener listener, String openId, String account) {
        super(listener);
        this.view = view;
        this.openId = openId;
        this.account = account;
    }

    @Override
    public void onData(HttpResult<XddRecord> httpResult) {
        if(httpResult.getStatusCode() == 200){
            // This log line reads getUser().getOpenId(), so a 200 reply must carry data with a
            // user.
            Logger.log("新人n签到成功: " + httpResult.getData().getUser().getOpenId());
            // The token is stored before the loading dialog is dismissed.
            TokenHolder.token = httpResult.getData().getToken();
            view.getMainView().dismissLoadingDialog();
            // onLoginSuccess reads TreasureState.openId after saveTreasure has run. saveUserToken
            // instead gets the openId passed to the constructor.
            TreasureState.saveTreasure(httpResult.getData().getUser().getTreasureA(),
                    httpResult.getData().getUser().getTreasureB(),
                    httpResult.getData().getUser().getOpenId());
            if (TextUtils.isEmpty(TokenHolder.token)){
                Logger.log("APP签到拿到了自己服务器token: " + TokenHolder.token);
            }
            view.getMainView().saveUserToken(httpResult.getData().getUser(),openId);
            // The last argument is the user's numeric id as a string, e.g. id 42 gives "42".
            view.getMainView().onLoginSuccess(account, TreasureState.openId, String.valueOf(httpResult.getData().getUser().getId()));
            EventBus.getDefault().post(new LoginServiceBean(true));
        } else {
            view.showError(httpResult.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        view.showError(e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
