/*
 * Cancel handler for LoanFragment's GameWinDialog: it loads the top ad with a null argument, then
 * reports the fragment's won gold to the presenter.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameWinDialog;

public class LoanCancelClickListener implements GameWinDialog.onCancelClickListener {

    public final LoanFragment fragment;

    public LoanCancelClickListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoanFragment.loadTopAdOf(fragment, null);
        // Appending "" turns the gold value into its text form.
        fragment.presenter.reportWonGold(LoanFragment.getGoldOf(fragment) + "");
    }
}
