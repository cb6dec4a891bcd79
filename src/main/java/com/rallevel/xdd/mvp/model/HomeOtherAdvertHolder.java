/*
 * Holds an ad view that is fixed at construction as an ExchangeItem row.
 */
package com.rallevel.xdd.mvp.model;

import android.view.View;

import app.core.xdd.ui.adapter.item.ExchangeItem;

/**
 * A rendered banner ad among the home tab's rows.
 */
public class HomeOtherAdvertHolder extends ExchangeItem {
    public final View view;
    /**
     * False until setHideBottomInditor(true) is called.
     */
    public boolean hideBottomInditor;

    public HomeOtherAdvertHolder(View view) {
        this.view = view;
    }

    public void setHideBottomInditor(boolean hideBottomInditor) {
        this.hideBottomInditor = hideBottomInditor;
    }
}
