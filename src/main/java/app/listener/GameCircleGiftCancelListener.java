/*
 * Handles the close of the wheel's gift dialog, reading the auto-spin switch at that moment.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GiftDialog;

/**
 * 红包关闭: with auto-play on, the next spin starts.
 */
public class GameCircleGiftCancelListener implements GiftDialog.onCancelClickListener {
    public final GameCircleActivity activity;

    public GameCircleGiftCancelListener(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The switch is read at the close, so a change made while the dialog was open counts.
        if (activity.auToCheck.isChecked()) {
            activity.autoPlayNext();
        }
    }
}
