/*
 * On confirm in MainActivity's reward dialog, drops the activity's reference to that dialog. It
 * then posts a RefreshMyMoneyBean on the default EventBus for its subscribers and opens
 * GameCaiActivity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.widget.GameAdverBackDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 点击确定按钮监听
 */
public class MainAdBackConfirmListener implements GameAdverBackDialog.onConfirmClickListener {
    public final MainActivity activity;

    public MainAdBackConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override public void onClick(View view) {
        activity.rewardDialog = null;
        EventBus.getDefault().post(new RefreshMyMoneyBean());
        Intent i = new Intent(activity, GameCaiActivity.class);
        activity.startActivity(i);
    }
}
