/*
 * Routes one banner's events three ways: errors and clicks to the presenter's AdListener, the
 * ready view and a dismissal to the caller's AdBannerLoader.LoadCallback, and the loaded flag to
 * the loader.
 */
package app.ads.nativead;

import android.view.View;


import app.core.base.listener.AdListener;

/**
 * Events of a banner that AdBannerLoader hands to its caller: the rendered view goes to
 * onViewReady, a dislike to onClose.
 */
public class BannerLoadCallback implements AdLoader.LoadCallback {
    public final AdBannerLoader loader;
    public final AdListener listener;
    public final AdBannerLoader.LoadCallback callback;
    public final String adId;

    public BannerLoadCallback(AdBannerLoader loader, AdListener listener, AdBannerLoader.LoadCallback callback, String adId)
    {
        this.loader = loader;
        this.listener = listener;
        this.callback = callback;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        if(listener != null) listener.onError(code, message);
    }

    @Override
    public void onViewReady(View view) {
        // The flag is set before the caller is told, so a caller that checks the loader from
        // onViewReady finds it loaded.
        loader.setLoaded(true);
        if(callback != null) callback.onViewReady(view);
    }

    @Override
    public void onDismissed() {
        if(callback != null) callback.onClose();
    }

    @Override
    public void onMessage(String message) {
        // The message text is dropped; only the key given at construction is reported.
        if(listener != null) listener.onClick(adId);
    }
}
