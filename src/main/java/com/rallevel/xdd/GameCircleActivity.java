/*
 * Runs a spinning-wheel game screen. It counts spins, picks where the wheel stops, shows a win or
 * gift dialog, submits gold amounts through the presenter and loads ads into dialogs and the
 * bottom area. A clock-button click calls spin, which locks the button, advances clickCount and
 * the progress bar, and rotates circlePanView. handleReward then chooses the dialog from
 * clickCount and residueCount. EventBus events for boxes and ad results feed back into that flow.
 * The methods share running, boxMode, clickCount, residueCount, adPending and goldAmount, and
 * initView must run first, since it binds the views and creates pageCache.
 */
package com.rallevel.xdd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.unlock.util.DimenUtils;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.listener.GameCircleDialogAdCallback;
import app.listener.GiftDialogAdCallback;
import app.listener.GameCircleBannerAdCallback;
import app.listener.GameCircleRewardAdCallback;
import app.listener.GameCircleFailAdCallback;
import app.listener.GameCirclePanListener;
import app.listener.GameCircleAutoCheckListener;
import app.listener.GameCircleGiftCancelListener;
import app.store.PageCache;
import app.listener.GameCircleWinConfirmListener;
import app.callback.GameCirclePresenter;
import app.listener.mvp.view.GameCircleView;
import app.listener.GameCircleCancelDialogListener;
import app.listener.GameCircleCountdownListener;
import app.listener.GameCircleConfirmDialogListener;
import app.listener.GameCircleCancelAdDialogListener;
import app.ads.nativead.SelfNativeAdLoader;
import app.ads.nativead.InterstitialAdLoader;
import app.ads.nativead.BottomAdLoader;
import app.ads.nativead.HomeDataCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.GameCircleBoxBean;
import com.rallevel.xdd.widget.CirclePanView;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;
import com.rallevel.xdd.widget.GameNewWinDialog;
import com.rallevel.xdd.widget.GameProgressBar;
import com.rallevel.xdd.widget.GameStateDialog;
import com.rallevel.xdd.widget.GiftDialog;

import java.util.Random;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏
 */
public class GameCircleActivity extends BaseTitleActivity<GameCircleView, GameCirclePresenter> implements GameCircleView {

    /**
     * The splash ad has been seen: false until initView() first builds the screen, so the first
     * entry goes through the game-entry splash.
     */
    public static boolean firstLaunch;
    @BindView(R.id.circlePanView)
    public CirclePanView circlePanView;
    @BindView(R.id.gameProgressBar)
    public GameProgressBar gameProgressBar;
    @BindView(R.id.auto_check)
    public Switch auToCheck;

    @BindView(R.id.title_parent)
    public View toolbarParent;
    @BindView(R.id.menu_icon)
    public ImageView menuIconImage;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    /**
     * Holds one flag per box type, so each box type rewards only once. onPlayCount clears all
     * flags when residueCount is exactly 100.
     */
    public PageCache pageCache;

    /**
     * spin sets this to true, and onClick ignores clicks while it is true. Box events are also
     * ignored while it is true.
     */
    public boolean running = false;
    /**
     * Set just before the bottom ad is shown. It is cleared if showAd returns false, or when an
     * AdverdialogBean of type 110 or 24 arrives.
     */
    public boolean adPending = false;
    /**
     * True while a reward comes from a box event. The win dialog then shows 50 instead of
     * goldAmount, and the type-24 ad result submits under code 20.
     */
    public boolean boxMode;
    /**
     * Spins made since this activity was created. It drives the landing slot, the gift dialog
     * schedule and the ad schedule.
     */
    public int clickCount = 0;
    /**
     * Plays left. It is set from onPlayCount and decremented locally by each non-box win dialog
     * and each gift dialog. The value 50 splits the two gift and ad schedules.
     */
    public int residueCount = 50;

