/*
 * Holds the back view from construction until unbind(), which may run only once and throws on a
 * second call.
 */
package com.rallevel.xdd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listener.SpecialClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SpecialActivity's click handler to its back arrow.
 */
public class SpecialActivity_ViewBinding implements Unbinder {
  public SpecialActivity target;

  public View backView;

  @UiThread
  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    // A missing special_back id fails here; the listener is given both the binding and the
    // activity.
    View view = Utils.findRequiredView(source, R.id.special_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new SpecialClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
