package app.unlock.presenter;

import app.network.api.RetrofitClient;
import app.network.callback.BaseObserver;

import com.rallevel.model.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the unlock splash ad to the backend: a click as a record of its act, a show as a
 * lighten record.
 */
public class UnlockPresenter extends BasePresenter<UnlockView> {

    public void reportClick(String coin, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(coin, actId, jokeId, jokeType, jokeDeIn));
    }

    public void onShow() {
        send(RetrofitClient.getInstance().getLightorRestart());
    }

    public final <T> void send(Observable<HttpResult<T>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HttpResult<T>>(this) {
                    @Override
                    public void onData(HttpResult<T> result) {
                        if (result.getStatusCode() != 200) {
                            UnlockPresenter.this.onError(result.getStatusCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        UnlockPresenter.this.onError(-1, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
