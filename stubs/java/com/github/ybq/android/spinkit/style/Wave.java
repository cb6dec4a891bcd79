/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the Wave style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    public Wave() {
        super(5, true);
    }
}
