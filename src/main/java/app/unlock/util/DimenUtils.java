package app.unlock.util;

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
        if (now - lastAllowedTime < MIN_INTERVAL_MS) return false;
        lastAllowedTime = now;
        return true;
    }
}
