/*
 * Callbacks for the play count, an error message and the end of loading, on top of BaseView.
 */
package app.listener.mvp.view;

import app.unlock.presenter.BaseView;

/**
 * The lucky wheel, as GameCirclePresenter drives it.
 */
public interface GameCircleView extends BaseView {
    /** Spins left today, and the day's limit. */
    void onPlayCount(int left, int limit);

    void showError(String message);

    void hideLoading();
}
