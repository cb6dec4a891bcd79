/*
 * Thin presenter that only passes an ad id to the base presenter's click booking.
 */
package app.core.game.mvp.presenter;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

/**
 * The game-entry splash screen's presenter: books a click on its ad.
 */
public class AdvertCallback extends BasePresenter<BaseView> {

    public void report(String advertId) {
        onClick(advertId);
    }
}
