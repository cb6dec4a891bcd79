/*
 * Drives a paged idiom quiz. loadData asks the presenter for the page that holds index, showCai
 * stores that page, and showQuestion fills the clue row and the four check boxes. Checking a box
 * compares its text with the answer and opens the win or fail dialog; the dialog listeners move on
 * through nextCai or loadGameAdOn. A finished reward video arrives on the event bus as an
 * AdverdialogBean, which books the bonus or the unlock and then advances. index is saved to
 * PageCache after every move, so the next launch resumes at the same question.
 */
package com.rallevel.xdd;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.HomeDataCallbacks;
import app.ads.nativead.InterstitialAdLoader;
import app.ads.nativead.SelfNativeAdLoader;
import app.core.game.mvp.presenter.GameCaiPresenter;
import app.listener.CaiCountdownListener;
import app.listener.CaiFailCancelListener;
import app.listener.CaiFailConfirmListener;
import app.listener.CaiFailCountdownListener;
import app.listener.CaiWinCancelListener;
import app.listener.CaiWinConfirmListener;
import app.listener.GiftDialogAdCallback;
import app.listener.mvp.view.GameCaiView;
import app.store.PageCache;
import app.unlock.util.DimenUtils;
import app.unlock.util.LoadingHelper;
import app.unlock.util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.GameCaiBean;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.ui.adapter.GameCaiAdapter;
import com.rallevel.xdd.widget.GameFailDialog;
import com.rallevel.xdd.widget.GameNewWinDialog;
import com.rallevel.xdd.widget.GameStateDialog;
import com.rallevel.xdd.widget.GiftDialog;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 猜成语: the clue of an idiom and four answers. A right answer pays coins (win dialog, a video
 * for more); a wrong one shows the fail dialog (try again, or a video that unlocks the question).
 * The questions come a page at a time from the idiom store; the current one is kept in PageCache.
 */
public class GameCaiActivity extends BaseTitleActivity<GameCaiView, GameCaiPresenter> implements GameCaiView {
    /**
     * Questions per page: index / PAGE_SIZE picks the page and index % PAGE_SIZE picks the row
     * within it.
     */
    public static final int PAGE_SIZE = 10;
    /** The acts booked for a right answer and for the bonus of its video. */
    public static final String ACT_RIGHT = "15";
    public static final String ACT_VIDEO = "21";
    /** The type of this screen's reward video in its AdverdialogBean. */
    public static final int VIDEO_TYPE = 26;

