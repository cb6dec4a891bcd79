/*
 * Receives the result of a HomeDataCallbacks load for GameTreeActivity: the loading dialog is
 * dismissed in both cases, and on failure the game is made playable again and an error toast
 * appears.
 */
package app.listener;

import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.R;

public class TreeLoadListener implements HomeDataCallbacks.LoadCallback {
    public final GameTreeActivity activity;


    public TreeLoadListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean loadSuccess) {
        // Dismissed before checking the result, so the loading dialog never stays up after either
        // outcome.
        LoadingHelper.create(activity, "正在加载中", 7).dismiss();

        // Only failure needs recovery: playability is restored so the player can go on, and the
        // load_pre_ad_error text shows centered for 3500.
        if (!loadSuccess) {
            GameTreeActivity.setPlayable(activity, true);
            ToastHelper.show(activity
                    , activity.getResources().getString(R.string.load_pre_ad_error), 3500, Gravity.CENTER);
        }
    }
}
