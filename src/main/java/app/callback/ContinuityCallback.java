/*
 * Applies the server's Lxqd status to the shared TreasureState singleton, then posts an
 * XDDHomeBannerBean on the default EventBus so subscribers can react. A 200 status with null data
 * returns silently, and a failed request goes to the view's showError. The log shows only whether
 * TokenHolder.token is set, never its value.
 */
package app.callback;

import app.model.TreasureState;
import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.core.base.auth.TokenHolder;
import app.unlock.util.Logger;
import com.rallevel.model.bean.ContinuityBean;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.xdd.mvp.model.postbean.XDDHomeBannerBean;
import org.greenrobot.eventbus.EventBus;

public class ContinuityCallback extends BaseObserver<HttpResult<ContinuityBean>> {
    public final XddView view;

    public ContinuityCallback(XddView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<ContinuityBean> httpResult) {
        if (httpResult.getStatusCode() == 200) {
            // The null check comes before the log line, which would otherwise call isCanLxqd on
            // null data.
            if (httpResult.getData() == null){return;}
            Logger.log("lxqdCount token: " + (TokenHolder.token != null ? "***" : "null") + "   httpResult.getData().isCanLxqd(): "+ httpResult.getData().isCanLxqd());
            // The coin count and the active flag are both set before the bus post. A non-200
            // status changes neither of them.
            TreasureState.getInstance().setCoins(httpResult.getData().getLxqdCount());
            TreasureState.getInstance().setActive(httpResult.getData().isCanLxqd());
            EventBus.getDefault().post(new XDDHomeBannerBean());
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
