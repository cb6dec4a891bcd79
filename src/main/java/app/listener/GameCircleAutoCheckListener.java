/*
 * Watches the auto-spin switch of the wheel; on a check it asks the activity for the next spin.
 */
package app.listener;

import android.widget.CompoundButton;

import com.rallevel.xdd.GameCircleActivity;

/**
 * 自动转: the dialogs read the switch when they close; turning it on also spins now, unless the
 * wheel is already turning.
 */
public class GameCircleAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GameCircleActivity activity;

    public GameCircleAutoCheckListener(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecking needs nothing here; no spin that is running is stopped.
        if (checked) {
            activity.autoPlayNext();
        }
    }
}
