/*
 * Gets connection changes from NetworkChangeReceiver for the main screen; only a loss shows
 * anything, as a toast on the activity.
 */
package app.core.main;

import com.rallevel.xdd.MainActivity;

import app.unlock.network.NetworkChangeReceiver;

/**
 * Tells the user when the network is lost; its return needs nothing here.
 */
public class NetworkChangeListener implements NetworkChangeReceiver.NetworkChangeListener {
    public final MainActivity activity;

    public NetworkChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A reconnection does nothing, since nothing here tracks the outage.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        activity.showToast("网络连接已断开");
    }
}
