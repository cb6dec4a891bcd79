/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the WanderingCubes style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class o extends Sprite {
    public o() {
        super(2, true);
    }
}
