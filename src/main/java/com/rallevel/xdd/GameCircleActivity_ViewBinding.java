/*
 * Binds GameCircleActivity's layout views into its fields and attaches click listeners to the
 * clock button and the rule text. ButterKnife.bind in the activity's initView builds this class by
 * its name. The constructor looks up every required view by id, and unbind nulls those fields and
 * detaches both listeners.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listener.GameCircleClockClickListener;
import app.listener.GameCircleRuleClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.widget.CirclePanView;
import com.rallevel.xdd.widget.GameProgressBar;

public class GameCircleActivity_ViewBinding implements Unbinder {
  public GameCircleActivity target;

  /**
   * Kept so unbind can detach the clock listener after target.btnClock has been nulled.
   */
  public View btnClockView;

  /**
   * The rule text has no field in the activity, so this is its only reference and is needed for
   * unbind.
   */
  public View ruleView;

  @UiThread
  public GameCircleActivity_ViewBinding(final GameCircleActivity target, View source) {
    this.target = target;

    target.circlePanView = Utils.findRequiredViewAsType(source, R.id.circlePanView, "field 'circlePanView'", CirclePanView.class);
    target.gameProgressBar = Utils.findRequiredViewAsType(source, R.id.gameProgressBar, "field 'gameProgressBar'", GameProgressBar.class);
    target.auToCheck = Utils.findRequiredViewAsType(source, R.id.auto_check, "field 'auToCheck'", Switch.class);
    // This is looked up as a plain View, so no type check is made for it.
    target.toolbarParent = Utils.findRequiredView(source, R.id.title_parent, "field 'toolbarParent'");
    target.menuIconImage = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'menuIconImage'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.gameCircleParent = Utils.findRequiredViewAsType(source, R.id.game_circlr_parent, "field 'gameCircleParent'", RelativeLayout.class);
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
    target.residueNum = Utils.findRequiredViewAsType(source, R.id.residue_num, "field 'residueNum'", TextView.class);
    View view;
    // Missing this id throws at bind time, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_clock, "field 'btnClock' and method 'onClick'");
    target.btnClock = Utils.castView(view, R.id.btn_clock, "field 'btnClock'", ImageView.class);
    btnClockView = view;
    view.setOnClickListener(new GameCircleClockClickListener(this,target));
    // This view is used only for its click listener and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tx_game_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new GameCircleRuleClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCircleActivity target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlePanView = null;
    target.gameProgressBar = null;
    target.auToCheck = null;
    target.toolbarParent = null;
    target.menuIconImage = null;
    target.imgBack = null;
    target.gameCircleParent = null;
    target.bottomParent = null;
    target.residueNum = null;
    target.btnClock = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    btnClockView.setOnClickListener(null);
    btnClockView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
