/*
 * Handles the cancel button of GiftDialog by marking GameTreeActivity playable again; nothing else
 * happens on this click.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.widget.GiftDialog;

public class TreeGiftCancelListener implements GiftDialog.onCancelClickListener {
    public final GameTreeActivity activity;

    public TreeGiftCancelListener(GameTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameTreeActivity.setPlayable(activity, true);
    }
}
