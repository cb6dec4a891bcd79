/*
 * Builds the id-to-key advert map for an AdvertView's main view and saves it. On a non-200 status
 * or a failed request it writes a log line first, using the server msg or the exception message,
 * and then falls back to loadServerIdMap.
 */
package app.callback;

import app.network.callback.BaseObserver;
import app.core.base.listener.AdListener;
import app.unlock.util.Logger;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.MyAdvertBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works like AdvertListCallback, except that errors are also logged.
 */
public class AdvertMapCallback extends BaseObserver<HttpResult<List<MyAdvertBean>>> {

    /**
     * An AdvertView rather than the XddView of the list callback; only its getMainView is used
     * here.
     */
    public final AdvertView view;

    public AdvertMapCallback (AdvertView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<List<MyAdvertBean>> httpResult) {

        if(httpResult.getStatusCode() == 200){
            Logger.log("广告长度: " + httpResult.getData().size());
            // A fresh map is built for each reply, so no entries carry over from an earlier reply
            // within this method. Ids are turned into strings to serve as keys.
            Map<String,String> adverts = new HashMap<>();
            for(int i = 0; i < httpResult.getData().size(); i++) {
                adverts.put(String.valueOf(httpResult.getData().get(i).getId()),httpResult.getData().get(i).getAdv_key());
            }
            view.getMainView().saveIdMap(adverts);
        } else {
            Logger.log("加载广告错误: " + httpResult.getMsg());
            view.getMainView().loadServerIdMap();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Logger.log("加载广告错误: " + e.getMessage());
        view.getMainView().loadServerIdMap();
    }

    @Override
    public void onFinish() {

    }
}
