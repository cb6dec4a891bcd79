/*
 * Turns the doubling button of the sign-in reward dialog into the start of the main screen's
 * reward video.
 */
package app.core.main;

import android.view.View;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.widget.GameWinDialog;

/**
 * "金豆翻倍" on the sign-in reward: plays the reward video that doubles it.
 */
public class WinConfirmListener implements GameWinDialog.onConfirmClickListener {
    public final MainActivity activity;

    public WinConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Goes through the static starter with the activity as its context.
        MainActivity.startRewardVideo(activity);
    }
}
