/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the Wave style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class p extends Sprite {
    public p() {
        super(5, true);
    }
}
