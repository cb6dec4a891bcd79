/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the FadingCircle style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {
    public FadingCircle() {
        super(12, false);
    }
}
