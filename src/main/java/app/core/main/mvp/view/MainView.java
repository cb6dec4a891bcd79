/*
 * Contract for the main screen: beyond the ad-id map it inherits, the presenter and its observers
 * report share bookings, daily counts, the sign-in reward, sign-in results, the push alias and the
 * update download through it.
 */
package app.core.main.mvp.view;

import android.content.Intent;

import app.core.module.mvp.view.AdvertListView;
import app.unlock.presenter.BaseView;

import com.rallevel.model.bean.XddRecord;

/**
 * The main screen, as MainPresenterImpl and its request observers drive it.
 */
public interface MainView extends BaseView, AdvertListView {
    /** The ad-id map could not be read from the backend: use the one stored last. */
    void loadServerIdMap();

    /** A share to WeChat moments (act 32) was booked. */
    void showMainRewardDialog();

    /**
     * Called by the presenter side; what is pending and how it is sent is up to the view.
     */
    void reportPendingActions();

    /**
     * Called by the presenter side; what is sent is up to the view.
     */
    void reportDeviceInfo();

    /** A share to a WeChat friend or group (act 31) was booked. */
    void onShareGroupSuccess();

    /** Today's count of the daily video, and its limit. */
    void postEveryDayState(int actCount, int limitCount);

    /**
     * Lets the presenter side close a loading dialog the view has opened.
     */
    void dismissLoadingDialog();

    /** The device holds its session token; id is its user's id, the push alias. */
    void initPushAlias(String id);

    /** How many sign-in rewards (act 10) are left today. */
    void showSignInReward(int leftTime);

    /** The update download failed. */
    void onLoadFailed(int status, String msg);

    /** The update is downloaded: the intent installs it. */
    void dismissAndStart(Intent install);

    /**
     * Gets the download's progress as the presenter side reports it.
     */
    void updateDownloadProgress(int progress);

    /**
     * Shows the progress display before updateDownloadProgress calls come in.
     */
    void showDownloadProgress();

    /** The WeChat user signed in: the backend's user and the WeChat openId. */
    void saveUserToken(XddRecord.UserBean user, String openId);

    /** Signed in: the WeChat refresh token, the openId, and the push alias to bind. */
    void onLoginSuccess(String refreshToken, String userId, String pushAlias);
}
