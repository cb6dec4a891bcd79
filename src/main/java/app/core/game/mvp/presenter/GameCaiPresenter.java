/*
 * Each method sends one request through the shared Retrofit client by the base presenter's send;
 * only loadCai passes its reply on, while the coin and unlock requests ignore theirs.
 */
package app.core.game.mvp.presenter;

import app.listener.mvp.view.GameCaiView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

/**
 * The idiom game's presenter: pages of questions from the idiom store, the coins of right answers
 * and videos, and the unlock of a question by a video after a wrong answer.
 */
public class GameCaiPresenter extends BasePresenter<GameCaiView> {

    public void loadCai(int page, int count) {
        send(RetrofitClient.getInstance().getGameCai(page, count), bean -> {
            // The view may have gone while the request was in flight, so the page is dropped when
            // it is null.
            if (view != null) {
                view.showCai(bean);
            }
        });
    }

    public void submit(String gold, String actId) {
        // Only the coin amount and act id vary; the joke fields stay empty and the flag stays
        // false.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, "", "", false), record -> {
        });
    }

    public void unlock() {
        send(RetrofitClient.getInstance().getIdiomFailedRecord(), record -> {
        });
    }
}
