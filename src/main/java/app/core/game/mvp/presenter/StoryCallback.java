/*
 * Loads one story into the player, books a listening and the screen's acts, and passes ad clicks
 * to the base presenter; only loadStory talks back to the view.
 */
package app.core.game.mvp.presenter;

import app.core.game.mvp.view.StoryView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

/**
 * The story player's presenter: the story, the booking of the listening, and clicks on its ads.
 */
public class StoryCallback extends BasePresenter<StoryView> {

    public void loadStory(int id) {
        // Uses fetch, the base presenter's other request path, instead of send; the story reaches
        // the view only while the view is attached.
        fetch(RetrofitClient.getInstance().getStoryInfo(id), story -> {
            if (view != null) {
                view.showStory(story);
            }
        });
    }

    /** Books a story listened to for a while. */
    public void refresh() {
        // The reply is ignored; the call only books the listening.
        send(RetrofitClient.getInstance().getSpekFinishB(), data -> {
        });
    }

    public void report(String adTag) {
        // The tag goes unchanged to the base presenter's click booking.
        onClick(adTag);
    }

    /** Books an act of the screen (the wake ad it opens). */
    public void submit(String actId) {
        send(RetrofitClient.getInstance().commonRecord("", actId, "", "", false), record -> {
        });
    }
}
