package app.listener.mvp.view;

import com.rallevel.model.bean.GameCaiBean;

import app.unlock.presenter.BaseView;

/**
 * The idiom game, as GameCaiPresenter drives it.
 */
public interface GameCaiView extends BaseView {
    /** A page of questions. */
    void showCai(GameCaiBean bean);
}
