package com.rallevel.xdd.mvp.model;

import app.core.xdd.ui.adapter.item.ExchangeItem;

/**
 * The banner row of the home feed: the strip of the daily video, the share, the sign-in chest and
 * the games.
 */
public class HomeXXDBannerHolder extends ExchangeItem {
}
