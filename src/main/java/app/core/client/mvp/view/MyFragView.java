/*
 * View contract for the mine tab: the presenter pushes balances and withdrawal results in, and
 * asks the view to keep WeChat tokens or renew tokens and the user, leaving how it does so to the
 * view.
 */
package app.core.client.mvp.view;

import app.unlock.presenter.BaseView;

/**
 * The mine tab, as MyFragPresenter drives it.
 */
public interface MyFragView extends BaseView {
    /** The user's withdrawals so far (which set the next tier) and yuan balance. */
    void refreshBalance(int exMoney, int myMoney);

    /** A withdrawal went through: the yuan left. */
    void onExchangeSuccess(int myMoney);

    void showToast(String message);

    /**
     * Gets the new token pair; where it is kept is up to the view.
     */
    void saveWxTokens(String accessToken, String refreshToken);

    /** Asks for the stored WeChat refresh token to be renewed. */
    void refreshWxToken();

    /** Asks for the user to be read again. */
    void refreshLoginToken();
}
