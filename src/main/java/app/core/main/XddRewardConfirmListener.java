/*
 * Handles the confirm click of the joke detail's reward dialog: it clears the activity's dialog
 * reference, signals a balance refresh on the default EventBus and starts the idiom game.
 */
package app.core.main;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.XDDInfoActivity;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.widget.GameAdverBackDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The share reward dialog of the joke detail was confirmed: the dialog may be made again, the
 * balance is read again, and the idiom game opens.
 */
public class XddRewardConfirmListener implements GameAdverBackDialog.onConfirmClickListener {
    public final XDDInfoActivity activity;

    public XddRewardConfirmListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing the field lets the activity build a new dialog the next time instead of using
        // this one again.
        activity.adverBackDialog = null;
        // Posted before the idiom game starts, so balance screens already subscribed refresh at
        // once.
        EventBus.getDefault().post(new RefreshMyMoneyBean());
        // Starts from the joke detail, which stays below it in the back stack.
        activity.startActivity(new Intent(activity, GameCaiActivity.class));
    }
}
