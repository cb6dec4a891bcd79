/*
 * Cancel handler for a LoanFragment GameAdverBackDialog that does nothing on click; the fragment
 * reference is kept but not used here.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class EmptyCancelClickListener implements GameAdverBackDialog.onCancelClickListener {
    public final LoanFragment fragment;

    public EmptyCancelClickListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
