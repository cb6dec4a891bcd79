/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the WanderingCubes style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
    public WanderingCubes() {
        super(2, true);
    }
}
