/*
 * Exposes only the main screen's view, and none of the presenter's other methods.
 */
package app.callback;

import app.core.main.mvp.view.MainView;

/**
 * MainPresenterImpl as its ad-map and count observers see it.
 */
public interface AdvertView {
    MainView getMainView();
}
