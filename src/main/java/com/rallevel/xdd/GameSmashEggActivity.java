/*
 * Runs the egg game. loadData fetches the remaining plays; the start button clicks a random egg's
 * image, and each smash arrives as a GameSmashBean event. smashCount decides the outcome: every
 * fifth smash shows the gift dialog with an interstitial, and the rest show a win dialog. The
 * win's video path runs through handleWinConfirm, onVideoResult and checkAdverdialogBean.
 * submitResult books a smash and lowers the shown count, and the adapter is redrawn whenever a
 * dialog path ends.
 */
package com.rallevel.xdd;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.HomeDataCallbacks;
import app.ads.nativead.InterstitialAdLoader;
import app.ads.nativead.SelfNativeAdLoader;
import app.core.game.mvp.presenter.GiftCallback;
import app.listener.GameSmashDrawListener;
import app.listener.GameSmashEggCancelListener;
import app.listener.GameSmashEggConfirmListener;
import app.listener.GameSmashEggCountdownListener;
import app.listener.GiftAdListener;
import app.listener.NoScrollGridLayoutManager;
import app.listener.mvp.view.GameCircleView;
import app.ui.listener.FinishActivityListener;
import app.unlock.util.DimenUtils;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.GameSmashBean;
import com.rallevel.xdd.ui.adapter.GameSmashAdapter;
import com.rallevel.xdd.widget.BaseDialog;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;
import com.rallevel.xdd.widget.GameNewWinDialog;
import com.rallevel.xdd.widget.GameStateDialog;
import com.rallevel.xdd.widget.GiftDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 砸金蛋: a grid of eggs; a smashed egg pays coins (win dialog, a video for more), and every fifth
 * one holds a red packet with an ad instead. The smashes left today are shown.
 */
public class GameSmashEggActivity extends BaseTitleActivity<GameCircleView, GiftCallback> implements GameCircleView {
    /**
     * Size of the egg grid, laid out three per row; onClick picks a position between 0 and EGGS -
     * 1.
     */
    public static final int EGGS = 9;
    /** The acts booked for a smashed egg and for the bonus of its video. */
    public static final String ACT_SMASH = "17";
    public static final String ACT_VIDEO = "21";
    /** The type of this screen's reward video in its AdverdialogBean. */
    public static final int VIDEO_TYPE = 25;

