/*
 * Handles the confirm button of GameNewAdverBackDialog by marking GameTreeActivity playable again,
 * the same step the gift-cancel and load-failure paths take.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

public class TreeAdverConfirmListener implements GameNewAdverBackDialog.onConfirmClickListener {
    public final GameTreeActivity activity;

    public TreeAdverConfirmListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        GameTreeActivity.setPlayable(activity, true);
    }
}
