package app.unlock.presenter;

/**
 * A marker for the unlock screen; it adds nothing to BaseView's showMessage.
 */
public interface UnlockView extends BaseView {
}
