/*
 * Returns a stable id for the device: the system's ANDROID_ID when it is set, otherwise a random
 * id generated on first need and stored in private preferences, so every later call returns the
 * same value.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's id, read without the phone permission.
 */
public class DeviceUtil {

    /** Android's id of the device; without one, an id made once and kept in the app's prefs. */
    public static String getPhoneIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("id", null);
        if (id == null) {
            // Dashes are stripped, so the fallback id is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
