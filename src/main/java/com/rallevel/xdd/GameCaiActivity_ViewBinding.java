/*
 * Binds GameCaiActivity's layout views into the activity's fields and attaches listeners to the
 * four check boxes and the rule text. The constructor looks up each required view by id in source.
 * The five views that get listeners are also kept in this object's own fields, because unbind
 * nulls the activity's fields first and still has to detach those listeners. unbind may run only
 * once, since a second call throws.
 */
package com.rallevel.xdd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.GameCaiCk1Listener;
import app.listener.GameCaiCk2Listener;
import app.listener.GameCaiCk3Listener;
import app.listener.GameCaiCk4Listener;
import app.listener.GameCaiRuleClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameCaiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public GameCaiActivity target;

  /**
   * Own reference to the ck1 view, so unbind can clear its listener after target.ck1 has been
   * nulled.
   */
  public View ck1View;

  public View ck2View;

  public View ck3View;

  public View ck4View;

  public View txGameRuleView;

  @UiThread
  public GameCaiActivity_ViewBinding(final GameCaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain every id used here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, which is why the description string names
    // both of them for the error message.
    view = Utils.findRequiredView(source, R.id.ck1, "field 'ck1' and method 'onCheckChange'");
    target.ck1 = Utils.castView(view, R.id.ck1, "field 'ck1'", CheckBox.class);
    // The listener gets both this binding and the activity. ck2 to ck4 below repeat the same three
    // steps with their own listener classes.
    ck1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameCaiCk1Listener(this,target));
    view = Utils.findRequiredView(source, R.id.ck2, "field 'ck2' and method 'onCheckChange'");
    target.ck2 = Utils.castView(view, R.id.ck2, "field 'ck2'", CheckBox.class);
    ck2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameCaiCk2Listener(this,target));
    view = Utils.findRequiredView(source, R.id.ck3, "field 'ck3' and method 'onCheckChange'");
    target.ck3 = Utils.castView(view, R.id.ck3, "field 'ck3'", CheckBox.class);
    ck3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameCaiCk3Listener(this,target));
    view = Utils.findRequiredView(source, R.id.ck4, "field 'ck4' and method 'onCheckChange'");
    target.ck4 = Utils.castView(view, R.id.ck4, "field 'ck4'", CheckBox.class);
    ck4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new GameCaiCk4Listener(this,target));
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
    target.gameBigParent = Utils.findRequiredViewAsType(source, R.id.game_big_parent, "field 'gameBigParent'", RelativeLayout.class);
    target.themeImage = Utils.findRequiredViewAsType(source, R.id.theme_img, "field 'themeImage'", ImageView.class);
    // The rule text follows the same pattern, but with a click listener instead of a check-change
    // listener.
    view = Utils.findRequiredView(source, R.id.tx_game_rule, "field 'txGameRule' and method 'onClick'");
    target.txGameRule = Utils.castView(view, R.id.tx_game_rule, "field 'txGameRule'", TextView.class);
    txGameRuleView = view;
    view.setOnClickListener(new GameCaiRuleClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Nulling the view fields leaves the activity holding no views from this layout after unbind.
    target.recyclerView = null;
    target.ck1 = null;
    target.ck2 = null;
    target.ck3 = null;
    target.ck4 = null;
    target.bottomParent = null;
    target.gameBigParent = null;
    target.themeImage = null;
    target.txGameRule = null;

    ((CompoundButton) ck1View).setOnCheckedChangeListener(null);
    ck1View = null;
    ((CompoundButton) ck2View).setOnCheckedChangeListener(null);
    ck2View = null;
    ((CompoundButton) ck3View).setOnCheckedChangeListener(null);
    ck3View = null;
    ((CompoundButton) ck4View).setOnCheckedChangeListener(null);
    ck4View = null;
    // The listener is detached before the reference is dropped, because afterwards the view could
    // no longer be reached.
    txGameRuleView.setOnClickListener(null);
    txGameRuleView = null;
  }
}