    /**
     * The splash ad has been seen: false until initView() first builds the screen, so the first
     * entry goes through the game-entry splash.
     */
    public static boolean firstLaunch;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_parent)
    public View toolbarParent;
    @BindView(R.id.menu_icon_image)
    public ImageView menuIconImage;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.bottom_parent)
    public RelativeLayout bottomParent;
    @BindView(R.id.game_egg_parent)
    public RelativeLayout gameEggParent;
    @BindView(R.id.tx_re_main_count)
    public TextView txReMainCount;

    public GameSmashAdapter adapter;
    /**
     * Set from onPlayCount, then lowered locally by submitResult without asking the server again.
     */
    public int residueCount;
    /**
     * Coins for the current win; the video books three times this on top, so the follow-up dialog
     * shows gold * 4.
     */
    public int gold;
    /**
     * Counts smashes for this screen instance only; it is not saved.
     */
    public int smashCount;
    public GameNewWinDialog winDialog;
    public GiftDialog giftDialog;
    public GameNewAdverBackDialog adverBackDialog;
    public InterstitialAdLoader interstitialAdLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_smash_egg;
    }

    @Override
    public GiftCallback createPresenter() {
        return new GiftCallback();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        firstLaunch = true;
        imgBack.setOnClickListener(new FinishActivityListener(this));
        menuIconImage.setOnClickListener(v -> GameStateDialog.Builder(this).setMessage(getResources().getString(R.string.game_smash_rule)).setTitle(getResources().getString(R.string.game_sate_title)).build().shown());
        adapter = new GameSmashAdapter(this, EGGS);
        // A three-column grid, which gives three rows for nine eggs.
        mRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(this, this, 3));
        mRecyclerView.setAdapter(adapter);
        // Starts the bottom native ad, passing ACT_SMASH as its act.
        new SelfNativeAdLoader(bottomParent, this, getAdNative(), "19", (int) App.getScreenWidth(), 0, true, presenter, null, ACT_SMASH);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // Asks for ACT_SMASH's remaining plays; the answer arrives through onPlayCount.
        presenter.requestPlayCount(ACT_SMASH);
    }

    @Override
    public void onPlayCount(int left, int limit) {
        residueCount = left;
        txReMainCount.setText("剩余次数: " + residueCount);
    }

    /**
     * The start button smashes an egg picked at random, if it is still whole.
     */
    public void onClick(View view) {
        // A null holder (the egg is not laid out) or an image that is not clickable makes the
        // press do nothing; no other egg is tried.
        GameSmashAdapter.SmashViewHolder holder = (GameSmashAdapter.SmashViewHolder) mRecyclerView.findViewHolderForAdapterPosition(DimenUtils.randomInt(0, EGGS - 1));
        if (holder != null && holder.image.isClickable()) {
            holder.image.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkGameSmashBean(GameSmashBean bean) {
        // Example: smashes 1 to 4 show a win, the 5th shows the gift, and the 6th shows a win
        // again.
        smashCount++;
        if (smashCount % 5 == 0) {
            showGiftDialog();
        } else {
            showWinDialog();
        }
    }

    public void showWinDialog() {
        // Coins are drawn per win, and nothing is booked yet; the booking waits for the video's
        // close or failure.
        gold = DimenUtils.randomInt(10, 20);
        winDialog = GameNewWinDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + gold + " 黄金豆")
                .setTitle("+" + gold).setIconId(R.drawable.icon_def).setLeftButtonText("继续砸").setRightButtonText(getResources().getString(R.string.play_advert)).hasAdvert(false)
                .setonTimerCount(new GameSmashEggCountdownListener(this))
                .setOnCancelClickListener(new GameSmashEggCancelListener(this))
                .setOnConfirmClickListener(new GameSmashEggConfirmListener(this)).build().shown();
    }

    /** Books the smashed egg with its coins. */
    public void submitResult() {
        // Books gold under act 17, then lowers the shown count by one.
        presenter.submit(String.valueOf(gold), ACT_SMASH, "", "", false);
        residueCount--;
        txReMainCount.setText("剩余次数: " + residueCount);
    }

    public void showGiftDialog() {
        // Cancelling the gift redraws the grid.
        giftDialog = GiftDialog.Builder(this).setOnCancelClickListener(v -> adapter.notifyDataSetChanged()).build().shown();
        // The old loader is released before a new one replaces it, so only one is live at a time.
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
        interstitialAdLoader = new InterstitialAdLoader(giftDialog.getAdvertLayout(), this, getAdNative(), "21", (int) App.getScreenWidth(), (int) App.getScreenHeight(), true, presenter, new GiftAdListener(this, giftDialog));
    }

    /** The win's video: its close pays the egg and the bonus. */
    public static void handleWinConfirm(GameSmashEggActivity activity) {
        // Unlike the idiom game, nothing is booked before the video, so the egg's coins depend on
        // what happens next.
        LoadingHelper.create(activity, "正在加载中", 7).show();
        new HomeDataCallbacks(activity.gameEggParent, activity, VIDEO_TYPE, true, activity.getAdNative(), "24", (int) App.getScreenWidth(), (int) App.getScreenHeight(), activity.presenter, true, activity::onVideoResult);
    }

    /** Without a video the egg is booked as if the win had been closed. */
    public void onVideoResult(boolean success) {
        LoadingHelper.create(this, "正在加载中", 7).dismiss();
        if (!success) {
            ToastHelper.show(this, getResources().getString(R.string.load_pre_ad_error), 3500, Gravity.CENTER);
            // Without a video, the grid is redrawn and the egg is booked with its base coins only.
            adapter.notifyDataSetChanged();
            submitResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean bean) {
        // Ignores events tagged with another video type (this screen's is 25), and any event that
        // arrives when there is no presenter.
        if (bean.getType() != VIDEO_TYPE || presenter == null) {
            return;
        }
        // Books the egg itself first and then the bonus: gold 12 books 12 plus 36, the 48 that
        // gold * 4 shows in the dialog.
        submitResult();
        presenter.submit(String.valueOf(gold * 3), ACT_VIDEO, "", "", false);
        // One listener serves both buttons, and either one redraws the grid; reset::onClick adapts
        // it to the confirm listener type.
        BaseDialog.onCancelClickListener reset = v -> adapter.notifyDataSetChanged();
        adverBackDialog = GameNewAdverBackDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + gold * 4 + " 黄金豆")
                .setIconId(R.drawable.icon_def).hasAdvert(false).setRightButtonText("继续砸")
                .setOnCancelClickListener(reset)
                .setOnConfirmClickListener(reset::onClick).build().shown();
        // The ad width is 0.9 × 0.97 of the screen, cast to int: a 1080 px screen gives 942.
        new SelfNativeAdLoader(adverBackDialog.getAdvertLayout(), this, getAdNative(), "23", (int) (App.getScreenWidth() * 0.9 * 0.97), 0, false, presenter, new GameSmashDrawListener(this, adverBackDialog), ACT_VIDEO);
    }

    public static GameNewWinDialog getWinDialog(GameSmashEggActivity activity) {
        return activity.winDialog;
    }

    public static GiftCallback getPresenter(GameSmashEggActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showAd(boolean screenOn) {
        Intent advert = new Intent(this, AdvertSplashActivity.class);
        advert.putExtra("advertId", screenOn ? "3" : "2");
        // Books act 3 or 2 with an empty amount before starting the splash.
        presenter.submit("", screenOn ? "3" : "2", "", "", false);
        startActivity(advert);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog that was created and releases the loader, so nothing outlives the
        // activity.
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
