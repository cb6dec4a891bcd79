/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the Circle style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    public Circle() {
        super(12, false);
    }
}
