/*
 * Holds the XDDInfoActivity for the confirm button of GameNewAdverBackDialog; its click handler
 * takes no action.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.XDDInfoActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

public class XddAdverConfirmListener implements GameNewAdverBackDialog.onConfirmClickListener {
    public final XDDInfoActivity activity;

    public XddAdverConfirmListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
