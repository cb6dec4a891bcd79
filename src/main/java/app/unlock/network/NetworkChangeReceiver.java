/*
 * Tracks connectivity from CONNECTIVITY_ACTION broadcasts. A connected, available Wi-Fi or mobile
 * network sets the static connected flag to true, and a broadcast reporting no connectivity at all
 * sets it to false. Each such change is also passed to the listener, if one is set, from within
 * onReceive.
 */
package app.unlock.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts true, so code that reads it before any broadcast assumes a connection. Being static,
     * it is shared by every receiver instance.
     */
    public static AtomicBoolean connected = new AtomicBoolean(true);

    public interface NetworkChangeListener {
        void onConnected();

        void onDisconnected();
    }

    public NetworkChangeListener listener;

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // 获取联网状态的NetworkInfo对象
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // Other network types, such as Ethernet or Bluetooth, neither set the flag nor
                    // notify the listener.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connected.set(true);
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    // Offline only once no network is left; losing one while another stays up
                    // changes nothing.
                    connected.set(false);
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                }
            }
        }
    }


}
