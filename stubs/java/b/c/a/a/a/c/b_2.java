/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the Circle style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class b_2 extends Sprite {
    public b_2() {
        super(12, false);
    }
}
