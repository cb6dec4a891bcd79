package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.XddRecord;

/**
 * The type string selects which presenter hook runs once the record request succeeds.
 */
public class XddRecordCallback extends BaseObserver<HttpResult<XddRecord>> {

    public final XddView presenter9;

    public final String type;

    public XddRecordCallback(XddView view, AdListener listener, String type) {
        super(listener);
        presenter9 = view;
        this.type = type;
    }

    @Override
    public void onData(HttpResult<XddRecord> httpResult) {
        if(httpResult.getStatusCode() == 200){
            // type must be a decimal integer string. Null or non-numeric text makes
            // Integer.valueOf throw NumberFormatException. Types 8 and unknown values trigger
            // nothing.
            switch (Integer.valueOf(type)){
                case 8:
                    break;
                case 31:
                    presenter9.getPresenter().onShareGroupSuccess();
                    break;
                case 32:
                    presenter9.getPresenter().showMainRewardDialog();
                    break;
                default:
                    break;
            }
        } else {
            presenter9.showError(httpResult.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter9.showError(e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
