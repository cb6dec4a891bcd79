/*
 * The presenter for the unlock screen. Each report goes through the HttpResult overload of send,
 * which ignores a successful answer and passes a failure status or message to onError.
 */
package app.unlock.presenter;

import app.network.api.RetrofitClient;

/**
 * Reports the unlock splash ad to the backend: a click as a record of its act, a show as a
 * lighten record.
 */
public class UnlockPresenter extends BasePresenter<UnlockView> {

    public void reportClick(String coin, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(coin, actId, jokeId, jokeType, jokeDeIn), data -> {
        });
    }

    public void onShow() {
        send(RetrofitClient.getInstance().getLightorRestart(), data -> {
        });
    }
}
