/*
 * Connects a story screen's views to fields on StoryActivity and attaches six click listeners,
 * then undoes all of it on unbind. The constructor looks up each required view in source by id and
 * casts it where the field needs a specific widget type. Views that get a listener are also kept
 * in this object's fields, so unbind can detach those listeners later. Each listener receives both
 * this binding and the activity. unbind works once; a second call throws.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listener.BackClickListener;
import app.listener.BigShareClickListener;
import app.listener.FooterClickListener;
import app.listener.HeaderClickListener;
import app.listener.ShareClickListener;
import app.listener.StoryControlClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks bindings that have already been cleared.
   */
  public StoryActivity activity;

  /**
   * This and the next five fields hold the views that have click listeners; back, header and
   * footer have no activity field, so these are their only references.
   */
  public View shareView;

  public View storyControlView;

  public View bigShareView;

  public View headerView;

  public View backView;

  public View footerView;

  @UiThread
  public StoryActivity_ViewBinding(final StoryActivity activity, View source) {
    this.activity = activity;

    View view;
    // Butterknife's findRequiredView throws if the id is missing from source, and the quoted
    // description names the field in that error.
    view = Utils.findRequiredView(source, R.id.view_useful, "field 'viewUseful'");
    activity.viewUseful = view;
    view = Utils.findRequiredView(source, R.id.view_conetnt, "field 'viewConetnt'");
    activity.viewConetnt = view;
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    // The view is looked up once and then cast to Button; the untyped view is kept for the
    // listener and for unbind.
    activity.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new ShareClickListener(this, activity));
    activity.txStoryState = Utils.findRequiredViewAsType(source, R.id.tx_story_state, "field 'txStoryState'", TextView.class);
    activity.txStoryUserful = Utils.findRequiredViewAsType(source, R.id.tx_story_userful, "field 'txStoryUserful'", TextView.class);
    activity.txStoryContent = Utils.findRequiredViewAsType(source, R.id.tx_story_content, "field 'txStoryContent'", TextView.class);
    activity.storyBigback = Utils.findRequiredViewAsType(source, R.id.story_bigback, "field 'storyBigback'", ImageView.class);
    activity.parentContent = Utils.findRequiredViewAsType(source, R.id.parent_content, "field 'parentContent'", LinearLayout.class);
    activity.txStoryReSource = Utils.findRequiredViewAsType(source, R.id.tx_story_re_source, "field 'txStoryReSource'", TextView.class);
    // This view is bound to a field and also gets its own listener, like the share buttons.
    view = Utils.findRequiredView(source, R.id.story_control, "field 'storyControl' and method 'onClick'");
    activity.storyControl = Utils.castView(view, R.id.story_control, "field 'storyControl'", ImageView.class);
    storyControlView = view;
    view.setOnClickListener(new StoryControlClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.big_share, "field 'bigShare' and method 'onClick'");
    activity.bigShare = Utils.castView(view, R.id.big_share, "field 'bigShare'", Button.class);
    bigShareView = view;
    view.setOnClickListener(new BigShareClickListener(this, activity));
    activity.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", ImageView.class);
    activity.bigBackParent = Utils.findRequiredViewAsType(source, R.id.big_bg_parent, "field 'bigBackParent'", RelativeLayout.class);
    activity.storyInfoParent = Utils.findRequiredViewAsType(source, R.id.story_info_parent, "field 'storyInfoParent'", RelativeLayout.class);
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.story_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new HeaderClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.story_footer, "method 'onClick'");
    footerView = view;
    view.setOnClickListener(new FooterClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryActivity activity = this.activity;
    // The activity is read into a local first so that clearing this.activity before the field
    // resets still leaves it reachable.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.viewUseful = null;
    activity.viewConetnt = null;
    activity.btnShare = null;
    activity.txStoryState = null;
    activity.txStoryUserful = null;
    activity.txStoryContent = null;
    activity.storyBigback = null;
    activity.parentContent = null;
    activity.txStoryReSource = null;
    activity.storyControl = null;
    activity.bigShare = null;
    activity.floatButton = null;
    activity.bigBackParent = null;
    activity.storyInfoParent = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that point back to this binding and the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    storyControlView.setOnClickListener(null);
    storyControlView = null;
    bigShareView.setOnClickListener(null);
    bigShareView = null;
    backView.setOnClickListener(null);
    backView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
