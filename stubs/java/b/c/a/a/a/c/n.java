/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the ThreeBounce style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class n extends Sprite {
    public n() {
        super(3, false);
    }
}
