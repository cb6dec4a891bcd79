package app.listener;

import android.view.View;

import app.unlock.util.Logger;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.widget.GameNewWinDialog;

/**
 * 取消按钮点击监听
 */
public class GameCircleCancelDialogListener implements GameNewWinDialog.onCancelClickListener {
    public final GameCircleActivity activity;
    public final boolean boxMode;

    public GameCircleCancelDialogListener(GameCircleActivity gameCircleActivity, boolean boxMode) {
        this.activity = gameCircleActivity;
        this.boxMode = boxMode;
    }

    @Override public void onClick(View view) {
        Logger.log("我这个时候的次数: " + GameCircleActivity.getPlayCount(activity));

        // The flag is the win's closeRotate: after a spin the full-screen ad may show. A box's win
        // (false) clears the treasure flag and submits its "50" with 20.
        if (boxMode) {
            activity.tryShowAutoAd();
        } else {
            GameCircleActivity.setAdPending(activity,false);
            Logger.log("我进行了宝箱提交");
            GameCircleActivity.getPresenter(activity).submitGold("50", String.valueOf(20),"","",false);
        }

        // This runs after either branch, so it sees the treasure state the branch left. Auto-play
        // needs the box checked and no active treasure.
        if(activity.auToCheck.isChecked() && !GameCircleActivity.isAdPending(activity)) {
            activity.autoPlayNext();
        }

    }
}
