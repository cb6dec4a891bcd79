/*
 * On each start command, builds a low-importance notification, calls startForeground with it and
 * returns START_STICKY so the system recreates the service after killing it. Tapping the
 * notification sends a broadcast to NotificationBroadcastReceiver instead of opening an activity
 * directly.
 */
package com.rallevel.xdd.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.rallevel.xdd.R;
import com.rallevel.xdd.receiver.NotificationBroadcastReceiver;

/**
 * Keeps the app in the foreground with a notification of its own; a tap on it brings the main
 * screen back.
 */
public class NotificationService extends Service {
    public static final String CHANNEL_ID = "AppForegroundNotificationId";
    /**
     * startForeground needs a non-zero id; every start reuses this id, so a later start replaces
     * the notification instead of adding one.
     */
    public static final int NOTIFICATION_ID = 2;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent click = new Intent(this, NotificationBroadcastReceiver.class);
        click.setAction(NotificationBroadcastReceiver.ACTION_CLICKED);
        // The receiver checks only the action; this extra is not read there.
        click.putExtra("type", 1);
        // FLAG_IMMUTABLE is required when targeting Android 12 or later; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent with request code 1.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_running))
                .setSmallIcon(R.drawable.tcmax_logo_no_background_icon)
                .setContentIntent(pendingIntent);
        // Channels exist only from Android 8.0; creating one again with the same id only updates
        // it, so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        // Must be called soon after the service is started in the foreground, or the system stops
        // the app.
        startForeground(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }
}
