/*
 * Click listener that flips the shared PlayerState.playing flag and passes the new value to the
 * fragment's onPlayToggled, so false becomes true.
 */
package app.ui.listener;

import android.view.View;

import app.store.PlayerState;
import com.rallevel.xdd.mvp.base.BaseTitleFragment;

public class FragmentToggleListener implements View.OnClickListener {
    public final BaseTitleFragment fragment;

    public FragmentToggleListener(BaseTitleFragment baseTitleFragment) {
        this.fragment = baseTitleFragment;
    }

    @Override
    public void onClick(View view) {
        PlayerState.playing = !PlayerState.playing;
        this.fragment.onPlayToggled(PlayerState.playing);
    }
}
