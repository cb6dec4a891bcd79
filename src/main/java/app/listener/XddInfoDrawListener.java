/*
 * Draw callback for SelfNativeAdLoader bound to XDDInfoActivity; onDraw takes no action, so draw
 * notifications change nothing.
 */
package app.listener;

import com.rallevel.xdd.XDDInfoActivity;

import app.ads.nativead.SelfNativeAdLoader;

public class XddInfoDrawListener implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final XDDInfoActivity activity;

    public XddInfoDrawListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
    }
}
