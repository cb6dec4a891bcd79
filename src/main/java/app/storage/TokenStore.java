/*
 * Stores a single token string under one key in a private SharedPreferences file, reached through
 * a lazily created shared instance.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存用户的token
 */
public class TokenStore {
    public String cacheName = "service_cache";

    public static TokenStore instance;

    public TokenStore(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        }
    }

    public SharedPreferences preferences;
    /**
     * Builds the instance from the application context, so the stored singleton does not keep the
     * caller's Activity alive.
     */
    public static TokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new TokenStore(context.getApplicationContext());
        }

        return instance;
    }


    public void setToken(String token) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("app_token",token);
        // commit() writes to disk synchronously on the calling thread, unlike apply().
        edit.commit();
    }

    public String getToken(){
        // Falls back to an empty string when no token has been saved under the key.
        return  preferences.getString("app_token","");
    }
}
