/*
 * Looks up the recommendation screen's views in a root view, stores five of them in fields of
 * RecommandFragment, and attaches listeners to eleven checkable views and one confirm button. The
 * constructor must run on the UI thread after the layout is inflated. Its check and click views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * reverses every step and can run only once, because it throws when the target is already cleared.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.listener2.RecommandMoneyOneCheckListener;
import app.ui.listener2.RecommandMoneyTwoCheckListener;
import app.ui.listener2.RecommandClickListener;
import app.ui.listener2.RecommandOneCheckListener;
import app.ui.listener2.RecommandTwoCheckListener;
import app.ui.listener2.RecommandThreeCheckListener;
import app.ui.listener2.RecommandFourCheckListener;
import app.ui.listener2.RecommandFiveCheckListener;
import app.ui.listener2.RecommandSixCheckListener;
import app.ui.listener2.RecommandLongOneCheckListener;
import app.ui.listener2.RecommandLongTwoCheckListener;
import app.ui.listener2.RecommandLongThreeCheckListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;

public class RecommandFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null value marks the bindings as
   * cleared.
   */
  public RecommandFragment target;

  /**
   * Each checkN field keeps the view found for one listener so that unbind can remove that
   * listener; these views are not stored in the fragment.
   */
  public View checkOne;

  public View checkTwo;

  public View checkThree;

  public View checkFour;

  public View checkFive;

  public View checkSix;

  public View checkSeven;

  public View checkEight;

  public View checkNine;

  public View checkTen;

  public View checkEleven;

  public View clickTarget;

  @UiThread
  public RecommandFragment_ViewBinding(final RecommandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has another type, so a layout mismatch fails here instead of
    // leaving a null field.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.txHowMuch = Utils.findRequiredViewAsType(source, R.id.txHowMuch, "field 'txHowMuch'", TextView.class);
    target.txHowLong = Utils.findRequiredViewAsType(source, R.id.txHowLong, "field 'txHowLong'", TextView.class);
    target.groupHowMuch = Utils.findRequiredViewAsType(source, R.id.groupHowMuch, "field 'groupHowMuch'", RadioGroup.class);
    target.getGroupHowLong = Utils.findRequiredViewAsType(source, R.id.getGroupHowLong, "field 'getGroupHowLong'", RadioGroup.class);
    // Only the presence of the view is checked here; the cast below throws ClassCastException
    // unless the view with this id is a CompoundButton. Each listener gets both this binding and
    // the fragment.
    view = Utils.findRequiredView(source, R.id.getRecommandOne, "method 'OnCheckChange'");
    checkOne = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandOneCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.getRecommandTwo, "method 'OnCheckChange'");
    checkTwo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandTwoCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.getRecommandThree, "method 'OnCheckChange'");
    checkThree = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandThreeCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.getRecommandFour, "method 'OnCheckChange'");
    checkFour = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandFourCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.getRecommandFive, "method 'OnCheckChange'");
    checkFive = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandFiveCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.getRecommandSix, "method 'OnCheckChange'");
    checkSix = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandSixCheckListener(this, target));
    // From here the field numbering no longer follows the ids: checkSeven to checkNine hold
    // longOne to longThree, and checkTen and checkEleven hold moneyOne and moneyTwo.
    view = Utils.findRequiredView(source, R.id.longOne, "method 'OnCheckChange'");
    checkSeven = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandLongOneCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.longTwo, "method 'OnCheckChange'");
    checkEight = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandLongTwoCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.longThree, "method 'OnCheckChange'");
    checkNine = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandLongThreeCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.moneyOne, "method 'OnCheckChange'");
    checkTen = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandMoneyOneCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.moneyTwo, "method 'OnCheckChange'");
    checkEleven = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RecommandMoneyTwoCheckListener(this, target));
    // The confirm button only needs to be a plain View, because it takes a click listener rather
    // than a checked-change listener.
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'OnClick'");
    clickTarget = view;
    view.setOnClickListener(new RecommandClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandFragment target = this.target;
    // Target is read and cleared before anything else, so a second unbind throws instead of
    // running on half-cleared state. For example, the first call sets target to null, and the next
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not touch them.
    target.txTitle = null;
    target.txHowMuch = null;
    target.txHowLong = null;
    target.groupHowMuch = null;
    target.getGroupHowLong = null;

    ((CompoundButton) checkOne).setOnCheckedChangeListener(null);
    // The listener is detached before the reference is dropped, because once the field is null
    // this object can no longer reach the view.
    checkOne = null;
    ((CompoundButton) checkTwo).setOnCheckedChangeListener(null);
    checkTwo = null;
    ((CompoundButton) checkThree).setOnCheckedChangeListener(null);
    checkThree = null;
    ((CompoundButton) checkFour).setOnCheckedChangeListener(null);
    checkFour = null;
    ((CompoundButton) checkFive).setOnCheckedChangeListener(null);
    checkFive = null;
    ((CompoundButton) checkSix).setOnCheckedChangeListener(null);
    checkSix = null;
    ((CompoundButton) checkSeven).setOnCheckedChangeListener(null);
    checkSeven = null;
    ((CompoundButton) checkEight).setOnCheckedChangeListener(null);
    checkEight = null;
    ((CompoundButton) checkNine).setOnCheckedChangeListener(null);
    checkNine = null;
    ((CompoundButton) checkTen).setOnCheckedChangeListener(null);
    checkTen = null;
    ((CompoundButton) checkEleven).setOnCheckedChangeListener(null);
    checkEleven = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
