/*
 * An empty started service; onBind returns null, so clients cannot bind to it.
 */
package com.rallevel.xdd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK is given to keep its connection in.
 */
public class GetTuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
