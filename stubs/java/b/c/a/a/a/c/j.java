/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the Pulse style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class j extends Sprite {
    public j() {
        super(1, false);
    }
}
