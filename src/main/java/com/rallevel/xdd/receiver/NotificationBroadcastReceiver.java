/*
 * Listens for the action that its own PendingIntent carries and turns it into a NotificationEvent
 * on the default EventBus.
 */
package com.rallevel.xdd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.base.model.NotificationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on the app's notification: posts NotificationEvent, which brings the main screen back.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * NotificationService sets this action on its click intent, so both sides must use this
     * constant.
     */
    public static final String ACTION_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first, so a null action is ignored instead of throwing.
        if (ACTION_CLICKED.equals(intent.getAction())) {
            EventBus.getDefault().post(new NotificationEvent());
        }
    }
}
