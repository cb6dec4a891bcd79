/*
 * On a successful loan data load it refreshes the presenter's list with fixed arguments and
 * redraws adapter row 2. On failure it shows load_error as a centered toast. The loading dialog is
 * dismissed first in both cases.
 */
package app.ui.listener2;

import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.R;
import com.rallevel.xdd.ui.fragments.LoanFragment;

public class LoanRefreshCallback implements HomeDataCallbacks.LoadCallback {
    public final LoanFragment fragment;

    public LoanRefreshCallback(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result) {
        LoadingHelper.create(fragment.getActivity(), "正在加载中", 7).dismiss();
        if (result) {
            fragment.presenter.refreshList("100", String.valueOf(12), "", "", true);
            // Only position 2 is notified, so the other rows are not rebound here.
            LoanFragment.getAdapterOf(fragment).notifyItemChanged(2);
        } else {
            ToastHelper.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.load_error), 3500,
                    Gravity.CENTER);
        }
    }
}
