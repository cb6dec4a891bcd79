package app.unlock.presenter;

/**
 * What a presenter calls to put a message, such as an error, on screen.
 */
public interface BaseView {
    void showMessage(String message);
}
