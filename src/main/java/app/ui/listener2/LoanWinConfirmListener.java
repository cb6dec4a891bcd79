/*
 * Confirm handler for LoanFragment's GameWinDialog: it loads the bottom ad with a null argument,
 * then shows a video ad through the fragment with the fixed arguments 199 and "13".
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameWinDialog;

public class LoanWinConfirmListener implements GameWinDialog.onConfirmClickListener {

    public final LoanFragment fragment;

    public LoanWinConfirmListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoanFragment.loadBottomAdOf(fragment,null);
        LoanFragment.showVideoAdOf(fragment,199,"13");
    }
}
