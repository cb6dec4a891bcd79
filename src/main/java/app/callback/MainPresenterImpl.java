/*
 * Drives the main screen's server calls through send, each with an observer that reports back to
 * the MainView. Many observers get the presenter twice, once as itself and once as XddView or
 * AdvertView, so they can show errors, go on with the WeChat sign-in steps, and reach the view.
 * The update path chains a version check, a confirm dialog, a streamed download to the cache
 * directory, and an install intent.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.core.base.auth.TokenHolder;
import app.core.base.listener.CountListener;
import app.core.main.mvp.view.MainView;
import app.network.api.ApiConfig;
import app.network.api.ApiService;
import app.network.api.RetrofitClient;
import app.network.callback.BaseObserver;
import app.network.interceptor.ProgressInterceptor;
import app.ui.widget.UpdateDialog;
import app.unlock.presenter.BasePresenter;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.OkHttpClient;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The main screen's presenter: starts the device, signs in with WeChat, books coins and ad
 * reports, reads the day's task counts and the ad-id map, and fetches a newer build. Its request
 * observers in this package see it as XddView and AdvertView; release cancels what still runs.
 */
public class MainPresenterImpl extends BasePresenter<MainView> implements XddView, AdvertView {

    /** Books an act with its coins; a share to a friend (31) or to moments (32) then shows its reward. */
    public void submitGold(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        // The observer gets actId too, because what follows the booking depends on which act it
        // was.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), new XddRecordCallback(this, this, actId));
    }

    /** Signs in for the day: the run of days and whether today's sign-in is new go to TreasureState. */
    public void refreshUserInfo() {
        send(RetrofitClient.getInstance().getContinuity(), new ContinuityCallback(this, this));
    }

