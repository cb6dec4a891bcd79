/*
 * Adds nothing to LinearLayoutManager; its one-argument constructor gives the default vertical,
 * top-to-bottom layout.
 */
package com.rallevel.xdd.ui.adapter.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of the home feed.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
