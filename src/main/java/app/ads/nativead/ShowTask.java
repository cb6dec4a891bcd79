/*
 * Runs on the Timer's background thread and reads the loader's state fresh on each tick, so it
 * notices a release that happens between ticks.
 */
package app.ads.nativead;

import android.view.ViewGroup;

import java.util.TimerTask;

/**
 * Polls for AdBannerLoader.show(): once the banner's view exists it is shown in the container on
 * the UI thread, and the polling stops. It also stops once the loader is released.
 */
public class ShowTask extends TimerTask {
    public final AdBannerLoader loader;
    public final ViewGroup container;
    public final AdBannerLoader.DrawCallback callback;

    public ShowTask(AdBannerLoader loader, ViewGroup container, AdBannerLoader.DrawCallback callback)
    {
        this.loader = loader;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdLoader adLoader = loader.adLoader;
        if(adLoader == null || loader.getActivity() == null)
        {
            // Without an AdLoader or an activity nothing can be shown, so the polling ends.
            cancel();
        }
        else if(adLoader.getView() != null)
        {
            // Cancelling before posting keeps a later tick from queuing a second show; the show
            // itself runs on the UI thread because it touches views.
            cancel();
            loader.getActivity().runOnUiThread(() -> loader.show(container, callback));
        }
    }
}
