/*
 * Connects MyFragment's layout to its fields and handlers. The constructor looks up each required
 * view by id, stores it in the matching field of the target, and attaches click or checked-change
 * listener objects built from this binding and the target. Each view that gets a listener is also
 * kept in a field here, so unbind can detach it. unbind nulls the target's view fields and those
 * listeners, and may run only once per binding.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.MyFragmentGoMoneyClickListener;
import app.ui.listener2.MyFragmentTakeMoneyClickListener;
import app.ui.listener2.MyFragmentCheckListener1;
import app.ui.listener2.MyFragmentExitLoginClickListener;
import app.ui.listener2.MyFragmentWxPsNewClickListener;
import app.ui.listener2.MyFragmentCheckListener2;
import app.ui.listener2.MyFragmentCheckListener3;
import app.ui.listener2.MyFragmentWxLoginClickListener;
import app.ui.listener2.MyFragmentSwitchToLoginClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;
import com.rallevel.xdd.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as cleared.
     */
    public MyFragment target;

    /**
     * Each of these fields holds a view that was given a listener, so unbind can remove that
     * listener and drop the view.
     */
    public View view2131296527;
    public View view2131296363;
    public View view2131296672;
    public View view2131296437;
    public View view2131296984;
    public View view2131296673;
    public View view2131296674;
    public View view2131296364;
    public View view2131296978;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is looked up first, then
        // cast into the target's field.
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView'", RecyclerView.class);
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
        target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_layout, "field 'noLoginLayout'", LinearLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        target.txUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'txUserName'", TextView.class);
        // The quoted description names the field and method in the error raised when the layout
        // lacks the view.
        view = Utils.findRequiredView(source, R.id.go_money, "field 'goMoney' and method 'OnClick'");
        target.goMoney = Utils.castView(view, R.id.go_money, "field 'goMoney'", Button.class);
        view2131296527 = view;
        view.setOnClickListener(new MyFragmentGoMoneyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.take_money, "field 'takeMoney' and method 'OnClick'");
        target.takeMoney = Utils.castView(view, R.id.take_money, "field 'takeMoney'", Button.class);
        view2131296363 = view;
        view.setOnClickListener(new MyFragmentTakeMoneyClickListener(this, target));
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.my_rgroup, "field 'mGroup'", RadioGroup.class);
        target.myMoney = Utils.findRequiredViewAsType(source, R.id.myMoney, "field 'myMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'OnCheckChange'");
        target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
        view2131296672 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new MyFragmentCheckListener1(this, target));
        view = Utils.findRequiredView(source, R.id.exit_login_text, "field 'exitText' and method 'OnClick'");
        target.exitText = Utils.castView(view, R.id.exit_login_text, "field 'exitText'", TextView.class);
        view2131296437 = view;
        view.setOnClickListener(new MyFragmentExitLoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_wx_ps_new, "field 'tx_wx_ps_new' and method 'OnClick'");
        target.tx_wx_ps_new = Utils.castView(view, R.id.text_wx_ps_new, "field 'tx_wx_ps_new'", TextView.class);
        view2131296984 = view;
        view.setOnClickListener(new MyFragmentWxPsNewClickListener(this, target));
        target.text_userid = Utils.findRequiredViewAsType(source, R.id.text_userid, "field 'text_userid'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ad_frame_layout, "field 'frameLayout'", FrameLayout.class);
        // rb_2 and rb_3 have no field on the target; they are looked up only to attach
        // checked-change listeners.
        view = Utils.findRequiredView(source, R.id.rb_2, "method 'OnCheckChange'");
        view2131296673 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new MyFragmentCheckListener2(this, target));
        view = Utils.findRequiredView(source, R.id.rb_3, "method 'OnCheckChange'");
        view2131296674 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new MyFragmentCheckListener3(this, target));
        view = Utils.findRequiredView(source, R.id.wx_login, "method 'OnClick'");
        view2131296364 = view;
        view.setOnClickListener(new MyFragmentWxLoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.switch_to_login, "method 'OnClick'");
        view2131296978 = view;
        view.setOnClickListener(new MyFragmentSwitchToLoginClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind fails even if
        // clearing stops partway.
        this.target = null;

        target.mRecyclerView = null;
        target.loginLayout = null;
        target.noLoginLayout = null;
        target.userIcon = null;
        target.txUserName = null;
        target.goMoney = null;
        target.takeMoney = null;
        target.mGroup = null;
        target.myMoney = null;
        target.rb1 = null;
        target.exitText = null;
        target.tx_wx_ps_new = null;
        target.text_userid = null;
        target.frameLayout = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // refer to this binding or the fragment.
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        ((CompoundButton) view2131296672).setOnCheckedChangeListener(null);
        view2131296672 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        ((CompoundButton) view2131296673).setOnCheckedChangeListener(null);
        view2131296673 = null;
        ((CompoundButton) view2131296674).setOnCheckedChangeListener(null);
        view2131296674 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
    }
}
