/*
 * Turns RxJava Observer callbacks into the abstract onData, onFailure and onFinish hooks. Each
 * subscription's Disposable is registered with the AdListener passed to the constructor.
 */
package app.network.callback;

import app.core.base.listener.AdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    public AdListener presenter;

    public abstract void onFinish();

    /*
    收到数据后做的操作
     */
    public abstract void onData(T t);

    /*
    请求失败后做的操作
    */
    public abstract void onFailure(Throwable e);

    public BaseObserver(AdListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    /**
     * RxJava never delivers onComplete after onError, so onFinish does not run when a request
     * fails.
     */
    @Override
    public void onComplete() {
        this.onFinish();
    }

    @Override
    public void onError(Throwable e) {
        this.onFailure(e);
    }

    @Override
    public void onNext(T t) {
        this.onData(t);
    }
}
