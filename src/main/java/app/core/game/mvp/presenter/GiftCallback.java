package app.core.game.mvp.presenter;

import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

/**
 * The smash-egg game's presenter: books the game's acts with their coins.
 */
public class GiftCallback extends BasePresenter<BaseView> {

    public void submit(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
        });
    }
}
