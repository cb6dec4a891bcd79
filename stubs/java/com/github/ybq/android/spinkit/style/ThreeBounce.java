/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the ThreeBounce style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    public ThreeBounce() {
        super(3, false);
    }
}
