/*
 * Reads and writes strings in one SharedPreferences file through ApiConfig.APP_CONTEXT, which
 * App.onCreate sets, so it works only after that.
 */
package app.unlock.util;

import android.content.Context;

import app.network.api.ApiConfig;

/**
 * A process-wide key-value store in the app's private "kv_store" file, safe to use from worker
 * threads.
 */
public class KeyValueStore {

    public static String get(String key) {
        // An absent key gives null.
        return ApiConfig.APP_CONTEXT.getSharedPreferences("kv_store", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(String key, String value) {
        // apply() writes to disk in the background, but a get that follows already sees the new
        // value.
        ApiConfig.APP_CONTEXT.getSharedPreferences("kv_store", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
