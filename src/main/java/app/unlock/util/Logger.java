/*
 * Writes info and debug lines under one tag; String.valueOf turns a null message into the text
 * "null".
 */
package app.unlock.util;

import android.util.Log;

/**
 * The app's one log: every package's Logger calls come here.
 */
public class Logger {
    public static final String TAG = "xdd";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
