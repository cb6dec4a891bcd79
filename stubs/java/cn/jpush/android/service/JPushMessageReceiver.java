/*
 * Stand-in for JPush (a push service that can't be had here, see JPushInterface): the receiver
 * that an app declares in its manifest for JPush's messages. JPush hands a custom message over as
 * a broadcast to the app's package, which send does here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** Delivers a custom message to the receiver that the app's manifest declares for it. */
    public static void send(Context context, CustomMessage message) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom messages are dispatched here, while JPush's receiver also passes on
        // notifications, alias results and connection changes.
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