    /**
     * Reads today's count of an act: the sign-in reward (10) tells the view how many are left, the
     * daily video (12) its count, a share (31) whether it is still to do; others are logged.
     */
    public void checkTaskState(String actId) {
        // The count observer is chosen before the request: 12 and 31 each have their own, and
        // every other act, 10 included, falls to the logging one.
        CountListener<BaseCountBean> listener = "12".equals(actId) ? new RemainingCountCallback(this)
                : "31".equals(actId) ? new SignStatusCallback(this) : new CountLogCallback(this);
        send(RetrofitClient.getInstance().getBaseCount(actId), new BaseObserver<HttpResult<BaseCountBean>>(this) {
            @Override
            public void onData(HttpResult<BaseCountBean> result) {
                // The chosen listener sees every result first, whatever its status; the view
                // updates below follow only for status 200.
                listener.onData(result);
                if (result.getStatusCode() == 200 && view != null) {
                    int act = result.getData().getAct_count();
                    int limit = result.getData().getLimit_count();
                    if ("10".equals(actId)) {
                        // Rewards left are the limit minus the act count: a limit of 7 and act of
                        // 3 show 4.
                        view.showSignInReward(limit - act);
                    } else if ("12".equals(actId)) {
                        view.postEveryDayState(act, limit);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A null message reaches the listener as the text "null", since String.valueOf
                // never returns null.
                listener.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** Books the app's opening for the device, then gets its session token and tells the view. */
    public void initDevice(String devNum, String channel, String version, String openId) {
        RetrofitClient client = RetrofitClient.getInstance();
        // The token request starts only inside initUser's callback, so the device is booked before
        // a token is asked for, and user stays in scope for the push alias.
        send(client.initUser(devNum, version, channel, openId), user -> send(client.getToken(devNum, openId), token -> {
            // The token is stored before the view check, so it is kept even when the screen is
            // gone.
            TokenHolder.token = token.getToken();
            if (view != null) {
                view.dismissLoadingDialog();
                view.initPushAlias(String.valueOf(user.getId()));
            }
        }));
    }

    /**
     * Takes WeChat's code to its token: a first sign-in books the new-user coins (gold, act 9), a
     * sign-in again (restart) gets the device's session token.
     */
    public void loginWithWx(String appId, String secret, String code, String lang, int gold, boolean restart) {
        // The observer gets !restart, so true means a first sign-in, along with the coins to book.
        send(RetrofitClient.getInstance().wxLogin(appId, secret, code), new WxLoginCallback(this, this, !restart, gold));
    }

    @Override
    public void signInWx(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn, String openId, String refreshToken) {
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), new XddSignInCallback(this, this, openId, refreshToken));
    }

    @Override
    public void loginWithToken(String devNum, String openId, String refreshToken, String token) {
        // refreshToken and token go to the observer, not to the request.
        send(RetrofitClient.getInstance().getToken(devNum, openId), new TokenCallback(this, this, refreshToken, token));
    }

    /** Books a story listened to the end. */
    public void refreshStoryRecord() {
        send(RetrofitClient.getInstance().getSpekFinish(), new StoryFinishCallback(this, this));
    }

    public void release() {
        // Cancels the requests held in disposables.
        disposables.clear();
    }

    /** Books a click on an ad that was reported late (the unlock or start ad). */
    public void submitAdvertClick(String advertId) {
        send(RetrofitClient.getInstance().clickAdvert(advertId), new AdvertClickCallback(this, this, advertId));
    }

    /** Books the unlock ad's show that was reported late, as the unlock screen books it. */
    public void submitUnlockAdvertShow() {
        send(RetrofitClient.getInstance().getLightorRestart(), data -> {
        });
    }

    public void loadIdMap() {
        send(RetrofitClient.getInstance().getMyAdverts(), new AdvertListCallback(this, this));
    }

    /** Books a click on an ad of the home list. */
    public void showAdvert(String advertId) {
        // A home-list click is booked the same way as a late-reported one.
        submitAdvertClick(advertId);
    }

    /**
     * Kept as a field so the button lambdas, which run only on click, can reach the dialog, which
     * is assigned after it is built and shown.
     */
    public UpdateDialog updateDialog;

    /** Looks for a newer build and, once the user agrees, downloads it, its progress shown, to install it. */
    public void init(Context context) {
        send(RetrofitClient.getInstance().checkUpdate(), update -> {
            // Nothing is shown unless the server's build is strictly newer and has a URL: with
            // clientVersionId "12", versionCode 12 stops here and 13 goes on.
            if (update.getVersionCode() <= Integer.parseInt(App.clientVersionId) || TextUtils.isEmpty(update.getUrl())) {
                return;
            }
            updateDialog = UpdateDialog.newBuilder(context).setMessage(update.getVersionName())
                    .setConfirmButton(null, view -> {
                        updateDialog.dismiss();
                        download(context, update.getUrl());
                    })
                    .setCancelButton(null, view -> updateDialog.dismiss()).build().showDialog();
        });
    }

    public void download(Context context, String url) {
        DownloadListener listener = new DownloadListener(this);
        // The download always goes to the same file in the cache directory, so each one replaces
        // the last.
        File apk = new File(context.getCacheDir(), "update.apk");
        // A separate client lets the progress interceptor see only this download and none of the
        // app's other requests.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(listener)).build();
        send(new Retrofit.Builder().baseUrl(ApiConfig.MAIN_URL).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(ApiService.class).downloadFile(url)
                .map(body -> {
                    // try-with-resources closes the file even when the copy fails, and the File is
                    // emitted only after the whole body is written.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(body.source());
                    }
                    return apk;
                }), new BaseObserver<File>(this) {
            @Override
            public void onData(File file) {
                // The authority is the package name plus ".update", which must match a
                // FileProvider declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update", file);
                listener.onComplete(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure reaches the same listener as progress, with status -1.
                listener.onError(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void showError(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public MainView getMainView() {
        // Returns the current view, which can be null, so callers must check it as this class
        // does.
        return view;
    }
}
