/*
 * Keeps one JSON string under a single key in a private preferences file and reads it back; the
 * reader and writer share only the file name and key constants.
 */
package app.core.base.util;

import android.content.Context;

/**
 * Keeps the ad-id map, as JSON, in the app's private preferences, so a start without the network
 * still has it.
 */
public class IdMapStore {
    public static final String PREFS = "id_map";
    public static final String KEY = "json";

    /** The JSON last written, or "" if none. */
    public static String readJson(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void writeJson(Context context, String json) {
        // apply writes to disk in the background, while a read that follows in the same process
        // already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, json).apply();
    }
}
