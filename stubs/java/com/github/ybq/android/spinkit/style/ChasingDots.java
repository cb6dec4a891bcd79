/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the ChasingDots style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ChasingDots extends Sprite {
    public ChasingDots() {
        super(2, false);
    }
}
