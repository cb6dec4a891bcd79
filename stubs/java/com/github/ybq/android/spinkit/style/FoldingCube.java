/*
 * Stand-in for the SpinKit loading-indicator library (not served), under its own name:
 * the FoldingCube style.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FoldingCube extends Sprite {
    public FoldingCube() {
        super(4, true);
    }
}
