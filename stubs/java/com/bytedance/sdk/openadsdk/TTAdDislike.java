/*
 * Stand-in for the ad SDK (an ad service that can't be had here): the answer of an ad's dislike
 * choice (see TTNativeExpressAd's close mark).
 */
package com.bytedance.sdk.openadsdk;

/**
 * Only the callback is kept here; the SDK's interface also shows its dislike dialog.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String reason);

        void onCancel();
    }
}
