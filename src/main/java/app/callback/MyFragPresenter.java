/*
 * Handles the mine tab's server calls. A withdrawal returns the new balance, reading the user
 * refreshes both TreasureState and the view, and the WeChat renewal chains a token refresh into a
 * profile read that is posted on EventBus.
 */
package app.callback;

import app.core.client.mvp.view.MyFragView;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

import com.rallevel.model.bean.XddRecord;
import com.rallevel.xdd.mvp.model.postbean.LoginWxBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The mine tab's presenter: the user's yuan, withdrawals, and the WeChat tokens and profile.
 */
public class MyFragPresenter extends BasePresenter<MyFragView> {

    public void withdraw(int money) {
        // The amount is sent as text, and the view gets treasureB from the answer.
        send(RetrofitClient.getInstance().getMoney(String.valueOf(money)), left -> {
            if (view != null) {
                view.onExchangeSuccess(left.getTreasureB());
            }
        });
    }

    /**
     * Reads the user (balances, withdrawals made, whether one is left today); with refreshWx the
     * stored WeChat token is renewed after.
     */
    public void requestLogin(String token, boolean refreshWx) {
        send(RetrofitClient.getInstance().getServiceUser(token), data -> {
            XddRecord.UserBean user = data.getUser();
            // openId and todayTreasureA are passed back as they stand, so only the balances and
            // the oneMinute flag change; this runs even when no view is attached.
            TreasureState.updateTreasure(user.getTreasureA(), user.getTreasureB(), TreasureState.openId,
                    TreasureState.todayTreasureA, user.getTreasureC(), user.isOneMinute());
            if (view != null) {
                view.refreshBalance(user.getTreasureC(), user.getTreasureB());
                if (refreshWx) {
                    view.refreshWxToken();
                }
            }
        });
    }

    /** Renews the WeChat tokens, then reads the WeChat profile (in lang) and posts it. */
    public void refreshWxToken(String appId, String grantType, String refreshToken, String lang) {
        RetrofitClient client = RetrofitClient.getInstance();
        fetch(client.wxRefreshToken(appId, refreshToken, grantType), tokens -> {
            // A nonzero errcode ends the chain after the toast: no tokens are saved and no profile
            // is read.
            if (tokens.getErrcode() != 0) {
                if (view != null) {
                    view.showToast(tokens.getErrmsg());
                }
                return;
            }
            if (view != null) {
                view.saveWxTokens(tokens.getAccess_token(), tokens.getRefresh_token());
            }
            // The profile read needs the renewed access token and openid, so it can only start
            // inside the first callback.
            fetch(client.getWxUserInfo(tokens.getAccess_token(), tokens.getOpenid(), lang), info -> {
                EventBus.getDefault().post(new LoginWxBean(true, info.getNickname(), info.getHeadimgurl()));
                if (view != null) {
                    view.refreshLoginToken();
                }
            });
        });
    }
}
