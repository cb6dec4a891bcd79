package app.core.game.mvp.view;

import app.unlock.presenter.BaseView;

import com.rallevel.model.bean.StoryTable;

import java.util.List;

/**
 * A paged list of stories (a tag's or a subject's), as StoryListCallback drives it.
 */
public interface StoryListView extends BaseView {
    /** Page page (from 1) of pageCount has come. */
    void showPage(List<StoryTable> stories, int page, int pageCount);
}
