/*
 * Forwards a banner's errors and clicks to the presenter's AdListener, and marks the
 * AdBannerLoader loaded when its view is ready, without passing the view on.
 */
package app.ads.nativead;

import android.view.View;


import app.core.base.listener.AdListener;

/**
 * Events of a banner that AdBannerLoader shows in its own container or through show().
 */
public class BannerAdListener implements AdLoader.LoadCallback {
    public final AdBannerLoader loader;
    public final AdListener listener;
    public final String adId;

    public BannerAdListener(AdBannerLoader loader, AdListener listener, String adId)
    {
        this.loader = loader;
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        if(listener != null) listener.onError(code, message);
    }

    @Override
    public void onViewReady(View view) {
        // Only the flag is set; the view argument is not used here.
        loader.setLoaded(true);
    }

    @Override
    public void onMessage(String message) {
        // A click is reported under the banner's ad key.
        if(listener != null) listener.onClick(adId);
    }
}
