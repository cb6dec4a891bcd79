/*
 * Binds a LabelActivity's list, refresh layout and floating button from a root view; the button
 * view is kept so unbind can remove its click listener after nulling the target's fields, and a
 * second unbind call throws.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.LabelFloatClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LabelActivity_ViewBinding implements Unbinder {
  public LabelActivity target;

  public View floatButtonView;

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped here
    // and cast on the next line.
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatButton' and method 'onClick'");
    // castView throws if the view at this id is not an ImageView.
    target.floatButton = Utils.castView(view, R.id.float_button, "field 'floatButton'", ImageView.class);
    floatButtonView = view;
    view.setOnClickListener(new LabelFloatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.floatButton = null;

    // Removing the listener drops the view's reference to the listener, which holds this binding
    // and the activity.
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
  }
}
