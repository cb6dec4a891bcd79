package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.HomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

/**
 * Cancel button of the home ad-back dialog: it only clears the fragment's dialog reference.
 */
public class HomeCancelClickListener implements GameAdverBackDialog.onCancelClickListener {

    public final HomeFragment fragment;

    public HomeCancelClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.setDialog(fragment,null);
        // 点击取消按钮
    }
}
