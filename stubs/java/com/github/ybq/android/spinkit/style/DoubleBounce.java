/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the DoubleBounce style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class DoubleBounce extends Sprite {
    public DoubleBounce() {
        super(2, false);
    }
}
