/*
 * Dispatches clicks on HomeXDDBannerAdapter items in XDDInfoActivity by view id. The record item
 * grants a daily reward based on the coin count in TreasureState, each game item starts its own
 * activity, and the share and see-ad items set a gold count, refresh an adapter item and then
 * start sharing or post an event. Ids not listed are ignored.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.model.TreasureState;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.XDDInfoActivity;
import com.rallevel.xdd.mvp.model.postbean.PlayEveryDayMVBean;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;
import com.rallevel.xdd.ui.adapter.HomeXDDBannerAdapter;

import app.unlock.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class XddBannerItemClickListener implements HomeXDDBannerAdapter.BannerItemClickListener {
    public final XDDInfoActivity activity;
    public final HomeXDDBannerAdapter adapter;

    public XddBannerItemClickListener(XDDInfoActivity activity, HomeXDDBannerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int viewId) {
        Intent intent;
        switch (viewId) {
            case R.id.layout_record:
                // When TreasureState is inactive no reward is given and a toast says today's
                // sign-in is done; in both cases the item counted back from the end is refreshed.
                if (TreasureState.getInstance().isActive()) {
                    int bagGold = TreasureState.getInstance().getCoins();
                    // A count of 0 is treated as 1, so the first reward is 9 + 1 * 10 = 19.
                    if (bagGold == 0) {
                        bagGold = 1;
                    }
                    // Counts 3 and 7 go to signInFor with a watch-video prompt and a 188 or 888
                    // reward instead of an immediate grant.
                    if (bagGold == 3) {
                        XDDInfoActivity.signInFor(activity, "观看视频领取礼包", "+188", 188,
                                "立即观看");

                    } else if (bagGold == 7) {
                        XDDInfoActivity.signInFor(activity, "观看视频开启宝箱", "+888", 888,
                                "立即观看");

                    } else {
                        // Example: a count of 4 gives 9 + 40 = 49, which is passed both to
                        // setGoldCount and to sendGoldRewardFor.
                        int bagGoldSum = 9 + (bagGold * 10);
                        Logger.log("金豆为: " + bagGoldSum + "  day： " + bagGold);
                        XDDInfoActivity.setGoldCount(activity, bagGoldSum);
                        XDDInfoActivity.sendGoldRewardFor(activity, bagGoldSum);//增加金币

                    }

                } else {
                    activity.showToast("今日已经签到完成");
                }

                // Position is counted back from the end: with 8 items this refreshes item 3.
                adapter.updateItem(adapter.getItemCount() - 5);
                break;
            // Each game item opens its own activity with a plain Intent carrying no extras.
            case R.id.layout_game_1:
                intent = new Intent(activity, GameCaiActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.layout_game_2:
                intent = new Intent(activity, GameCircleActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_sign:
                intent = new Intent(activity, GameSmashEggActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.layout_game_3:
                intent = new Intent(activity, GameTreeActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_share://分享
            {
                List<String> mData = adapter.getData();
                // An empty list skips the refresh; when item 0 holds the extract_award text, item
                // 1 is refreshed instead of item 0.
                if (mData.size() > 0) {
                    if (mData.get(0).equals(activity.getResources().getString(R.string.extract_award))) {
                        adapter.updateItem(1);
                    } else {
                        adapter.updateItem(0);
                    }
                }

                // Shares pass a fixed 50 to setGoldCount before the share bean, with origin 2,
                // goes to shareToWxListener.
                XDDInfoActivity.setGoldCount(activity, 50);
                ShareToWxBean bean = new ShareToWxBean(1);
                bean.setOrigin(2);
                activity.shareToWxListener(bean);
            }
            break;
            case R.id.tv_see_ad: {
                // The ad item passes 100 to setGoldCount; unlike the record path, no
                // sendGoldRewardFor call is made here.
                XDDInfoActivity.setGoldCount(activity, 100);
                // Hands a PlayEveryDayMVBean(28) to EventBus.getDefault().post before item 0 is refreshed.
                EventBus.getDefault().post(new PlayEveryDayMVBean(28));
                adapter.updateItem(0);
            }
            break;
            default:
                break;
        }
    }

}
