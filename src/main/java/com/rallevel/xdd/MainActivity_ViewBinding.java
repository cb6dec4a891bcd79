/*
 * The constructor looks up three fields of MainActivity by id and hooks a listener on each of the
 * three tab buttons. It keeps the button views so that unbind() can detach those listeners later.
 * unbind() may run only once: it clears the target's fields, removes the listeners and drops its
 * own references, and a second call throws.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener.MainHomeCheckListener;
import app.listener.MainLoanCheckListener;
import app.listener.MainMyCheckListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.widget.CustomScrollViewPager;

/**
 * Binds MainActivity's tab bar, root and pager, and sends each tab's check change to
 * onCheckChange.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; that null test is what makes a second unbind fail.
   */
  public MainActivity target;

  /**
   * Kept only so that unbind() can detach their listeners.
   */
  public View homeView;
  public View loanView;
  public View mynView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mGroup'", RadioGroup.class);
    target.mainParent = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'mainParent'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'mViewPager'", CustomScrollViewPager.class);
    // Each tab view must be a CompoundButton, since it is cast to one, and each gets its own
    // listener holding both this binding and the target.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onCheckChange'");
    homeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MainHomeCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_loan, "method 'onCheckChange'");
    loanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MainLoanCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_myn, "method 'onCheckChange'");
    mynView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MainMyCheckListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the field can be cleared while the activity is still reachable.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views after unbinding.
    target.mGroup = null;
    target.mainParent = null;
    target.mViewPager = null;

    ((CompoundButton) homeView).setOnCheckedChangeListener(null);
    homeView = null;
    ((CompoundButton) loanView).setOnCheckedChangeListener(null);
    loanView = null;
    ((CompoundButton) mynView).setOnCheckedChangeListener(null);
    mynView = null;
  }
}