    @BindView(R.id.game_circlr_parent)
    public RelativeLayout gameCircleParent;
    public SelfNativeAdLoader bannerAdLoader;
    public int boxLimit = 3;

    public GameStateDialog stateDialog;
    public SelfNativeAdLoader dialogAdLoader;
    public BottomAdLoader bottomAdLoader;
    public SelfNativeAdLoader failAdLoader;
    public InterstitialAdLoader interstitialAdLoader;

    @BindView(R.id.bottom_parent)
    public RelativeLayout bottomParent;
    @BindView(R.id.btn_clock)
    public ImageView btnClock;
    @BindView(R.id.residue_num)
    public TextView residueNum;
    public GiftDialog giftDialog;
    public GameNewWinDialog winDialog;
    public Timer countdownTimer;
    /**
     * The last random win, between 10 and 20. The type-24 result submits goldAmount * 3 and
     * reports goldAmount * 4 in total. For 15, that is 45 submitted and 60 shown.
     */
    public int goldAmount;

    @OnClick({R.id.btn_clock})
    public void onClick(View view) {
        // Ignoring clicks mid-spin stops a second rotation from starting before the first one is
        // handled.
        if (!running) {
            Logger.log("转了多少次: " + clickCount);
            spin();
        }
    }

    public void spin() {
        running = true;
        // The button stays unclickable until something outside this method re-enables it.
        btnClock.setClickable(false);
        // A box's win is over once the wheel turns again.
        boxMode = false;
        // This is checked before the increment, so it matches the start of the fifth spin.
        if (clickCount == 4) {
            removeAd(null);
        }
        clickCount++;
        //当前进度
        gameProgressBar.setCurrentPorgress(gameProgressBar.getCurrentPorgress() + 1);
        final Random random = new Random();
        // On spins 4 and 8, 2 * nextInt(3) gives slot 0, 2 or 4. On every other spin, nextInt(2) *
        // 2 + 1 gives slot 1 or 3.
        if (clickCount == 4 || clickCount == 8) {
            //第4、8次转到偶数位置
            int randomLuck = 2 * random.nextInt(3);
            circlePanView.rotate(randomLuck);
        } else {
            //其余转到奇数位置
            int random1 = random.nextInt(2);
            int slot = random1 * 2 + 1;
            Logger.log("默认转到的位置是: " + slot);
            circlePanView.rotate(slot);
        }
    }


    public void removeAd(ViewGroup viewGroup) {

    }

