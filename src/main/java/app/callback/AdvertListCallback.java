/*
 * Turns the server's advert list into an id-to-key map and hands it to the main view. A non-200
 * status or a failed request makes the main view call loadServerIdMap instead, so each reply leads
 * to either saveIdMap or loadServerIdMap.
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

public class AdvertListCallback extends BaseObserver<HttpResult<List<MyAdvertBean>>> {

    public final XddView view;

    public AdvertListCallback (XddView view, AdListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public void onData(HttpResult<List<MyAdvertBean>> httpResult) {

        if(httpResult.getStatusCode() == 200){
            Logger.log("广告长度: " + httpResult.getData().size());
            // Keys are the bean ids as strings. If two beans share an id, the later adv_key wins
            // because HashMap.put replaces, e.g. id 3 with keys a then b leaves {"3": "b"}.
            Map<String,String> adverts = new HashMap<>();
            for(int i = 0; i < httpResult.getData().size(); i++) {
                adverts.put(String.valueOf(httpResult.getData().get(i).getId()),httpResult.getData().get(i).getAdv_key());
            }
            view.getMainView().saveIdMap(adverts);
        } else {
            view.getMainView().loadServerIdMap();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        view.getMainView().loadServerIdMap();
    }

    @Override
    public void onFinish() {

    }
}
