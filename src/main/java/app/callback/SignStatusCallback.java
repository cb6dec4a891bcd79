/*
 * Reads the sign count from a 200 reply and marks TreasureState ready only when that count is
 * zero. Any other status, and any failure, leave the state as it was.
 */
package app.callback;

import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.HttpResult;
import app.model.TreasureState;
import app.core.base.listener.CountListener;

public class SignStatusCallback implements CountListener<BaseCountBean> {

    public final XddView presenter;

    public SignStatusCallback(XddView view) {
        presenter = view;
    }

    @Override
    public void onData(HttpResult<BaseCountBean> httpResult) {
        if (httpResult.getStatusCode() != 200) {
            return;
        }
        // For example, act_count 0 gives ready true, and any count of 1 or more gives false.
        boolean isSignFinished = httpResult.getData().getAct_count() == 0;
        TreasureState.getInstance().setReady(isSignFinished);
    }

    @Override
    public void onFailure(String errorString) {

    }
}
