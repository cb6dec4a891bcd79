/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the RotatingPlane style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class m extends Sprite {
    public m() {
        super(1, true);
    }
}
