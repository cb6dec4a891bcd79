/*
 * Stand-in for the SpinKit loading-indicator library (not served): a progress bar that shows the
 * spinner drawable it is given.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    /**
     * SpinKit's style and colour attributes are not read here, unlike SpinKit.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
