/*
 * Reads the day's limit and count for an act and books the game's acts, with the joke fields
 * passed through.
 */
package app.core.game.mvp.presenter;

import app.listener.mvp.view.GameCircleView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

/**
 * The smash-egg game's presenter: the smashes left today, and the game's acts with their coins.
 */
public class GiftCallback extends BasePresenter<GameCircleView> {

    public void requestPlayCount(String actId) {
        send(RetrofitClient.getInstance().getBaseCount(actId), count -> {
            if (view != null) {
                // Left is the limit minus the count: a limit of 5 with 2 played gives 3, and the
                // view gets 3 and 5; a count above the limit gives a negative number.
                view.onPlayCount(count.getLimit_count() - count.getAct_count(), count.getLimit_count());
            }
        });
    }

    public void submit(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
        });
    }
}
