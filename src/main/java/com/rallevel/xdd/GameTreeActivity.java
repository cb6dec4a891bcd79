/*
 * Handles a money-tree game screen. A tap on the tree area runs shake(), which books a win drawn
 * from DimenUtils.randomInt(10, 20) with the presenter and shows the win dialog, wiring in the
 * Tree* listeners with this activity. The playable flag gates every shake: shake() clears it, and
 * the static setPlayable lets code outside the class set it back. continueGame adds a red-packet
 * dialog with an interstitial ad on every fifth shake. The video's reward arrives as an
 * AdverdialogBean on the main thread and is booked from the same shake's gold. onDestroy dismisses
 * any dialogs still held and releases the interstitial loader.
 */
package com.rallevel.xdd;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.nativead.HomeDataCallbacks;
import app.ads.nativead.InterstitialAdLoader;
import app.ads.nativead.SelfNativeAdLoader;
import app.core.game.mvp.presenter.GameTreePresenter;
import app.listener.GiftDialogAdCallback;
import app.listener.TreeAdverConfirmListener;
import app.listener.TreeCountdownListener;
import app.listener.TreeGiftCancelListener;
import app.listener.TreeLoadListener;
import app.listener.TreeWinCancelListener;
import app.listener.TreeWinConfirmListener;
import app.unlock.presenter.BaseView;
import app.unlock.util.DimenUtils;
import app.unlock.util.LoadingHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;
import com.rallevel.xdd.widget.GameNewWinDialog;
import com.rallevel.xdd.widget.GameStateDialog;
import com.rallevel.xdd.widget.GiftDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摇钱树: a tap on the tree shakes coins off it (win dialog, a video for more); after every fifth
 * shake a red packet with an ad follows. A shake is taken only while the game is playable.
 */
public class GameTreeActivity extends BaseTitleActivity<BaseView, GameTreePresenter> {
    /** The acts booked for a shake and for the bonus of its video. */
    public static final String ACT_SHAKE = "16";
    public static final String ACT_VIDEO = "21";
    /** The type of this screen's reward video in its AdverdialogBean. */
    public static final int VIDEO_TYPE = 23;

    /**
     * The splash ad has been seen: false until initView() first builds the screen, so the first
     * entry goes through the game-entry splash.
     */
    public static boolean firstLaunch;

    @BindView(R.id.bottom_parent)
    public RelativeLayout bottomParent;
    @BindView(R.id.game_tree_parent)
    public RelativeLayout gameTreeParent;

