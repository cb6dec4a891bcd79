package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

/**
 * Cancel button of the home ad-back dialog: it only resets the fragment's dialog banner.
 */
public class HomeCancelClickListener implements GameAdverBackDialog.onCancelClickListener {

    public final XDDHomeFragment fragment;

    public HomeCancelClickListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        XDDHomeFragment.showBanner(fragment,null);
        // 点击取消按钮
    }
}