    /**
     * Shows the bottom ad when clickCount ends in 5, or ends in 8 once residueCount is 50 or less.
     * For example, 15 always qualifies, while 18 qualifies only at 50 left or fewer.
     */
    public void tryShowAutoAd() {
        //每10 次点击弹出广告
        if (clickCount % 10 == 5 || (residueCount <= 50 && clickCount % 10 == 8)) {
            if (bottomAdLoader != null) {
                adPending = true;
                if (bottomAdLoader.showAd()) {
                    // Code 22 is submitted with an empty amount, and only when showAd reports
                    // success.
                    presenter.submitGold("", String.valueOf(22), "", "", false);
                } else {
                    adPending = false;
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkGameCircleBoxBean(GameCircleBoxBean gameCircleBoxBean) {
        //接受盒子事件
        Logger.log("isRunning: " + running);
        // Box events that arrive during a spin are dropped rather than queued.
        if (!running) {

            //去重复
            if (pageCache.isFlagSet(String.valueOf(gameCircleBoxBean.getType()))) {
                return;
            }
            pageCache.setFlag(String.valueOf(gameCircleBoxBean.getType()));
            gameProgressBar.getHasDomap().put(gameCircleBoxBean.getType(), true);
            boxMode = true;
            // With boxMode set, the win dialog shows 50. handleReward can still pick the gift
            // dialog instead if clickCount meets its schedule.
            handleReward(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean bean) {
        // Events can arrive after the screen starts closing, when dialogs can no longer be shown.
        if (isFinishing() || presenter == null) {
            return;
        }
        // Type 110 only reloads the bottom ad and clears adPending.
        if (bean.getType() == 110) {
            //刷新底部
            adPending = false;
            loadBottomAd(true);
            return;
        }
        if (bean.getType() == 24) {
            adPending = false;
            // In box mode, two submissions of 50 under code 20 make up the 100 shown in the
            // message. Otherwise goldAmount * 3 is submitted under code 21.
            if (boxMode) {
                //宝箱提交
                Logger.log("我出发了宝箱提交");
                presenter.submitGold("50", String.valueOf(20), "", "", false);
                presenter.submitGold("50", String.valueOf(20), "", "", false);
            } else {
                Logger.log("我出发了非宝箱提交");
                presenter.submitGold(goldAmount * 3 + "", String.valueOf(21), "", "", false);
            }
            GameNewAdverBackDialog dialog = GameNewAdverBackDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + (boxMode ? "100" : goldAmount * 4) + " 黄金豆").setTitle("这个接口不能删除").setIconId(R.drawable.icon_def).hasAdvert(true).setRightButtonText("继续玩")
                    .setOnCancelClickListener(new GameCircleCancelAdDialogListener(this))
                    .setOnConfirmClickListener(new GameCircleConfirmDialogListener(this))
                    .build();
            dialog.shown();
            // The dialog's advert area receives a native ad, and the dialog is passed to that ad's
            // callback.
            loadFailAd(dialog.getAdvertLayout(), dialog);
            // Reset only after the message has been built, because the message text reads boxMode.
            boxMode = false;
        }
    }

    public final void loadBottomAd(boolean first) {
        // Builds a fresh loader in bottomParent on each call; this is called from initView and on
        // the type-110 event.
        bottomAdLoader = new BottomAdLoader(bottomParent, this, 24, true, getAdNative(), "25", (int) App.getScreenWidth(), (int) App.getScreenHeight(), 1, presenter);
    }

    public final void showRewardVideo() {
        // Shows a loading indicator, then builds a HomeDataCallbacks with
        // GameCircleRewardAdCallback. The built object is not kept in a field here.
        LoadingHelper.create(this, "正在加载中", 7).show();
        new HomeDataCallbacks(gameCircleParent, this, 24, true, getAdNative(), "24", (int) App.getScreenWidth(), (int) App.getScreenHeight(), presenter, true, new GameCircleRewardAdCallback(this));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackIcon() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public GameCirclePresenter createPresenter() {
        return new GameCirclePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_circle;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void loadData() {
        // Requests the play count with code 18. onPlayCount is the view callback that takes the
        // left and limit values.
        presenter.requestPlayCount(String.valueOf(18));
    }

    @Override
    public void initView() {
        // Binding must come first, because every following line uses bound views.
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.game_circle_name));
        setTitleColor(Color.WHITE);
        toolbarParent.setBackgroundColor(getResources().getColor(R.color.deep_orange));
        menuIconImage.setBackgroundColor(getResources().getColor(R.color.deep_orange));
        Glide.with(this).load(R.drawable.circle_back).into(imgBack);
        // Created here, so box events depend on initView having run.
        pageCache = new PageCache(this);
        circlePanView.setListener(new GameCirclePanListener(this));
        auToCheck.setChecked(true);
        firstLaunch = true;
        loadBannerAd(bottomParent);
        loadBottomAd(true);
        removeAd(null);
        auToCheck.setSwitchTextAppearance(this, R.style.s1);
        auToCheck.setOnCheckedChangeListener(new GameCircleAutoCheckListener(this));
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onPlayCount(int left, int limit) {
        // The server's count replaces any local decrements made since the last request.
        residueCount = left;
        Logger.log("hasPlayCountL " + left + "   limit_count: " + limit + "  thread: " + Thread.currentThread().getName());
        // Only the exact value 100 resets the box flags and lets boxes be claimed again.
        if (residueCount == 100) {
            pageCache.clearFlags();
        }
        residueNum.setText("剩余次数: " + residueCount);
        // Progress is the number of plays used. For example, limit 100 with 90 left gives 10.
        gameProgressBar.setCurrentPorgress(limit - left);
    }

    @Override
    public void showAd(boolean screenOn) {
        // Opens AdvertSplashActivity with an advert id chosen by screenOn.
        Intent advert = new Intent(GameCircleActivity.this, AdvertSplashActivity.class);
        // The screen-on ad uses advert id and submit code 3; the wake-up ad uses 2.
        if (screenOn) {
            advert.putExtra("advertId", "3");
            presenter.submitGold("", String.valueOf(3), "", "", false);
        } else {
            advert.putExtra("advertId", "2");
            presenter.submitGold("", String.valueOf(2), "", "", false);
        }
        startActivity(advert);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so none outlives the activity's window. The timer and the ad
        // loaders are released after that.
        if (null != stateDialog) {
            stateDialog.dismiss();
        }
        if (null != winDialog) {
            winDialog.dismiss();
        }
        if (null != giftDialog) {
            giftDialog.dismiss();
        }
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (null != bannerAdLoader) {
            bannerAdLoader.release();
        }
        if (null != dialogAdLoader) {
            dialogAdLoader.release();
        }
        if (null != failAdLoader) {
            failAdLoader.release();
        }
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void handleReward(boolean closeRotate) {
        if (isFinishing() || presenter == null) {
            return;
        }
        // With more than 50 plays left, every tenth spin (10, 20, and so on) shows the gift
        // dialog. With 50 or fewer, spins ending in 3 do as well. The clickCount > 0 test keeps 0,
        // for example a box event before any spin, from counting as a tenth spin. With 40 left and
        // clickCount 13, the gift dialog shows. With 60 left, a win dialog shows.
        if (residueCount > 50 && clickCount > 0 && clickCount % 10 == 0) {
            showGiftDialog();
        } else if (residueCount <= 50 && (clickCount % 10 == 3 || (clickCount > 0 && clickCount % 10 == 0))) {
            //插屏广告
            showGiftDialog();
        } else {

            showWinDialog(closeRotate);
        }
    }

    /**
     * 弹出金币弹窗
     */
    public void showWinDialog(final boolean closeRotate) {
        // A second trigger while the dialog is open is ignored, so it cannot submit or decrement
        // twice.
        if (null != winDialog && winDialog.isShowing()) {
            return;
        }
        // The value is drawn even in box mode, but it is only used there if the type-24 non-box
        // path runs later.
        goldAmount = DimenUtils.randomInt(10, 20);
        Logger.log("石否是点开宝箱触发的");
        //非宝箱提交
        if (!boxMode) {
            presenter.submitGold(goldAmount + "", String.valueOf(18), "", "", false);
            residueCount--;
            residueNum.setText("剩余次数: " + residueCount);
        }
        winDialog = GameNewWinDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + (boxMode ? 50 : goldAmount) + " 黄金豆")
                .setTitle("+" + (!boxMode ? goldAmount : 50)).setIconId(R.drawable.icon_def).setLeftButtonText("继续玩").setRightButtonText((boxMode ? "金豆翻倍" : getResources().getString(R.string.play_advert))).hasAdvert(true)
                .setonTimerCount(new GameCircleCountdownListener(this))
                .setOnCancelClickListener(new GameCircleCancelDialogListener(this, closeRotate))
                .setOnConfirmClickListener(new GameCircleWinConfirmListener(this)).build().shown();
        // A native ad is loaded into the win dialog's advert area, replacing any earlier dialog
        // ad.
        loadDialogAd(winDialog.getAdvertLayout());
    }

    /**
     * 加载插屏广告
     */
    public final void loadInterstitialAd(ViewGroup adContainer, Dialog dialog) {
        // The previous loader is released before being replaced, so only one interstitial loader
        // is held at a time.
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
        interstitialAdLoader = new InterstitialAdLoader(adContainer, this, getAdNative(), "21", (int) App.getScreenWidth(), (int) App.getScreenHeight(), true, presenter, new GiftDialogAdCallback(this, dialog));
    }

    public final void loadFailAd(ViewGroup adContainer, Dialog dialog) {
        if (null != failAdLoader) {
            failAdLoader.release();
        }
        // The width is 0.9 * 0.97 of the screen. A 1080-pixel screen gives 942.84, which the int
        // cast turns into 942.
        failAdLoader = new SelfNativeAdLoader(adContainer, this, getAdNative(), "23", (int) (App.getScreenWidth() * 0.9 * 0.97), 0, false, presenter, new GameCircleFailAdCallback(this, dialog), String.valueOf(21));
    }

    /**
     * 弹出红包
     */
    public void showGiftDialog() {
        // A gift dialog uses up a play just as a non-box win does.
        residueCount--;
        residueNum.setText("剩余次数: " + residueCount);
        giftDialog = GiftDialog.Builder(this).setOnCancelClickListener(new GameCircleGiftCancelListener(this)).
        build().shown();
        // The interstitial loads into the gift dialog's advert area, and its callback receives the
        // dialog.
        loadInterstitialAd(giftDialog.getAdvertLayout(), giftDialog);
    }

    @Override
    public boolean showMenu() {
        return false;
    }

    public final void loadDialogAd(ViewGroup container) {
        // The previous dialog ad is released first, because each win dialog loads a new one.
        if (null != dialogAdLoader) {
            dialogAdLoader.release();
        }
        dialogAdLoader = new SelfNativeAdLoader(container, this, getAdNative(), "20", (int) (App.getScreenWidth() * 0.9 * 0.97), 0, false, presenter, new GameCircleDialogAdCallback(this), String.valueOf(18));
    }

    @OnClick(R.id.tx_game_rule)
    public void onClick() {
        // A new dialog is built on each click. It is kept in stateDialog so onDestroy can dismiss
        // it.
        stateDialog = GameStateDialog.Builder(this).setMessage(getResources().getString(R.string.game_state_content)).setTitle(getResources().getString(R.string.game_sate_title)).build();
        stateDialog.shown();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 加载广告
     */
    public final void loadBannerAd(ViewGroup container) {
        // The banner uses the full screen width, unlike the dialog ads, which are narrowed to 0.9
        // * 0.97.
        if (null != bannerAdLoader) {
            bannerAdLoader.release();
        }
        bannerAdLoader = new SelfNativeAdLoader(container, this, getAdNative(), "19", (int) (App.getScreenWidth()), 0, true, presenter, new GameCircleBannerAdCallback(this), String.valueOf(18));
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    /** The next spin, when auto-play is on and a dialog has closed. */
    public void autoPlayNext() {
        // Going through onClick keeps the running check, so auto-play cannot start a second spin
        // mid-rotation.
        onClick(btnClock);
    }

    /**
     * Static accessors that give other classes read and write access to this activity's state by
     * way of an instance.
     */
    public static void setAdPending(GameCircleActivity activity, boolean adPending) {
        activity.adPending = adPending;
    }

    public static boolean isAdPending(GameCircleActivity activity) {
        return activity.adPending;
    }

    public static int getPlayCount(GameCircleActivity activity) {
        return activity.residueCount;
    }

    public static GameCirclePresenter getPresenter(GameCircleActivity activity) {
        return activity.presenter;
    }

    public static GameNewWinDialog getWinDialog(GameCircleActivity activity) {
        return activity.winDialog;
    }

    public static void handleWinConfirm(GameCircleActivity activity) {
        // The confirm action opens the reward video, which shows a loading indicator first.
        activity.showRewardVideo();
    }
}
