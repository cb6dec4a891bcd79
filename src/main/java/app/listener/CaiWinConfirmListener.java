/*
 * Handles the win dialog's confirm button by calling GameCaiActivity.loadGameAdOn with true; the
 * fail dialog's confirm listener passes false instead.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

public class CaiWinConfirmListener implements GameNewWinDialog.onConfirmClickListener {
    public final GameCaiActivity activity;

    public CaiWinConfirmListener(GameCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameCaiActivity.loadGameAdOn(activity, true);
    }
}
