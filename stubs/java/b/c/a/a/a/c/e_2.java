/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the DoubleBounce style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class e_2 extends Sprite {
    public e_2() {
        super(2, false);
    }
}
