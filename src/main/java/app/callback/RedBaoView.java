/*
 * Limits the cash-reward observers to one call: showing an error message.
 */
package app.callback;

/**
 * LoanPresenter as its cash-reward observers see it.
 */
public interface RedBaoView {
    void showError(String message);
}
