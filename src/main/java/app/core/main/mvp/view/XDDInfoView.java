/*
 * Contract through which XDDInfoPresenter drives the joke detail: the countdown, toasts, the share
 * reward and the banner.
 */
package app.core.main.mvp.view;

import app.unlock.presenter.BaseView;

/**
 * The joke detail screen, as XDDInfoPresenter drives it.
 */
public interface XDDInfoView extends BaseView {
    /** The timed reward is still to be had today (left: its plays left). */
    void startCountdown(int left);

    void showToast(String message);

    /** A share of the joke (act 31) was booked. */
    void showRewardDialog();

    void loadDefaultBanner();

    /**
     * Part of the contract; the presenter shown does not call it.
     */
    void onAdDismissed();
}
