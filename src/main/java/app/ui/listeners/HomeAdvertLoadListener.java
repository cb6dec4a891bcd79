/*
 * Receives feed adverts for one page of the home list, wraps each one in a HomeFRXAdvertHolder and
 * inserts it among the adapter's holders. It then posts an XDDImgTextAdvertBean carrying the
 * adapter's type so the list can refresh. On a load error the same event is posted with nothing
 * inserted.
 */
package app.ui.listeners;

import app.unlock.util.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.rallevel.xdd.mvp.model.HomeFRXAdvertHolder;
import com.rallevel.xdd.mvp.model.postbean.XDDImgTextAdvertBean;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeAdvertLoadListener implements TTAdNative.FeedAdListener{
    public final int position;
    public final HomeFragRevAdapyer adapter;

    public HomeAdvertLoadListener(HomeFragRevAdapyer adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("load error : " + code + "  message： " + message + "   位置笑话: 4");
        EventBus.getDefault().post(new XDDImgTextAdvertBean(HomeFragRevAdapyer.getType(this.adapter)));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list == null || list.isEmpty()) {
            // A null or empty result returns without posting the event, unlike onError.
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int index = position * 9;
            Logger.log("XXD我调用了: HomeFRXAdvertHolder: " + i + "  index: " + (index + (i * 5) + 2) + "  index： " + position);

            // With position 1 the first advert lands at index 10, and the second at index 15 of
            // the list as it stands after the first insert.
            HomeFRXAdvertHolder holder = new HomeFRXAdvertHolder();
            holder.setAd(list.get(i));
            // Inserted, not written over a joke; past the end of the rows (a short page) it goes last.
            this.adapter.holders.add(Math.min(position * 9 + (i * 5 + 1), this.adapter.holders.size()), holder);
        }
        EventBus.getDefault().post(new XDDImgTextAdvertBean(HomeFragRevAdapyer.getType(this.adapter)));
    }
}
