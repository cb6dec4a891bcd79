/*
 * Gives the observers in this package only the parts of the main presenter they use, so they hold
 * no wider reference to it.
 */
package app.callback;

import app.core.main.mvp.view.MainView;

/**
 * MainPresenterImpl as the request observers of this package see it: where errors go, the
 * sign-in steps it goes on with, and its view.
 */
public interface XddView {
    void showError(String message);

    /** A WeChat user new to the backend: books the sign-in coins, which binds the openId. */
    void signInWx(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn, String openId, String refreshToken);

    /** A WeChat user signing in again: gets the session token of the device and openId. */
    void loginWithToken(String devNum, String openId, String refreshToken, String token);

    /**
     * The view may be null, as MainPresenterImpl's own null checks allow.
     */
    MainView getMainView();
}
