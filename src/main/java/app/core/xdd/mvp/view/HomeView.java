/*
 * Contract for the home tab and the joke pages; the two load callbacks have empty defaults, so
 * each screen overrides only the one it uses.
 */
package app.core.xdd.mvp.view;

import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.unlock.presenter.BaseView;

import java.util.List;

/**
 * The home tab and its joke pages, as HomePresenter drives them; each takes the list it shows.
 */
public interface HomeView extends BaseView {
    /**
     * HomePresenter sends its request errors here.
     */
    void showToast(String text);

    /** The home tab's rows were read again. */
    default void onListLoaded(List<ExchangeItem> list, int listSize) {
    }

    /** A page of jokes was added to the list, of pageCount pages. */
    default void onPageLoaded(List<ExchangeItem> list, int pageCount) {
    }
}
