/*
 * Binds the image tab's three views and the refresh button by ID, routes taps on f_refresh through
 * XddHomeImgClickListener, and undoes all of it in unbind.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.XddHomeImgClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XDDHomeImgFragement_ViewBinding implements Unbinder {
    public XDDHomeImgFragement target;

    public View frefreshView;

    @UiThread
    public XDDHomeImgFragement_ViewBinding(XDDHomeImgFragement
                                                   target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the layout has no view with that ID or the view has
        // another type, so a mismatched layout fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_fragment_rec, "field 'mRecyclerView'", RecyclerView.class);
        target.mHomeBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_banner_rec,"field 'mHomeBannerRecyclerView'",RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.f_refresh, "field " +
                "'mFRefresh' and method 'onClick'");
        target.mFRefresh = Utils.castView(view, R.id.f_refresh, "field 'mFRefresh'", ImageView.class);
        // Kept so unbind can remove the click listener after the target fields are nulled.
        frefreshView = view;
        view.setOnClickListener(new XddHomeImgClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        XDDHomeImgFragement target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mHomeBannerRecyclerView = null;
        target.refreshLayout = null;
        target.mFRefresh = null;

        // Removing the listener drops its references to this binding and the fragment.
        frefreshView.setOnClickListener(null);
        frefreshView = null;
    }
}
