/*
 * Confirm handler for a GameAdverBackDialog shown from a LoanFragment: a click opens
 * GameCircleActivity from the fragment's host activity.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class CircleClickListener implements GameAdverBackDialog.onConfirmClickListener {

    public final LoanFragment fragment;

    public CircleClickListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read twice and both calls must be non-null, so the fragment has to be
        // attached when the click arrives.
        Intent intent = new Intent(fragment.getActivity(), GameCircleActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
