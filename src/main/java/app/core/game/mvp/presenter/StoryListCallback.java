/*
 * Loads the stories of a tag or of a subject a page at a time through the base presenter's fetch,
 * and both paths meet in showPage; submit books the screen's acts.
 */
package app.core.game.mvp.presenter;

import app.core.game.mvp.view.StoryListView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

import com.rallevel.model.bean.LabelInfo;

/**
 * The tag and subject screens' presenter: their stories a page at a time.
 */
public class StoryListCallback extends BasePresenter<StoryListView> {
    /**
     * Every page request asks for this many stories, for tags and subjects alike.
     */
    public static final int PAGE_SIZE = 10;

    /** Page page (from 1) of the stories under tag id. */
    public void loadLabelPage(int id, int page) {
        // The lambda keeps the page that was asked for and passes it on with the reply, so page 2
        // of a tag brings stories 11 to 20 and the view learns which page they are.
        fetch(RetrofitClient.getInstance().getLabelInfo(id, page, PAGE_SIZE), info -> showPage(info, page));
    }

    /** Page page (from 1) of the stories in subject id. */
    public void loadSubjectPage(int id, int page) {
        fetch(RetrofitClient.getInstance().getSubjectInfo(id, page, PAGE_SIZE), info -> showPage(info, page));
    }

    /**
     * Shared by both loaders; the reply must carry a list and a page count.
     */
    public void showPage(LabelInfo info, int page) {
        if (view != null) {
            // The view gets the page beside pageCount, so when page equals pageCount it knows that
            // no more pages follow.
            view.showPage(info.getList(), page, info.getPageCount());
        }
    }

    /** Books an act of the screen (the wake ad it opens). */
    public void submit(String actId) {
        send(RetrofitClient.getInstance().commonRecord("", actId, "", "", false), record -> {
        });
    }
}