    /** Cleared by a shake; the dialogs and the video give play back when they close. */
    public boolean playable = true;
    /**
     * The gold of the latest shake, kept because checkAdverdialogBean books the video bonus from
     * it.
     */
    public int gold;
    /**
     * Counts shakes since this screen was created and is never reset, so continueGame's modulo
     * test matches at 5, 10, 15 and so on.
     */
    public int shakeCount;
    /**
     * The dialogs are held so onDestroy can dismiss them; each field is replaced by the next
     * dialog of its kind.
     */
    public GameNewWinDialog winDialog;
    public GiftDialog giftDialog;
    public GameNewAdverBackDialog adverBackDialog;
    /**
     * Only one loader is held: continueGame releases the old one before building the next.
     */
    public InterstitialAdLoader interstitialAdLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_tree;
    }

    @Override
    public GameTreePresenter createPresenter() {
        return new GameTreePresenter();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.game_tree_name));
        // The field is static, so once this screen is built the flag stays set for the rest of the
        // process.
        firstLaunch = true;
        // The whole tree area is the tap target.
        gameTreeParent.setOnClickListener(v -> shake());
        // Fills bottomParent with a native ad at full screen width; the loader object itself is
        // not kept in a field.
        new SelfNativeAdLoader(bottomParent, this, getAdNative(), "19", (int) App.getScreenWidth(), 0, true, presenter, null, ACT_SHAKE);
    }

    @Override
    public void initData() {
    }

    public void shake() {
        // A tap while a dialog or video is open is dropped here.
        if (!playable) {
            return;
        }
        // Cleared before anything is shown, so rapid taps can't book two shakes.
        playable = false;
        shakeCount++;
        // Drawn fresh on each shake: for example, 15 is booked as "15" under ACT_SHAKE and shown
        // as the title "+15".
        gold = DimenUtils.randomInt(10, 20);
        presenter.submit(String.valueOf(gold), ACT_SHAKE);
        winDialog = GameNewWinDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + gold + " 黄金豆")
                .setTitle("+" + gold).setIconId(R.drawable.icon_def).setLeftButtonText("继续摇").setRightButtonText(getResources().getString(R.string.play_advert)).hasAdvert(false)
                .setonTimerCount(new TreeCountdownListener(this))
                .setOnCancelClickListener(new TreeWinCancelListener(this))
                .setOnConfirmClickListener(new TreeWinConfirmListener(this)).build().shown();
    }

    /**
     * After a win is closed: every fifth shake a red packet holding an interstitial ad, and play
     * waits for it to close.
     */
    public void continueGame() {
        // Runs after shake() has already incremented the count: shakes 1 to 4 return with nothing
        // shown, and shake 5 shows the packet.
        if (shakeCount % 5 != 0) {
            return;
        }
        playable = false;
        giftDialog = GiftDialog.Builder(this).setOnCancelClickListener(new TreeGiftCancelListener(this)).build().shown();
        // Releases the previous packet's loader so that two interstitials never live at once.
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
        // The ad goes into the packet's own layout at full screen size, and GiftDialogAdCallback
        // is given both the activity and the dialog.
        interstitialAdLoader = new InterstitialAdLoader(giftDialog.getAdvertLayout(), this, getAdNative(), "21", (int) App.getScreenWidth(), (int) App.getScreenHeight(), true, presenter, new GiftDialogAdCallback(this, giftDialog));
    }

    /**
     * Sets the flag that shake() tests; true lets the next tap shake.
     */
    public static void setPlayable(GameTreeActivity activity, boolean playable) {
        activity.playable = playable;
    }

    public static GameNewWinDialog getWinDialog(GameTreeActivity activity) {
        return activity.winDialog;
    }

    /** The win's video: its close pays the bonus. */
    public static void onWinConfirmed(GameTreeActivity activity) {
        LoadingHelper.create(activity, "正在加载中", 7).show();
        // VIDEO_TYPE here is the same type checkAdverdialogBean accepts, so the two must change
        // together; the video plays over gameTreeParent at full screen size.
        new HomeDataCallbacks(activity.gameTreeParent, activity, VIDEO_TYPE, true, activity.getAdNative(), "24", (int) App.getScreenWidth(), (int) App.getScreenHeight(), activity.presenter, true, new TreeLoadListener(activity));
    }

    /**
     * Runs on the main thread because it builds a dialog; any AdverdialogBean on the bus reaches
     * this method, so the type is tested first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean bean) {
        // Events of other video types, or ones arriving with no presenter, are dropped.
        if (bean.getType() != VIDEO_TYPE || presenter == null) {
            return;
        }
        // Books three times the shake's gold but shows four times: gold 15 books "45", and the
        // dialog reads 60, which is the shake's 15 plus the bonus of 45.
        presenter.submit(String.valueOf(gold * 3), ACT_VIDEO);
        // Cancelling gives play back directly, while the confirm path goes through
        // TreeAdverConfirmListener.
        adverBackDialog = GameNewAdverBackDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + gold * 4 + " 黄金豆")
                .setIconId(R.drawable.icon_def).hasAdvert(false).setRightButtonText("继续摇")
                .setOnCancelClickListener(v -> playable = true)
                .setOnConfirmClickListener(new TreeAdverConfirmListener(this)).build().shown();
    }

    /**
     * Every click routed here shows the rules dialog, whatever the view.
     */
    public void onClick(View view) {
        GameStateDialog.Builder(this).setMessage(getResources().getString(R.string.game_tree_rule)).setTitle(getResources().getString(R.string.game_sate_title)).build().shown();
    }

    @Override
    public void showAd(boolean screenOn) {
        Intent advert = new Intent(this, AdvertSplashActivity.class);
        // screenOn picks ad id "3", otherwise "2", and the same id is booked with the presenter as
        // the act before the splash starts.
        advert.putExtra("advertId", screenOn ? "3" : "2");
        presenter.submit("", screenOn ? "3" : "2");
        startActivity(advert);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses each dialog still referenced after the base teardown; null entries are dialogs
        // that were never shown.
        for (Dialog dialog : new Dialog[]{winDialog, giftDialog, adverBackDialog}) {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
    }
}
