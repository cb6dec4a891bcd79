/*
 * Handles the outcome of a home data load reported through HomeDataCallbacks. On success it calls
 * setMvChecked(true) on the fragment and reloads the presenter's data; on failure it shows the
 * net_error string as a centred toast.
 */
package app.ui.listener2;

import android.view.Gravity;

import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import app.ads.nativead.HomeDataCallbacks;

import com.rallevel.xdd.R;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;

public class HomeLoadResultListener implements HomeDataCallbacks.LoadCallback{

    public final XDDHomeFragment fragment;

    public HomeLoadResultListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        // The loading dialog is dismissed before success is checked, on both paths.
        LoadingHelper.create(fragment.getActivity(), "正在加载中", 7).dismiss();
        // setMvChecked runs before loadData, so the flag is already set when the presenter starts
        // reloading.
        if (success) {
            XDDHomeFragment.setMvChecked(fragment, true);
            fragment.presenter.loadData();
        } else {
            ToastHelper.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.net_error),
                    3500, Gravity.CENTER);
        }
    }
}
