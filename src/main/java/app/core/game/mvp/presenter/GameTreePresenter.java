/*
 * Books each act of the money tree with its coins and ignores the reply, so nothing on screen
 * waits for it.
 */
package app.core.game.mvp.presenter;

import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

/**
 * The money tree's presenter: books the shakes and videos with their coins.
 */
public class GameTreePresenter extends BasePresenter<BaseView> {

    public void submit(String gold, String actId) {
        // The joke fields stay empty and the flag false for every tree act.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, "", "", false), record -> {
        });
    }
}
