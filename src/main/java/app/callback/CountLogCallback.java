/*
 * Logs act_count and limit_count from a 200 reply. Any other status, and any failure string,
 * produce no output and change no state.
 */
package app.callback;

import app.core.base.listener.CountListener;
import app.unlock.util.Logger;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.HttpResult;

public class CountLogCallback implements CountListener<BaseCountBean> {

    public final AdvertView presenter;

    public CountLogCallback(AdvertView view) {
        presenter = view;
    }

    @Override
    public void onData(HttpResult<BaseCountBean> httpResult) {
        if(httpResult.getStatusCode() == 200){
            // Both counts go into one log line separated by two spaces, e.g. act 2 and limit 5
            // give "...: 2  5".
            Logger.log("httpResult：QD_USER_BACK: " + httpResult.getData().getAct_count() + "  " +httpResult.getData().getLimit_count());
        }
    }

    @Override
    public void onFailure(String errorString) {

    }
}
