/*
 * Handles the fail dialog's confirm button by calling GameCaiActivity.loadGameAdOn with false; the
 * win dialog's confirm listener makes the same call with true.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameFailDialog;

public class CaiFailConfirmListener implements GameFailDialog.onConfirmClickListener {
  public final GameCaiActivity activity;

  public CaiFailConfirmListener(GameCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {//广告
    GameCaiActivity.loadGameAdOn(activity, false);
  }
}
