/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the Pulse style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Pulse extends Sprite {
    public Pulse() {
        super(1, false);
    }
}
