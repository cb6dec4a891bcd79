/*
 * Connects a LoanFragRevAdapter.BannerHolder to its inflated layout. The constructor finds the two
 * text views and the seven day boxes in source, gives each box its check listener and fills the
 * holder's days array; unbind undoes all of it. The day views are kept in fields so that unbind
 * can take their listeners off again. unbind may be called only once.
 */
package com.rallevel.xdd.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.listeners.LoanBannerDay1CheckListener;
import app.ui.listeners.LoanBannerDay2CheckListener;
import app.ui.listeners.LoanBannerDay3CheckListener;
import app.ui.listeners.LoanBannerDay4CheckListener;
import app.ui.listeners.LoanBannerDay5CheckListener;
import app.ui.listeners.LoanBannerDay6CheckListener;
import app.ui.listeners.LoanBannerDay7CheckListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;

/**
 * Binds LoanFragRevAdapter.BannerHolder (ButterKnife finds it by this name): the two balance texts
 * and the seven sign-in days, each day with its check listener, kept here so unbind can detach it.
 */
public class LoanFragRevAdapter$BannerHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public LoanFragRevAdapter.BannerHolder target;

  public View viewDay1;
  public View viewDay2;
  public View viewDay3;
  public View viewDay4;
  public View viewDay5;
  public View viewDay6;
  public View viewDay7;

  @UiThread
  public LoanFragRevAdapter$BannerHolder_ViewBinding(LoanFragRevAdapter.BannerHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or its view has another type,
    // so every id here must be in the layout.
    target.txDou = Utils.findRequiredViewAsType(source, R.id.tx_dou, "field 'txDou'", TextView.class);
    target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
    // Each day box gets its own listener, which carries this binding and the holder.
    view = Utils.findRequiredView(source, R.id.cb_day1, "method 'OnCheckChanger'");
    viewDay1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay1CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day2, "method 'OnCheckChanger'");
    viewDay2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay2CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day3, "method 'OnCheckChanger'");
    viewDay3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay3CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day4, "method 'OnCheckChanger'");
    viewDay4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay4CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day5, "method 'OnCheckChanger'");
    viewDay5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay5CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day6, "method 'OnCheckChanger'");
    viewDay6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay6CheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb_day7, "method 'OnCheckChanger'");
    viewDay7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoanBannerDay7CheckListener(this, target));
    // The same seven boxes again in day order, so days[0] is day 1; any nulls would be dropped
    // from the array.
    target.days = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb_day1, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day2, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day3, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day4, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day5, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day6, "field 'days'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_day7, "field 'days'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragRevAdapter.BannerHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared from this point on.
    this.target = null;

    target.txDou = null;
    target.txMoney = null;
    target.days = null;

    ((CompoundButton) viewDay1).setOnCheckedChangeListener(null);
    // Each listener is taken off its box before the reference is dropped, so the boxes no longer
    // call into the holder.
    viewDay1 = null;
    ((CompoundButton) viewDay2).setOnCheckedChangeListener(null);
    viewDay2 = null;
    ((CompoundButton) viewDay3).setOnCheckedChangeListener(null);
    viewDay3 = null;
    ((CompoundButton) viewDay4).setOnCheckedChangeListener(null);
    viewDay4 = null;
    ((CompoundButton) viewDay5).setOnCheckedChangeListener(null);
    viewDay5 = null;
    ((CompoundButton) viewDay6).setOnCheckedChangeListener(null);
    viewDay6 = null;
    ((CompoundButton) viewDay7).setOnCheckedChangeListener(null);
    viewDay7 = null;
  }
}
