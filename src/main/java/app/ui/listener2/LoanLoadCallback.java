/*
 * Handles the loan data load result. It dismisses the loading dialog and hands the stored token to
 * the presenter when both exist. Only on failure does it show the load_error toast.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.core.base.auth.TokenHolder;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.R;
import com.rallevel.xdd.ui.fragments.LoanFragment;

public class LoanLoadCallback implements HomeDataCallbacks.LoadCallback {

    public final LoanFragment fragment;

    public LoanLoadCallback(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result) {
        LoadingHelper.create(fragment.getActivity(), "正在加载中", 7).dismiss();
        // The token is bound whatever the result; the bind is skipped when the presenter is null
        // or the token is null or empty.
        if (fragment.presenter != null && !TextUtils.isEmpty(TokenHolder.token)) {
            fragment.presenter.bindToken(TokenHolder.token);
        }
        if (!result) {
            ToastHelper.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.load_error), 3500,
                    Gravity.CENTER);
        }
    }
}
