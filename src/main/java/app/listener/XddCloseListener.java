/*
 * Click listener that finishes the XDDInfoActivity it was created with, closing that screen
 * whichever view it is attached to.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.XDDInfoActivity;

public class XddCloseListener implements View.OnClickListener {
    public final XDDInfoActivity activity;

    public XddCloseListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
