/*
 * Receives the result of the gift interstitial ad for GameSmashEggActivity. On load, it submits
 * through the presenter, if one exists, with "24" as the second argument. It then shows the gift
 * dialog's close control if that dialog is still on screen. On failure, it posts a
 * GiftDialogDismissRunnable to the UI thread.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import app.unlock.util.Logger;
import app.ads.nativead.InterstitialAdLoader;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.widget.GiftDialog;

/**
 * 加载广告的监听
 */
public class GiftAdListener implements InterstitialAdLoader.GiftAdCallback {
    public final GameSmashEggActivity activity;
    public final Dialog dialog;

    public GiftAdListener(GameSmashEggActivity gameSmashEggActivity, Dialog dialog) {
        this.activity = gameSmashEggActivity;
        this.dialog = dialog;

    }

    @Override public void onLoaded(View view) {
        Logger.log("我渲染了gife广告成功");

        // 提交
        if (GameSmashEggActivity.getPresenter(activity) != null) {
            GameSmashEggActivity.getPresenter(activity).submit( "", String.valueOf(24), "", "",false);
        }
        if (dialog != null && dialog.isShowing()) {
            // The dialog must be a GiftDialog whenever it is showing; other types fail this cast.
            GiftDialog giftDialog = (GiftDialog) dialog;
            giftDialog.showClose();
        }

    }

    @Override public void onFailed() {

        activity.runOnUiThread(new GiftDialogDismissRunnable(this));

    }
}
