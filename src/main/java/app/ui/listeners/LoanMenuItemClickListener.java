/*
 * Routes taps on the loan page's menu row the same way the body grid does, but in another order:
 * positions 0 to 2 are Tree, Cai and SmashEgg. Each case checks the game's static firstLaunch
 * flag. While it is false, AdvertSplashActivity opens with that game's advertId and pid; once it
 * is true, the game itself opens. Any other position is ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.ui.adapter.LoadMenuRevAdapter;
import com.rallevel.xdd.ui.adapter.LoanFragRevAdapter;

public class LoanMenuItemClickListener implements LoadMenuRevAdapter.MenuItemClickListener {
    /**
     * Menu holder; its adapter supplies the activity for every Intent.
     */
    public final LoanFragRevAdapter.MenuHolder holder;

    public LoanMenuItemClickListener(LoanFragRevAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        // While a game's flag is unset, the advert splash is opened instead of the game
        switch (position) {
            case 0:
                // Position 0 here is Tree, not Cai as in the body grid, so reordering the menu
                // means moving these cases with it.
                if (!GameTreeActivity.firstLaunch) {
                    // The advertId and pid pairs are the ones
                    // LoanBodyItemClickListener sends for the same game, for example Tree "33"/23.
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "33");
                    intent.putExtra("pid", 23);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameTreeActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
            case 1:
                // Cai sends "9" with pid 26; the advertId travels as a String and the pid as an
                // int.
                if (!GameCaiActivity.firstLaunch) {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "9");
                    intent.putExtra("pid", 26);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameCaiActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
            case 2:
                // SmashEgg sends "27" with pid 25, and this menu has no case for Circle.
                if (!GameSmashEggActivity.firstLaunch) {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "27");
                    intent.putExtra("pid", 25);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameSmashEggActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
        }
    }
}
