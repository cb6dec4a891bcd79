package app.unlock.presenter;

import app.core.base.listener.AdListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached, and the requests it started: they run to their end even
 * when the view goes (a report sent as a screen closes still arrives).
 */
public class BasePresenter<V extends BaseView> implements AdListener {
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onError(int code, String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void onClick(String advertKey) {
    }
}
