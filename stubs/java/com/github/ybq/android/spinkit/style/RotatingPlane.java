/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the RotatingPlane style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
    public RotatingPlane() {
        super(1, true);
    }
}
