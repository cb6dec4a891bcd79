/*
 * Implements the ad banner loader's draw callback so that each draw event resets drawing on the
 * back dialog fetched from the held XDDInfoActivity.
 */
package app.listener;

import app.ads.nativead.AdBannerLoader;
import com.rallevel.xdd.XDDInfoActivity;

public class ActivityDrawCallback implements AdBannerLoader.DrawCallback {
    public final XDDInfoActivity activity;

    public ActivityDrawCallback(XDDInfoActivity xDDInfoActivity) {
        this.activity = xDDInfoActivity;
    }

    @Override
    public void onDraw() {
        XDDInfoActivity.getAdverBackDialog(this.activity).resetDraw();
    }
}
