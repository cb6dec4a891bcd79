/*
 * Cancel-click handler for the home fragment's GameAdverBackDialog that only shows the banner
 * again, passing null as the second argument, and starts no activity.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class HomeCancelListener implements GameAdverBackDialog.onCancelClickListener {


    public final XDDHomeFragment fragment;

    public HomeCancelListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        XDDHomeFragment.showBanner(fragment, null);
    }
}
