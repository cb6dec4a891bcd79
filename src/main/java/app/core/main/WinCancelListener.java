/*
 * Handles the cancel-side clicks of the sign-in reward dialog, using the static firstLaunch flag
 * of the egg game to pick which screen the egg button starts.
 */
package app.core.main;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.widget.GameWinDialog;

/**
 * "砸金蛋" on the sign-in reward opens the egg game, through its splash ad until that has been
 * seen; the close mark and the back key only close the dialog.
 */
public class WinCancelListener implements GameWinDialog.onCancelClickListener {
    public final MainActivity activity;

    public WinCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Views other than btn_cancel return at once, so the close mark routed here starts
        // nothing.
        if (view.getId() != R.id.btn_cancel) {
            return;
        }
        // With firstLaunch false the splash screen starts with its ad id and pid as extras; with
        // it true the egg game starts directly.
        if (!GameSmashEggActivity.firstLaunch) {
            Intent intent = new Intent(activity, AdvertSplashActivity.class);
            intent.putExtra("advertId", "27");
            intent.putExtra("pid", 25);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, GameSmashEggActivity.class));
        }
    }
}
