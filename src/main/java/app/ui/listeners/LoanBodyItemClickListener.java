/*
 * Routes taps on the loan page's game grid, where positions 0 to 3 map to the Cai, Circle, Tree
 * and SmashEgg games. For each game, its static firstLaunch flag decides between
 * AdvertSplashActivity with that game's advertId and pid extras and the game activity itself. The
 * holder's adapter supplies the activity, and any other position does nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.ui.adapter.LoanBodyRevAdapter;
import com.rallevel.xdd.ui.adapter.LoanFragRevAdapter;

public class LoanBodyItemClickListener implements LoanBodyRevAdapter.BodyItemClickListener {
    /**
     * Holder whose adapter gives the activity used both as the Intent context and to start every
     * screen.
     */
    public final LoanFragRevAdapter.BodyHolder holder;

    public LoanBodyItemClickListener(LoanFragRevAdapter.BodyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        // While a game's flag is unset, the advert splash is opened instead of the game
        switch (position) {
            case 0:
                // For example, tapping position 0 while GameCaiActivity.firstLaunch is false sends
                // advertId "9" with pid 26 to the splash; once the flag is true, GameCaiActivity
                // opens with no extras.
                if (!GameCaiActivity.firstLaunch) {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    // advertId goes in as a String and pid as an int; a reader using the other
                    // type's getter would get null or its default instead.
                    intent.putExtra("advertId", "9");
                    intent.putExtra("pid", 26);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameCaiActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
            // Each game's advertId and pid pair is the one LoanMenuItemClickListener sends
            // for the same game, for example Cai "9"/26.
            case 1:
                // Circle sends "20" with pid 24, and only this grid reaches Circle, since the menu
                // listener has no Circle case.
                if (!GameCircleActivity.firstLaunch) {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "20");
                    intent.putExtra("pid", 24);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameCircleActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
            case 2:
                // Tree sends "33" with pid 23 here, and SmashEgg below sends "27" with pid 25.
                if (!GameTreeActivity.firstLaunch) {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "33");
                    intent.putExtra("pid", 23);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                } else {
                    Intent intent = new Intent(LoanFragRevAdapter.getActivity(holder.adapter), GameTreeActivity.class);
                    LoanFragRevAdapter.getActivity(holder.adapter).startActivity(intent);
                }
                break;
            case 3:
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
