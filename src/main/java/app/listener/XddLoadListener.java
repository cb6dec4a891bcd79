/*
 * Receives the result of a HomeDataCallbacks load for XDDInfoActivity: the loading dialog is
 * dismissed in both cases, and on failure a centered toast with the load_pre_ad_error text shows
 * for 3500.
 */
package app.listener;

import android.view.Gravity;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import com.rallevel.xdd.R;
import com.rallevel.xdd.XDDInfoActivity;

public class XddLoadListener implements HomeDataCallbacks.LoadCallback {
    public final XDDInfoActivity activity;


    public XddLoadListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean loadSuccess) {
        LoadingHelper.create(activity, "正在加载中", 7).dismiss();

        // Unlike TreeLoadListener, failure here has no playable state to restore, so only the
        // toast is shown.
        if (!loadSuccess) {
            ToastHelper.show(activity
                    , activity.getResources().getString(R.string.load_pre_ad_error), 3500, Gravity.CENTER);
        }
    }
}
