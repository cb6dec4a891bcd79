/*
 * Reacts to the home data load. On success it marks the fragment's mv state checked and asks the
 * presenter to refresh; on failure it shows the load_error string as a centered toast with the
 * value 3500.
 */
package app.ui.listener2;

import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.R;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;

/**
 * Handles the home data load result. The loading dialog is dismissed on both outcomes, before
 * branching.
 */
public class HomeLoadCallback implements HomeDataCallbacks.LoadCallback {

    public final XDDHomeFragment fragment;

    public HomeLoadCallback(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result) {
        LoadingHelper.create(fragment.getActivity(), "正在加载中", 7).dismiss();
        if (result) {
            // The flag is set before refresh, so it is already in place when the presenter
            // reloads.
            XDDHomeFragment.setMvChecked(fragment,true);
            fragment.presenter.refresh();
        } else {
            ToastHelper.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.load_error), 3500,
                    Gravity.CENTER);
        }
    }
}
