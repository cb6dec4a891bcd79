/*
 * Its onReceive ignores every intent; subclasses can override it and onNetworkStateChanged.
 */
package app.unlock.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiverBase extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public void onNetworkStateChanged() {
        throw null;
    }
}
