/*
 * Stand-in for Getui's push SDK (a push service that can't be had here). It keeps what the app
 * gives it: the push service and intent service classes, and the aliases bound to this device.
 * initialize() gives the install a client id of its own, kept across starts.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    public static final PushManager instance = new PushManager();

    public String clientId;
    public Class<? extends Service> pushService;
    public Class<? extends Service> intentService;
    public final Set<String> aliases = new LinkedHashSet<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> service) {
        pushService = service;
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientId", null);
        if (clientId == null) {
            // The real SDK gets the client id from Getui's servers; this stub makes a local random
            // UUID instead.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", clientId).apply();
        }
    }

    public void registerPushIntentService(Context context, Class<? extends Service> service) {
        intentService = service;
    }

    /** Null until initialize(). */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias) {
        return aliases.add(alias);
    }

    /**
     * Ignores isSelf and only removes the alias from the local set.
     */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return aliases.remove(alias);
    }
}
