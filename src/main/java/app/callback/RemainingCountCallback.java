package app.callback;

import app.model.TreasureState;
import app.core.base.listener.CountListener;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.HttpResult;

/**
 * Stores how many daily videos were watched today.
 */
public class RemainingCountCallback implements CountListener<BaseCountBean> {

    public final AdvertView presenter;

    public RemainingCountCallback(AdvertView view) {
        presenter =view;
    }

    @Override
    public void onData(HttpResult<BaseCountBean> httpResult) {
        // A non-200 status leaves the count unchanged.
        if(httpResult.getStatusCode() == 200){
            TreasureState.treasureBOnclick = httpResult.getData().getAct_count();
        }
    }

    @Override
    public void onFailure(String errorString) {

    }
}
