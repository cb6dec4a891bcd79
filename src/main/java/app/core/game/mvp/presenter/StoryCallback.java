package app.core.game.mvp.presenter;

import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

/**
 * The story player's presenter: books the listening, and clicks on its ads.
 */
public class StoryCallback extends BasePresenter<BaseView> {

    /** Books a story listened to for a while. */
    public void refresh() {
        send(RetrofitClient.getInstance().getSpekFinishB(), data -> {
        });
    }

    public void report(String adTag) {
        onClick(adTag);
    }
}
