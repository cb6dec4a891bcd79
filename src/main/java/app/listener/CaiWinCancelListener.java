/*
 * Handles the win dialog's cancel button: it clears the current choices, then calls nextCai, then
 * maybeShowInterstitial, always in that order.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

public class CaiWinCancelListener implements GameNewWinDialog.onCancelClickListener {
    public final GameCaiActivity activity;

    public CaiWinCancelListener(GameCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {//过关成功
        activity.resetChoices();
        activity.nextCai();
        activity.maybeShowInterstitial();
    }
}
