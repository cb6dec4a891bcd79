/*
 * Turns the continue click of the doubled-reward dialog into an event on the default EventBus for
 * the screens that show the balance.
 */
package app.core.main;

import android.view.View;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.widget.GameAdverBackDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * "继续" on the doubled reward: the balance is shown again with the reward in it.
 */
public class RewardConfirmListener implements GameAdverBackDialog.onConfirmClickListener {
    public final MainActivity activity;

    public RewardConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The empty RefreshMyMoneyBean is only a signal; its subscribers read the balance again on
        // their own.
        EventBus.getDefault().post(new RefreshMyMoneyBean());
    }
}
