/*
 * Drives the joke detail: readies its banner, reads today's count for act 6 to start the
 * countdown, books acts, and shows request errors as toasts.
 */
package app.core.main.mvp.presenter;

import app.core.main.mvp.view.XDDInfoView;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

/**
 * The joke detail screen's presenter: its timed video reward (act 6) and the acts it books.
 */
public class XDDInfoPresenter extends BasePresenter<XDDInfoView> {

    /** Readies the banner, and starts the timed reward while today's plays of it last. */
    public void loadData() {
        if (view != null) {
            view.loadDefaultBanner();
        }
        // The banner is asked for first and does not wait for this count.
        send(RetrofitClient.getInstance().getBaseCount("6"), count -> {
            // A limit of 3 with 1 played leaves 2 and starts the countdown; with 3 played 0 is
            // left and nothing starts.
            int left = count.getLimit_count() - count.getAct_count();
            if (left > 0 && view != null) {
                view.startCountdown(left);
            }
        });
    }

    /** Books an act with its coins; a share (31) then shows its reward. */
    public void submitAdRecord(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
            // The constant comes first, so a null actId simply fails the test.
            if ("31".equals(actId) && view != null) {
                view.showRewardDialog();
            }
        });
    }

    /**
     * Replaces the base error handling: the server's message shows as a toast while the view is
     * attached.
     */
    @Override
    public void onError(int code, String message) {
        if (view != null) {
            view.showToast(message);
        }
    }
}
