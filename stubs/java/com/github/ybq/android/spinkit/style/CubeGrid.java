/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the CubeGrid style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class CubeGrid extends Sprite {
    public CubeGrid() {
        super(9, true);
    }
}
