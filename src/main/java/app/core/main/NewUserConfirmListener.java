/*
 * Turns the confirm click of the new-user dialog into an event on the default EventBus.
 */
package app.core.main;

import android.view.View;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.widget.GameNewOneDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The new user takes the red packet: posts true, on which the main screen signs in with WeChat.
 */
public class NewUserConfirmListener implements GameNewOneDialog.onConfirmClickListener {
    public final MainActivity activity;

    public NewUserConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Posts a bare Boolean, not an event type of its own, so every subscriber on the default
        // bus that takes a Boolean receives it.
        EventBus.getDefault().post(Boolean.TRUE);
    }
}
