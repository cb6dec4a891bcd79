/*
 * Attaches the home screen's views to the fields of XDDHomeFragment and gives the floating button
 * and both radio buttons their listeners. Three of the views are also kept here so that unbind can
 * detach their listeners. unbind clears the fragment's fields and throws on a second call.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.listener2.HomeClickListener;
import app.ui.listener2.HomeImageCheckListener;
import app.ui.listener2.HomeTextCheckListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;
import com.rallevel.xdd.widget.CustomScrollViewPager;

public class XDDHomeFragment_ViewBinding implements Unbinder {
  public XDDHomeFragment target;

  /**
   * These fields hold the three views that received listeners, so unbind can remove them.
   */
  public View floatButtonView;

  public View rbImageView;

  public View rbTextView;

  @UiThread
  public XDDHomeFragment_ViewBinding(final XDDHomeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws IllegalStateException if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.go_gamecai, "field 'floatButton' and method 'onClick'");
    target.floatButton = Utils.castView(view, R.id.go_gamecai, "field 'floatButton'", ImageView.class);
    floatButtonView = view;
    view.setOnClickListener(new HomeClickListener(this, target));
    target.loanParent = Utils.findRequiredViewAsType(source, R.id.loan_parent, "field 'loanParent'", RelativeLayout.class);
    target.mCcy = Utils.findRequiredViewAsType(source, R.id.mccy, "field 'mCcy'", TextView.class);
    target.mYqs = Utils.findRequiredViewAsType(source, R.id.myq, "field 'mYqs'", TextView.class);
    target.mZjd = Utils.findRequiredViewAsType(source, R.id.myh, "field 'mZjd'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", CustomScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_image, "field 'rbImage' and method 'oncheckChangeListen'");
    target.rbImage = Utils.castView(view, R.id.rb_image, "field 'rbImage'", RadioButton.class);
    rbImageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new HomeImageCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_text, "field 'rbText' and method 'oncheckChangeListen'");
    target.rbText = Utils.castView(view, R.id.rb_text, "field 'rbText'", RadioButton.class);
    rbTextView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new HomeTextCheckListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    XDDHomeFragment target = this.target;
    // A second call sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatButton = null;
    target.loanParent = null;
    target.mCcy = null;
    target.mYqs = null;
    target.mZjd = null;
    target.mViewPager = null;
    target.rbImage = null;
    target.rbText = null;

    // Listeners are detached before the references are dropped, since nothing here can reach the
    // views afterwards.
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    ((CompoundButton) rbImageView).setOnCheckedChangeListener(null);
    rbImageView = null;
    ((CompoundButton) rbTextView).setOnCheckedChangeListener(null);
    rbTextView = null;
  }
}
