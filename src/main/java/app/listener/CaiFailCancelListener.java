/*
 * Handles the cancel button of GameFailDialog by calling resetChoices on the GameCaiActivity it
 * was built with; nothing else happens on this click.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameFailDialog;

public class CaiFailCancelListener implements GameFailDialog.onCancelClickListener {
  public final GameCaiActivity activity;

  public CaiFailCancelListener(GameCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.resetChoices();
  }
}
