/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the CubeGrid style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class d_2 extends Sprite {
    public d_2() {
        super(9, true);
    }
}
