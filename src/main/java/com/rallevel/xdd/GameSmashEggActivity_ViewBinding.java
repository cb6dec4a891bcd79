/*
 * Looks up views in an inflated layout, stores them in fields of a smash-egg activity and attaches
 * a click listener to the start button. Unbind later clears those fields and the listener. The
 * constructor must run on the UI thread once the layout exists, and unbind works only once.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SmashEggClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameSmashEggActivity_ViewBinding implements Unbinder {
  public GameSmashEggActivity target;

  public View startSmashEggView;

  @UiThread
  public GameSmashEggActivity_ViewBinding(final GameSmashEggActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarParent = Utils.findRequiredView(source, R.id.toolbar_parent, "field 'toolbarParent'");
    target.menuIconImage = Utils.findRequiredViewAsType(source, R.id.menu_icon_image, "field 'menuIconImage'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
    target.gameEggParent = Utils.findRequiredViewAsType(source, R.id.game_egg_parent, "field 'gameEggParent'", RelativeLayout.class);
    target.txReMainCount = Utils.findRequiredViewAsType(source, R.id.tx_re_main_count, "field 'txReMainCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_smash_egg, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    startSmashEggView = view;
    view.setOnClickListener(new SmashEggClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSmashEggActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbarParent = null;
    target.menuIconImage = null;
    target.imgBack = null;
    target.bottomParent = null;
    target.gameEggParent = null;
    target.txReMainCount = null;

    // Detaching drops the listener, which holds both this binding and the activity.
    startSmashEggView.setOnClickListener(null);
    startSmashEggView = null;
  }
}
