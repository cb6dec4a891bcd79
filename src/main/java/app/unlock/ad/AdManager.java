/*
 * An eagerly created single instance that gives each caller a TTAdNative for the context it
 * passes.
 */
package app.unlock.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Hands out the ad SDK's loaders.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * A new loader is built on every call; nothing is cached or shared between callers.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
