/*
 * Shows a toast at a given gravity with no offset.
 */
package app.unlock.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Shows the message at the given gravity; 2000 ms or more gives the long duration.
     */
    public static void show(Context context, String message, int duration, int gravity) {
        // 1999 gives the short duration and 2000 the long one; the exact time asked for is not
        // kept.
        Toast toast = Toast.makeText(context, message, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
