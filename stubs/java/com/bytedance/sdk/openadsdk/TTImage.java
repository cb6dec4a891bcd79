/*
 * Stand-in for the ad SDK (an ad service that can't be had here): an image of a feed ad. The
 * placeholder feed ads show a view of their own instead, so their image lists are empty.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public class TTImage {
    public final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
