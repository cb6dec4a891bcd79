/*
 * Looks up the list view and the pull-to-refresh container in source and stores them in
 * SubjectActivity fields. unbind clears both fields again and only works once.
 */
package com.rallevel.xdd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubjectActivity_ViewBinding implements Unbinder {
  public SubjectActivity activity;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity activity, View source) {
    this.activity = activity;

    // This throws if my_recycler_view is missing or is not a RecyclerView.
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeated call fails here instead of silently
    // succeeding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRecyclerView = null;
    activity.refreshLayout = null;
  }
}
