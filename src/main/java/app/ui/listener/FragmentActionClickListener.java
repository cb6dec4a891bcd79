/*
 * A plain, undebounced OnClickListener that sends a title fragment's action-view taps to
 * onActionClick, so every tap, however quick, produces a call.
 */
package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleFragment;

/**
 * Forwards any click to the fragment's onActionClick; the view is ignored.
 */
public class FragmentActionClickListener implements View.OnClickListener {
    public final BaseTitleFragment fragment;

    public FragmentActionClickListener(BaseTitleFragment baseTitleFragment) {
        this.fragment = baseTitleFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onActionClick();
    }
}
