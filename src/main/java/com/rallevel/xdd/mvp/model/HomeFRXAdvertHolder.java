/*
 * Wraps a TTFeedAd in an ExchangeItem so the ad can sit in the same adapter list as the other
 * rows.
 */
package com.rallevel.xdd.mvp.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.core.xdd.ui.adapter.item.ExchangeItem;

/**
 * A feed ad among the joke rows of the home feed.
 */
public class HomeFRXAdvertHolder extends ExchangeItem {
    public TTFeedAd ad;

    public void setAd(TTFeedAd ad) {
        this.ad = ad;
    }
}
