/*
 * Implements GameAdverBackDialog's confirm-click callback for MyFragment, keeping the fragment
 * passed to its constructor.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class MyFragmentConfirmListener implements GameAdverBackDialog.onConfirmClickListener {

    public final MyFragment fragment;

    public MyFragmentConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
