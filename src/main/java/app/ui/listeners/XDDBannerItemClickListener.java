/*
 * Dispatches taps on the home banner by the image resource of the tapped item. The daily video
 * posts PlayEveryDayMVBean, the treasure shows a reward through the holder, four game images open
 * their activities, and share posts a ShareToWxBean. Several branches also move the banner with
 * setCurrentItem, and resources that match no case are ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.model.TreasureState;
import app.unlock.util.Logger;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.PlayEveryDayMVBean;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;
import com.rallevel.xdd.ui.adapter.HomeXDDBannerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class XDDBannerItemClickListener implements HomeXDDBannerAdapter.BannerItemClickListener {
    public final HomeFragRevAdapyer.XDDBannerHolder holder;
    /**
     * Banner adapter whose current item gets moved; the activity comes from the holder's own
     * adapter instead.
     */
    public final HomeXDDBannerAdapter adapter;

    public XDDBannerItemClickListener(HomeFragRevAdapyer.XDDBannerHolder holder, HomeXDDBannerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int iconId) {
        // The clicked banner item is identified by its image resource
        switch (iconId) {
            case R.mipmap.main_every_day_mv:
                EventBus.getDefault().post(new PlayEveryDayMVBean());
                // When treasureBOnclick equals 10, the banner jumps to its last item.
                if (TreasureState.treasureBOnclick == 10) {
                    adapter.setCurrentItem(adapter.getItemCount() - 1);
                }
                break;
            case R.drawable.game_treasure:
                // A reward is shown only while the shared TreasureState is active, and the banner
                // resets to item 0 either way.
                if (TreasureState.getInstance().isActive()) {
                    int day = TreasureState.getInstance().getCoins();
                    // The count from getCoins() is treated as day 1 when it is 0.
                    if (day == 0)
                        day = 1;
                    // Days 3 and 7 show fixed video rewards of 188 and 888; other days get
                    // day*10+9 coins, so day 1 (or 0) gives 19 and day 5 gives 59.
                    if (day == 3) {
                        HomeFragRevAdapyer.XDDBannerHolder.showReward(holder, "观看视频领取礼包", "+188", 188, "立即观看");
                    } else if (day == 7) {
                        HomeFragRevAdapyer.XDDBannerHolder.showReward(holder, "观看视频开启宝箱", "+888", 888, "立即观看");
                    } else {
                        //显示金额数据
                        int xdd = day * 10 + 9;
                        Logger.log("金豆为: " + xdd + "  day： " + day);
                        HomeFragRevAdapyer.XDDBannerHolder.showCoinReward(holder, xdd);
                    }
                }
                adapter.setCurrentItem(0);
                break;
            case R.drawable.main_game_egg:
                // Game images open their activity directly, with no firstLaunch check or advert
                // splash as on the loan page.
                Intent intent0 = new Intent(HomeFragRevAdapyer.getActivity(holder.adapter), GameSmashEggActivity.class);
                HomeFragRevAdapyer.getActivity(holder.adapter).startActivity(intent0);
                break;
            case R.drawable.main_game_cai:
                Intent intent1 = new Intent(HomeFragRevAdapyer.getActivity(holder.adapter), GameCaiActivity.class);
                HomeFragRevAdapyer.getActivity(holder.adapter).startActivity(intent1);
                break;
            case R.drawable.main_game_tree:
                Intent intent2 = new Intent(HomeFragRevAdapyer.getActivity(holder.adapter), GameTreeActivity.class);
                HomeFragRevAdapyer.getActivity(holder.adapter).startActivity(intent2);
                break;
            case R.drawable.main_game_circle:
                Intent intent3 = new Intent(HomeFragRevAdapyer.getActivity(holder.adapter), GameCircleActivity.class);
                HomeFragRevAdapyer.getActivity(holder.adapter).startActivity(intent3);
                break;
            case R.mipmap.main_share:
                List items = adapter.getItems();
                // With items present, the banner moves to item 1 when the first item is the
                // today_bus_meun string, and to 0 otherwise; an empty list leaves it where it is.
                if (items.size() > 0) {
                    if (items.get(0).equals(HomeFragRevAdapyer.getActivity(holder.adapter).getResources().getString(R.string.today_bus_meun))) {
                        adapter.setCurrentItem(1);
                    } else {
                        adapter.setCurrentItem(0);
                    }
                }
                // The share event goes out with type 1 and origin 1 even when the list is empty.
                ShareToWxBean xBean = new ShareToWxBean(1);
                xBean.setOrigin(1);
                EventBus.getDefault().post(xBean);
                break;
        }
    }
}
