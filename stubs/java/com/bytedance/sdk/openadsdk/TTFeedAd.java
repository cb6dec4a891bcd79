/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a feed ad is a video ad whose
 * video is a plain coloured placeholder view, with a short description.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    public static final int IMAGE_MODE_VIDEO = 5;

    public final FrameLayout adView;

    public TTFeedAd(Context context) {
        adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        TextView label = new TextView(context);
        label.setText("视频广告");
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 48, 24, 48);
        adView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    /**
     * Fixed text here, and below always video mode with no images, while the SDK gives each ad's
     * own.
     */
    public String getDescription() {
        return "一条广告";
    }

    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public View getAdView() {
        return adView;
    }
}