    /**
     * The splash ad has been seen: false until initView() first builds the screen, so the first
     * entry goes through the game-entry splash.
     */
    public static boolean firstLaunch;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ck1)
    public CheckBox ck1;
    @BindView(R.id.ck2)
    public CheckBox ck2;
    @BindView(R.id.ck3)
    public CheckBox ck3;
    @BindView(R.id.ck4)
    public CheckBox ck4;
    @BindView(R.id.bottom_parent)
    public RelativeLayout bottomParent;
    @BindView(R.id.game_big_parent)
    public RelativeLayout gameBigParent;
    @BindView(R.id.theme_img)
    public ImageView themeImage;
    @BindView(R.id.tx_game_rule)
    public TextView txGameRule;

    /**
     * Persists index across launches; initView reads it, and nextCai and showCai write it.
     */
    public PageCache pageCache;
    /**
     * Holds the current page only; it is null until the first showCai, and onCheckChange ignores
     * checks while it is null.
     */
    public List<GameCaiBean.Idiom> idioms;
    /** The current question, counted over all pages. */
    public int index;
    /**
     * Coins for the latest right answer, drawn by randomInt(10, 20); the video bonus books three
     * times this value.
     */
    public int gold;
    /**
     * Counts right answers for this screen instance only; it is not saved, so the every-fifth
     * count restarts with the screen.
     */
    public int rightCount;
    /** The video that plays is the bonus of a right answer (true) or unlocks a wrong one. */
    public boolean videoForWin;
    /**
     * The dialogs are kept so onDestroy can dismiss them and the static getters can hand them to
     * outside code.
     */
    public GameNewWinDialog winDialog;
    public GameFailDialog failDialog;
    public GiftDialog giftDialog;
    /**
     * Only one interstitial loader is kept; a new one releases the old one first.
     */
    public InterstitialAdLoader interstitialAdLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_cai;
    }

    @Override
    public GameCaiPresenter createPresenter() {
        return new GameCaiPresenter();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.game_cai_name));
        firstLaunch = true;
        pageCache = new PageCache(this);
        // Clamps a negative saved value to 0, so a first run starts at question 0.
        index = Math.max(pageCache.getAllIndex(), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the bottom native ad, passing ACT_RIGHT as its act.
        new SelfNativeAdLoader(bottomParent, this, getAdNative(), "19", (int) App.getScreenWidth(), 0, true, presenter, null, ACT_RIGHT);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // Pages are 1-based: index 23 with PAGE_SIZE 10 asks for page 3, which holds questions 20
        // to 29.
        presenter.loadCai(index / PAGE_SIZE + 1, PAGE_SIZE);
    }

    @Override
    public void showCai(GameCaiBean bean) {
        idioms = bean.getList();
        // A null list, or a row past the end of a short page (for example index 47 on a 5-question
        // page, since 7 >= 5), means index ran past the stored questions.
        if (idioms == null || index % PAGE_SIZE >= idioms.size()) {
            // Past the last question: the store starts again from its first.
            if (index > 0) {
                index = 0;
                pageCache.saveAllIndex(index);
                loadData();
            }
            return;
        }
        showQuestion();
    }

    public void showQuestion() {
        // The row is index modulo PAGE_SIZE, so index 23 shows row 3 of page 3.
        GameCaiBean.Idiom idiom = idioms.get(index % PAGE_SIZE);
        // The clue list has a single row: a string resource prefix followed by the idiom's
        // meaning.
        recyclerView.setAdapter(new GameCaiAdapter(Collections.singletonList(getResources().getString(R.string.game_cai_clue) + idiom.getMeaning())));
        CheckBox[] boxes = {ck1, ck2, ck3, ck4};
        // Needs at least four options, one per box; options beyond the fourth are never shown.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(idiom.getOptions().get(i));
        }
        // Clearing the boxes means no earlier choice stays checked on the new question.
        resetChoices();
    }

    public void onCheckChange(CompoundButton button, boolean checked) {
        // Only a box being checked counts; an uncheck, or a check before any page has loaded,
        // returns at once.
        if (!checked || idioms == null) {
            return;
        }
        // The box's label must equal the answer exactly as a string.
        if (button.getText().toString().equals(idioms.get(index % PAGE_SIZE).getAnswer())) {
            showWinDialog();
        } else {
            showFailDialog();
        }
    }

    public void showWinDialog() {
        // Coins are drawn once per win; the dialog text and the later video bonus both use this
        // value.
        gold = DimenUtils.randomInt(10, 20);
        rightCount++;
        // The base coins are booked as soon as the answer is right, before any dialog button is
        // pressed, so they do not depend on the video.
        presenter.submit(String.valueOf(gold), ACT_RIGHT);
        winDialog = GameNewWinDialog.Builder(this).setMessage(getResources().getString(R.string.yanzheng_content) + gold + " 黄金豆")
                .setTitle("+" + gold).setIconId(R.drawable.icon_def).setLeftButtonText("继续猜").setRightButtonText(getResources().getString(R.string.play_advert)).hasAdvert(false)
                .setonTimerCount(new CaiCountdownListener(this))
                .setOnCancelClickListener(new CaiWinCancelListener(this))
                .setOnConfirmClickListener(new CaiWinConfirmListener(this)).build().shown();
    }

    public void showFailDialog() {
        // Nothing is booked for a wrong answer here.
        failDialog = GameFailDialog.Builder(this).setTitle("答错了").setMessage(getResources().getString(R.string.game_cai_fail))
                .setIconId(R.drawable.icon_def).setLeftButtonText("继续猜").setRightButtonText("看视频解锁")
                .setonTimerCount(new CaiFailCountdownListener(this))
                .setOnCancelClickListener(new CaiFailCancelListener(this))
                .setOnConfirmClickListener(new CaiFailConfirmListener(this)).build().shown();
    }

    public void resetChoices() {
        ck1.setChecked(false);
        ck2.setChecked(false);
        ck3.setChecked(false);
        ck4.setChecked(false);
    }

    public void nextCai() {
        // index is saved before the next question shows, so leaving now resumes at the new
        // question.
        index++;
        pageCache.saveAllIndex(index);
        // Needs idioms to be loaded. The quiz stays on the current page while the new row lies
        // inside it; a row of 0 (for example 19 to 20) or a row past a short page's end fetches
        // the page for the new index.
        if (index % PAGE_SIZE != 0 && index % PAGE_SIZE < idioms.size()) {
            showQuestion();
        } else {
            loadData();
        }
    }

    /**
     * Every fifth right answer, a red packet holding an interstitial ad.
     */
    public void maybeShowInterstitial() {
        // Shows on rightCount 5, 10, 15 and so on, and also on 0.
        if (rightCount % 5 != 0) {
            return;
        }
        giftDialog = GiftDialog.Builder(this).build().shown();
        // The old loader is released before the new one replaces it, so only one is live at a
        // time.
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
        interstitialAdLoader = new InterstitialAdLoader(giftDialog.getAdvertLayout(), this, getAdNative(), "21", (int) App.getScreenWidth(), (int) App.getScreenHeight(), true, presenter, new GiftDialogAdCallback(this, giftDialog));
    }

    /**
     * A reward video: after a right answer it pays the bonus, after a wrong one it unlocks the
     * question. Either way the next question follows its close.
     */
    public static void loadGameAdOn(GameCaiActivity activity, boolean win) {
        // Set before the video loads; onVideoResult and checkAdverdialogBean read it to choose
        // between the bonus and the unlock.
        activity.videoForWin = win;
        LoadingHelper.create(activity, "正在加载中", 7).show();
        // The video is tagged VIDEO_TYPE (26), which checkAdverdialogBean filters on;
        // onVideoResult receives the success flag.
        new HomeDataCallbacks(activity.gameBigParent, activity, VIDEO_TYPE, true, activity.getAdNative(), "24", (int) App.getScreenWidth(), (int) App.getScreenHeight(), activity.presenter, true, activity::onVideoResult);
    }

    /** Without a video, a right answer goes on to the next question and a wrong one may be tried again. */
    public void onVideoResult(boolean success) {
        LoadingHelper.create(this, "正在加载中", 7).dismiss();
        // On success nothing happens here, because the AdverdialogBean event advances the quiz.
        if (!success) {
            ToastHelper.show(this, getResources().getString(R.string.load_pre_ad_error), 3500, Gravity.CENTER);
            resetChoices();
            // A failed win video moves on, since the base coins were already booked; a failed
            // unlock video leaves the same question up for another try.
            if (videoForWin) {
                nextCai();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean bean) {
        // Ignores events tagged with another video type, and any event that arrives when there is
        // no presenter.
        if (bean.getType() != VIDEO_TYPE || presenter == null) {
            return;
        }
        if (videoForWin) {
            // The bonus is three times the win: gold 15 books 45 under act 21.
            presenter.submit(String.valueOf(gold * 3), ACT_VIDEO);
        } else {
            presenter.unlock();
        }
        resetChoices();
        // Both branches clear the boxes and move on to the next question.
        nextCai();
    }

    public static GameNewWinDialog getWinDialog(GameCaiActivity activity) {
        return activity.winDialog;
    }

    public static GameFailDialog getFailDialog(GameCaiActivity activity) {
        return activity.failDialog;
    }

    /**
     * Any click routed here opens the same rules dialog.
     */
    public void onClick(View view) {
        GameStateDialog.Builder(this).setMessage(getResources().getString(R.string.game_cai_rule)).setTitle(getResources().getString(R.string.game_sate_title)).build().shown();
    }

    @Override
    public void showAd(boolean screenOn) {
        Intent advert = new Intent(this, AdvertSplashActivity.class);
        advert.putExtra("advertId", screenOn ? "3" : "2");
        // Books act 3 or 2 with an empty amount before starting the splash; CallUsActivity does
        // not.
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
        // Dismisses any dialog that was created and releases the loader, so nothing outlives the
        // activity.
        for (Dialog dialog : new Dialog[]{winDialog, failDialog, giftDialog}) {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
        if (null != interstitialAdLoader) {
            interstitialAdLoader.release();
        }
    }
}
