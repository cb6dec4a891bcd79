/*
 * Binds XDDInfoActivity's two ButterKnife fields from a source view at construction and clears
 * them again on unbind.
 */
package com.rallevel.xdd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XDDInfoActivity_ViewBinding implements Unbinder {
  public XDDInfoActivity target;

  @UiThread
  public XDDInfoActivity_ViewBinding(XDDInfoActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.main, "field 'view'");
    target.mHXGameRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_game_xdd, "field 'mHXGameRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XDDInfoActivity target = this.target;
    // A second unbind throws IllegalStateException, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.mHXGameRecyclerView = null;
  }
}
