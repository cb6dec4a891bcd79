/*
 * Reacts to screen broadcasts for one BaseActivity. Screen-on sets BaseActivity's static screen
 * flag and logs it, and screen-off calls the activity's initViews. Any other action is ignored,
 * and screen-off never clears the flag here.
 */
package app.unlock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.unlock.util.Logger;

import com.rallevel.baselib.base.BaseActivity;

public class ScreenStateReceiver extends BroadcastReceiver {

    public final BaseActivity activity;

    public ScreenStateReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            BaseActivity.setScreenOn(true);
            Logger.log("baseActivity: " + BaseActivity.isScreenOn());

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            //屏幕灭屏
            Logger.log("接收到熄屏幕数据");
            activity.initViews();
        }
    }
}
