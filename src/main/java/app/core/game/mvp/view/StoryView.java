/*
 * Single callback through which the story player gets a loaded story from its presenter.
 */
package app.core.game.mvp.view;

import app.unlock.presenter.BaseView;

import com.rallevel.model.bean.StoryInfo;

/**
 * The story player, as StoryCallback drives it.
 */
public interface StoryView extends BaseView {
    void showStory(StoryInfo story);
}
