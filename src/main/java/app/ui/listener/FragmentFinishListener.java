/*
 * Click listener that finishes the activity hosting the held fragment. The fragment must be
 * attached when clicked, since getActivity() returns null otherwise.
 */
package app.ui.listener;

import android.view.View;

import com.rallevel.xdd.mvp.base.BaseTitleFragment;

public class FragmentFinishListener implements View.OnClickListener {
    public final BaseTitleFragment fragment;

    public FragmentFinishListener(BaseTitleFragment baseTitleFragment) {
        this.fragment = baseTitleFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
