/*
 * Handles the end of a reward-video load started from the wheel screen. The loading dialog is
 * dismissed first, then the result is checked.
 */
package app.listener;

import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.R;

/**
 * The wheel's reward video: its reward comes with the AdverdialogBean of its close; a video that
 * can't be had is told in a toast.
 */
public class GameCircleRewardAdCallback implements HomeDataCallbacks.LoadCallback {
    public final GameCircleActivity activity;

    public GameCircleRewardAdCallback(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // This runs before the success check, so both outcomes reach this dismiss call.
        LoadingHelper.create(activity, "正在加载中", 7).dismiss();
        if (!success) {
            // On failure, the message comes from the load_pre_ad_error string resource and is
            // shown centred. A successful load shows nothing here.
            ToastHelper.show(activity, activity.getResources().getString(R.string.load_pre_ad_error), 3500, Gravity.CENTER);
        }
    }
}
