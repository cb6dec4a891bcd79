/*
 * Lets the sign-in observers reach two places: a general error display, and the screen that
 * completes or fails the sign-in.
 */
package app.callback;

/**
 * What the phone sign-in observers report to: where errors go, and the screen that signs in.
 */
public interface LoginView {
    void showError(String message);

    Host getHost();

    /** The screen that signs in with a phone number and its code. */
    interface Host {
        void onLoginSuccess();

        void onLoginError(String message);
    }
}
