/*
 * Acts on a record reply according to the type string given to the constructor. On a 200 status,
 * type 31 calls onShareGroupSuccess, type 32 calls showMainRewardDialog, and every other type does
 * nothing. A non-200 status shows the server msg.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.XddRecord;

public class XddRecordCallback extends BaseObserver<HttpResult<XddRecord>> {

    public final XddView view;

    public final String type;

    public XddRecordCallback(XddView view, AdListener listener, String type) {
        super(listener);
        this.view = view;
        this.type = type;
    }

    @Override
    public void onData(HttpResult<XddRecord> httpResult) {
        if(httpResult.getStatusCode() == 200){
            // Integer.valueOf throws NumberFormatException unless type is a decimal integer, so
            // "8" works but "x" does not.
            switch (Integer.valueOf(type)){
                case 8:
                    break;
                case 31:
                    view.getMainView().onShareGroupSuccess();
                    break;
                case 32:
                    view.getMainView().showMainRewardDialog();
                    break;
                default:
                    break;
            }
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
