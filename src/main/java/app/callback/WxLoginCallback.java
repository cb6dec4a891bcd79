/*
 * Handles the Wx login reply, which is not wrapped in HttpResult and signals success with errcode
 * 0. On success the openid is stored in TreasureState. Then, only if TokenHolder.token is
 * non-empty, isSignRecord chooses between a signInWx call and a loginWithToken call that also
 * dismisses the loading dialog. An empty token or a non-zero errcode goes to showError, and a
 * thrown failure is only logged.
 */
package app.callback;

import android.text.TextUtils;

import app.model.TreasureState;
import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.core.base.auth.TokenHolder;
import app.unlock.util.Logger;
import com.rallevel.model.bean.WxLoginBackBean;

public class WxLoginCallback extends BaseObserver<WxLoginBackBean>{

    public final XddView view;

    /**
     * Fixed at construction. When true, a successful reply goes to signInWx; when false, it goes
     * to loginWithToken.
     */
    public final boolean isSignRecord;

    /**
     * Passed to signInWx as a string, e.g. 3 becomes "3"; the loginWithToken path does not use it.
     */
    public final int signType;

    public WxLoginCallback(XddView view, AdListener listener, boolean isSignRecord, int signType) {
        super(listener);
        this.view = view;
        this.isSignRecord = isSignRecord;
        this.signType = signType;
    }

    @Override
    public void onData(WxLoginBackBean wxLoginBackBean) {
        Logger.log("wxLoginBackBean.getErrcode()："+wxLoginBackBean.getErrcode());
        if(wxLoginBackBean.getErrcode() == 0){
            Logger.log("wxLoginBackBean: openId: " + wxLoginBackBean.getOpenid());
            TreasureState.openId = wxLoginBackBean.getOpenid();
            Logger.log("wxLoginBackBean refreshToken: " + (wxLoginBackBean.getRefresh_token() != null ? "***" : "null") );
            // TextUtils.isEmpty treats both null and "" as empty. Either one leads to the error
            // branch, and neither sign-in path runs.
            if( !TextUtils.isEmpty(TokenHolder.token)){
                Logger.log("initUserSuceess： " + "***" + "  isSignRecord: "  + isSignRecord);
                if( isSignRecord ){
                    Logger.log("我登录了1");
                    TreasureState.openId = wxLoginBackBean.getOpenid();
                    view.signInWx(String.valueOf(signType), String.valueOf(9), "", "", false, wxLoginBackBean.getOpenid(), wxLoginBackBean.getRefresh_token());
                }else{
                    Logger.log("我登录了2");
                    view.loginWithToken(TreasureState.getInstance().getName(), TreasureState.openId, wxLoginBackBean.getRefresh_token(), TokenHolder.token);
                    view.getMainView().dismissLoadingDialog();
                }
            }else{
                view.showError("检查到服务器的token为null,这将会同步不到用户数据，所以请检查网络并且重启应用");
            }
        } else {
            view.showError(wxLoginBackBean.getErrmsg());
        }
        Logger.log("requeseWxLogin请求成功: " + wxLoginBackBean.toString());
    }

    @Override
    public void onFailure(Throwable e) {
        Logger.log(" requeseWxLogin请求失败: " + e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
