/*
 * Reads how many lucky-wheel spins remain and books the coins won, reporting to GameCircleView,
 * and shows on the view any error message it is given.
 */
package app.callback;

import app.core.game.mvp.presenter.GameCircleCallback;
import app.listener.mvp.view.GameCircleView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

/**
 * The lucky wheel's presenter: the spins left today, and the coins of spins, boxes and videos.
 */
public class GameCirclePresenter extends BasePresenter<GameCircleView> implements GameCircleCallback {

    public void requestPlayCount(String actId) {
        send(RetrofitClient.getInstance().getBaseCount(actId), count -> {
            if (view != null) {
                view.hideLoading();
                // The spins left are the limit minus those used: a limit of 5 and act of 2 show 3
                // of 5.
                view.onPlayCount(count.getLimit_count() - count.getAct_count(), count.getLimit_count());
            }
        });
    }

    /** Books an act of the game with its coins. */
    @Override
    public void submitGold(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        // The booked record is ignored, and no view update follows.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
        });
    }

    @Override
    public void onError(int code, String message) {
        if (view != null) {
            view.showError(message);
        }
    }
}
