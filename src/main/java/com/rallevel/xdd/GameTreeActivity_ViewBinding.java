/*
 * Binds a GameTreeActivity's views from a root view and releases them later: the constructor fills
 * two required layout fields and wires the title-right click, keeping that view so unbind can
 * detach its listener.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listener.GameTreeClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameTreeActivity_ViewBinding implements Unbinder {
  public GameTreeActivity target;

  public View titleRightView;

  @UiThread
  public GameTreeActivity_ViewBinding(final GameTreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a wrong
    // layout fails at bind time.
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
    target.gameTreeParent = Utils.findRequiredViewAsType(source, R.id.game_tree_parent, "field 'gameTreeParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new GameTreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the check above.
    this.target = null;

    target.bottomParent = null;
    target.gameTreeParent = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
