/*
 * When a home item's share control is tapped, shows a SharePopWindow anchored at the bottom,
 * unless DimenUtils.isAllowed() refuses the click.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import app.unlock.util.DimenUtils;

import com.rallevel.xdd.R;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;
import com.rallevel.xdd.widget.SharePopWindow;

public class SharePopClickListener implements View.OnClickListener {
    public final HomeFragRevAdapyer.HomeItemHolder holder;
    public final HomeFragRevAdapyer adapter;
    /**
     * Item view captured at bind time; its iv_share child serves as the anchor instead of the
     * clicked view.
     */
    public final View view;

    public SharePopClickListener(HomeFragRevAdapyer.HomeItemHolder holder, HomeFragRevAdapyer adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (!DimenUtils.isAllowed()) {
            return;
        }
        // The popup's context is the activity of the holder's adapter.
        SharePopWindow popupWindow = new SharePopWindow(HomeFragRevAdapyer.getActivity(this.holder.adapter));
        popupWindow.showAtLocation((View) this.view.findViewById(R.id.iv_share),
                Gravity.BOTTOM, 0, 0);
    }
}
