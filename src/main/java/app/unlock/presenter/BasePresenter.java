/*
 * The MVP base: a presenter keeps an optional view and a CompositeDisposable and turns Rx requests
 * into callbacks. send with an observer subscribes on the io scheduler and delivers on the main
 * thread; fetch wraps that in an observer that passes failures to onError; the HttpResult overload
 * of send builds on fetch and splits answers by status code. A message reaches the screen only
 * between attachView and detachView, and one arriving outside that span is dropped.
 */
package app.unlock.presenter;

import app.core.base.listener.AdListener;
import app.network.api.RetrofitClient;
import app.network.callback.BaseObserver;

import com.rallevel.model.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view while it is attached, and the requests it started: they run to their end even
 * when the view goes (a report sent as a screen closes still arrives).
 */
public class BasePresenter<V extends BaseView> implements AdListener {
    /**
     * Null before attachView and after detachView, which is why onError checks it.
     */
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** What a presenter does with the answer of a request that succeeded. */
    public interface Answer<T> {
        void accept(T data);
    }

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

    /** An ad the presenter's loaders show was clicked: the click is booked for its ad id. */
    @Override
    public void onClick(String advertKey) {
        // A lambda cannot stand for the BaseObserver class, so it is taken as an Answer and this
        // picks the HttpResult overload: a success is ignored, while a non-200 status still
        // reaches onError.
        send(RetrofitClient.getInstance().clickAdvert(advertKey), data -> {
        });
    }

    /** Sends a request on the io thread; its answer goes to the observer on the main thread. */
    public final <T> void send(Observable<T> request, BaseObserver<T> observer) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Sends a request; its answer goes to done, the message of a failure to onError. */
    public final <T> void fetch(Observable<T> request, Answer<T> done) {
        send(request, new BaseObserver<T>(this) {
            @Override
            public void onData(T data) {
                done.accept(data);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure carries no status, so -1 is passed as the code; a null exception
                // message becomes the text "null".
                BasePresenter.this.onError(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** Sends a backend request: the data of a 200 answer goes to done, any other answer to onError. */
    public final <T> void send(Observable<HttpResult<T>> request, Answer<T> done) {
        fetch(request, result -> {
            // For example, status 200 hands getData() to done, while status 401 sends 401 and
            // getMsg() to onError, and done is not called.
            if (result.getStatusCode() == 200) {
                done.accept(result.getData());
            } else {
                onError(result.getStatusCode(), result.getMsg());
            }
        });
    }
}
