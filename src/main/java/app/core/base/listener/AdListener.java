/*
 * Lets the ad wrappers and request observers report errors and clicks, and register requests,
 * without depending on a concrete presenter.
 */
package app.core.base.listener;

import io.reactivex.disposables.Disposable;

/**
 * What a presenter offers the ad loaders and the request observers it hands out.
 */
public interface AdListener {
    void onError(int code, String message);

    void onClick(String adId);

    /** Keeps a running request so the presenter can cancel it when it is released. */
    void addDisposable(Disposable disposable);
}
