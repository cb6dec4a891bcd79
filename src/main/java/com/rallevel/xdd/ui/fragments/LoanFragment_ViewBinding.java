/*
 * Butter Knife binding for LoanFragment: the constructor finds four views in the given root view
 * and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.xdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoanFragment_ViewBinding implements Unbinder {
  public LoanFragment target;

  @UiThread
  public LoanFragment_ViewBinding(LoanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the given class, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_loan_content, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loalRroup, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.loanParent = Utils.findRequiredViewAsType(source, R.id.loan_parent, "field 'loanParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // IllegalStateException.
    LoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.txTitle = null;
    target.loanParent = null;
  }
}
