/*
 * Click listener that inverts the shared PlayerState.playing flag before calling the activity's
 * onPlayToggled, so the activity receives the state after the click.
 */
package app.ui.listener;

import android.view.View;

import app.store.PlayerState;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;

public class ToggleFlagListener implements View.OnClickListener {
    public final BaseTitleActivity activity;

    public ToggleFlagListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public void onClick(View view) {
        PlayerState.playing = !PlayerState.playing;
        this.activity.onPlayToggled(PlayerState.playing);
    }
}
