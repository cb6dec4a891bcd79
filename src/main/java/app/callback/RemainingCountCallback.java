package app.callback;

import app.model.TreasureState;
import app.core.base.listener.CountListener;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.HttpResult;

/**
 * Stores how many treasure actions remain today.
 */
public class RemainingCountCallback implements CountListener<BaseCountBean> {

    public final AdvertView presenter;

    public RemainingCountCallback(AdvertView view) {
        presenter =view;
    }

    @Override
    public void onData(HttpResult<BaseCountBean> httpResult) {
        // The remaining count is limit_count minus act_count, for example 5 - 2 = 3. A non-200
        // status leaves todayTreasureB unchanged.
        if(httpResult.getStatusCode() == 200){
            int actionIndex = httpResult.getData().getAct_count();
            int totalIndex = httpResult.getData().getLimit_count();
            TreasureState.todayTreasureB = totalIndex - actionIndex;
        }
    }

    @Override
    public void onFailure(String errorString) {

    }
}
