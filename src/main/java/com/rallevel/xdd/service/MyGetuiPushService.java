/*
 * An empty started service whose onBind returns null, so no client can bind.
 */
package com.rallevel.xdd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK is given to hand its messages to.
 */
public class MyGetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
