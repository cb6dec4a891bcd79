/*
 * Static helpers that share one Random: a time-based debounce, random numbers and digit strings,
 * and a dp-to-pixel conversion.
 */
package app.unlock.util;

import android.content.Context;

import java.util.Random;

public class DimenUtils {
    /** Shortest time between two allowed calls. */
    public static final long MIN_INTERVAL_MS = 1000;
    public static long lastAllowedTime;

    /**
     * A debounce: false while the last allowed call is less than MIN_INTERVAL_MS ago, so an
     * event that arrives twice (an ad's close) is handled once.
     */
    public static synchronized boolean isAllowed() {
        long now = System.currentTimeMillis();
        // A refused call leaves lastAllowedTime alone: a call allowed at 5000 ms is followed by a
        // refusal at 5600 and another allowed call at 6000.
        if (now - lastAllowedTime < MIN_INTERVAL_MS) return false;
        lastAllowedTime = now;
        return true;
    }

    public static final Random random = new Random();

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // min 3 and max 5 give nextInt(3), which is 0 to 2, so the result is 3 to 5; a max below
        // min makes nextInt throw.
        return min + random.nextInt(max - min + 1);
    }

    /** A string of the given count of random digits. */
    public static String createPrefix(int length) {
        StringBuilder prefix = new StringBuilder();
        for (int i = 0; i < length; i++) {
            prefix.append(random.nextInt(10));
        }
        return prefix.toString();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
