/*
 * Stand-in for the SpinKit loading-indicator library (not served), under the name the app calls:
 * the FoldingCube style.
 */
package b.c.a.a.a.c;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class g_2 extends Sprite {
    public g_2() {
        super(4, true);
    }
}
