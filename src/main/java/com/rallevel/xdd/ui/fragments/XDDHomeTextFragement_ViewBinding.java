/*
 * Binds the text tab's feed list and refresh layout by ID when created, and nulls both on unbind.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XDDHomeTextFragement_ViewBinding implements Unbinder {
    public XDDHomeTextFragement target;

    @UiThread
    public XDDHomeTextFragement_ViewBinding(XDDHomeTextFragement
                                                   target, View source) {
        this.target = target;

        // Each lookup throws when the layout has no view with that ID or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_fragment_rec, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XDDHomeTextFragement target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
