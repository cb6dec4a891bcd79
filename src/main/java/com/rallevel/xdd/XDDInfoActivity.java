/*
 * Shows one joke's detail screen. initView reads the joke's text, image, counts and flags from the
 * launching Intent, wires the praise and low check boxes, the share count and the reward button,
 * and starts the banner and cover image loading. Praise/low toggles and reward, sign-in and share
 * actions leave through EventBus posts or presenter ad records. Subscribed AdverdialogBean and
 * InfoNoActBean events come back on the main thread and open dialogs. goldCount is shared state:
 * it is set before a reward video and read when the ad result arrives. onDestroy reports changed
 * counts back and releases the timer and ad loaders.
 */
package com.rallevel.xdd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TreasureState;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.core.base.util.BitmapUtil;
import app.unlock.util.ToastHelper;
import app.network.api.ApiConfig;
import app.core.main.mvp.presenter.XDDInfoPresenter;
import app.listener.XddInfoDrawListener;
import app.listener.XddImageClickListener;
import app.listener.XddCloseListener;
import app.listener.XddBitmapTarget;
import app.listener.XddBannerItemClickListener;
import app.listener.XddLoadListener;
import app.listener.XddAdverConfirmListener;
import app.core.main.XddDialogAdListener;
import app.core.main.XddCountdownTask;
import app.core.main.XddRewardConfirmListener;
import app.listener.ActivityDrawCallback;
import app.core.main.mvp.view.XDDInfoView;
import app.ads.nativead.AdBannerLoader;
import app.ads.nativead.SelfNativeAdLoader;
import app.ads.nativead.HomeDataCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.baselib.widget.CustomRoundAngleImageView;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.InfoNoActBean;
import com.rallevel.xdd.mvp.model.postbean.LoadFragJiLiBean;
import com.rallevel.xdd.mvp.model.postbean.PraiseAndLowBean;
import com.rallevel.xdd.mvp.model.postbean.QianDaoBean;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;
import com.rallevel.xdd.mvp.model.postbean.XDDInfoCallBackBean;
import com.rallevel.xdd.ui.adapter.HomeXDDBannerAdapter;
import com.rallevel.xdd.widget.GameAdverBackDialog;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;
import com.rallevel.xdd.widget.TiXianNoOkDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own MVP view and as the single listener for both check boxes and for the reward
 * button and share count clicks; which control fired is told apart by view id.
 */
public class XDDInfoActivity extends BaseTitleActivity<XDDInfoView, XDDInfoPresenter> implements XDDInfoView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public TextView content;
    public CustomRoundAngleImageView img;
    public String imgUrl;
    /**
     * lowCount, praiseCount and shareCount start from Intent extras, drive the labels, and are
     * what onDestroy reports back.
     */
    public int lowCount;
    public CheckBox low;
    public int praiseCount;
    public CheckBox praise;
    public int shareCount;
    public TextView shareTV;
    /**
     * hasPraise and hasLow record whether this user's vote is already counted, so checking the
     * same box again does not add a second time.
     */
    public boolean hasPraise;
    public boolean hasLow;
    public int position;
    public boolean praiseHuikui;
    public boolean lowHuikui;
    /**
     * Becomes true on the first check change and never goes back; it alone decides whether
     * onDestroy posts the callback bean.
     */
    public boolean infoChanged;
    public int jokeId;
    public GifImageView gifImageView;
    public List<String> stringList = new ArrayList<>();
    public List<Integer> integerList = new ArrayList<>();
    public int jokeType;
    public LinearLayout rewardButton;
    public TextView timerText;
    /**
     * Reset to zero each time startCountdown schedules a new timer.
     */
    public int elapsedSeconds;
    public Timer timer;

    public int bannerWidth;
    public RelativeLayout bannerLayout;
    @BindView(R.id.rv_game_xdd)
    public RecyclerView mHXGameRecyclerView;
    @BindView(R.id.main)
    public View view;

    public RelativeLayout mLayout;
    public HomeDataCallbacks rewardAdLoader;
    public TiXianNoOkDialog noActDialog;
    public GameAdverBackDialog adverBackDialog;


    public IWXAPI api;
    public int screenWidth;
    public int goldCount;

    public static String getImgUrl(XDDInfoActivity activity) {
        return activity.imgUrl;
    }

    public static int getBannerWidth(XDDInfoActivity activity) {
        return activity.bannerWidth;
    }

    public static int getScreenWidth(XDDInfoActivity activity) {
        return activity.screenWidth;
    }

    public static CustomRoundAngleImageView getCoverImage(XDDInfoActivity activity) {
        return activity.img;
    }

    public static GameAdverBackDialog getAdverBackDialog(XDDInfoActivity activity) {
        return activity.adverBackDialog;
    }

    public static void setGoldCount(XDDInfoActivity activity, int goldCount) {
        activity.goldCount = goldCount;
    }

    public static void sendGoldRewardFor(XDDInfoActivity activity, int gold) {
        activity.sendGoldReward(gold);
    }

    /** Offers the sign-in reward of gold; its video's record and dialog then show that amount. */
    public static void signInFor(XDDInfoActivity activity, String title, String info, int gold, String buttonInfo) {
        activity.goldCount = gold;
        activity.sendSignIn(title, info, gold, buttonInfo);
    }


    public final void loadCoverImage() {
        // Banner content width is the screen width minus a dp_12 margin on each side; e.g. a 1080
        // px screen with dp_12 at 36 px gives 1008.
        bannerWidth = (int) ((int) App.getScreenWidth() - getResources().getDimension(R.dimen.dp_12) * 2);
        screenWidth = (int) App.getScreenWidth();
        // The first request shows the image directly; the second, only for a non-empty URL,
        // decodes it at original size as a Bitmap and hands it to XddBitmapTarget.
        Glide.with(this).load(imgUrl).into(img);
        RequestOptions options = new RequestOptions();
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).asBitmap()
                    .load(imgUrl)
                    .apply(options)
                    .into(new XddBitmapTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
        }
    }


    public final void initBannerAd() {
        bannerLayout = findViewById(R.id.bg_relat_bannerContainer);
        loadBannerAd(bannerLayout);
    }



    public final void initBannerList() {
        // Skips setup when the activity is already finishing, so no adapter is attached to a dying
        // screen.
        if (isFinishing()) return;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mHXGameRecyclerView.setLayoutManager(mLayoutManager);
        HomeXDDBannerAdapter adapter = new HomeXDDBannerAdapter(this);
        adapter.setOnItemClickListener(new XddBannerItemClickListener(this, adapter));
        mHXGameRecyclerView.setAdapter(adapter);

    }

    public final void loadRewardAd() {
        // The loading overlay appears before the reward ad loader is built, covering the wait for
        // the ad.
        LoadingHelper.create(this, "正在加载中", 7).show();
        // Kept in rewardAdLoader only so onDestroy can drop the reference.
        rewardAdLoader = new HomeDataCallbacks(mLayout, this, 27, true, getAdNative(), "8", (int) App.getScreenWidth(), (int) App.getScreenHeight(),
                presenter, true, new XddLoadListener(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean bean) {
        // Events that arrive after finish, or while the presenter is null, are dropped.
        if (isFinishing()) return;
        if (presenter == null) return;
        // Only types 27, 28 and 29 are handled; 27 and 29 submit an ad record for goldCount with
        // ids 6 and 14, 28 submits none, and all three show the reward dialog.
        if (bean.getType() == 27 || bean.getType() == 28 || bean.getType() == 29) {
            // 提交广告记录
            switch (bean.getType()) {
                case 27:
                    presenter.submitAdRecord(goldCount + "", String.valueOf(6), jokeId + "", jokeType + "", false);
                    break;
                case 28:
                    break;
                case 29:
                    presenter.submitAdRecord(goldCount + "", String.valueOf(14), jokeId + "", jokeType + "", false);
                    break;
            }
            Logger.debug("返回后得到的金豆数: " + goldCount);

            // Amounts of 100, 188 and 888 are shown as they are; any other amount is shown
            // doubled, e.g. the 30 set by the reward button shows 60.
            if (goldCount == 100) {
                GameNewAdverBackDialog rewardDialog = GameNewAdverBackDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.game_default_ok_gold_back) + goldCount + " 黄金豆")
                        .setTitle("这个接口不能删除")
                        .setIconId(R.drawable.ic_happy)
                        .hasAdvert(true)
                        .setRightButtonText("确定")
                        .setOnConfirmClickListener(new XddAdverConfirmListener(this)).build();
                rewardDialog.shown();
                // loadDialogAd inflates the feed_ad template into this dialog's advert layout and
                // releases any earlier dialog ad loader.
                loadDialogAd(rewardDialog.getAdvertLayout(), rewardDialog);

            } else if (goldCount == 188 || goldCount == 888) {
                GameNewAdverBackDialog rewardDialog = GameNewAdverBackDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.game_default_ok_gold_back) + goldCount + " 黄金豆")
                        .setTitle("这个接口不能删除")
                        .setIconId(R.drawable.ic_happy)
                        .hasAdvert(true)
                        .setRightButtonText("确定")
                        .setOnConfirmClickListener(new XddAdverConfirmListener(this)).build();
                rewardDialog.shown();
                loadDialogAd(rewardDialog.getAdvertLayout(), rewardDialog);

            } else {
                GameNewAdverBackDialog rewardDialog = GameNewAdverBackDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.game_default_ok_gold_back) + goldCount * 2 + " 黄金豆")
                        .setTitle("这个接口不能删除")
                        .setIconId(R.drawable.ic_happy)
                        .hasAdvert(true)
                        .setRightButtonText("确定")
                        .setOnConfirmClickListener(new XddAdverConfirmListener(this)).build();
                rewardDialog.shown();
                loadDialogAd(rewardDialog.getAdvertLayout(), rewardDialog);


            }

        }
    }


    /**
     * 开始倒计时
     */
    @Override
    public void startCountdown(int seconds) {
        // The button becomes visible here, but initView made it unclickable and nothing in this
        // method changes that.
        rewardButton.setVisibility(View.VISIBLE);
        timer = new Timer();
        elapsedSeconds = 0;
        // The task first runs after 100 ms and then every 1000 ms on the Timer's own background
        // thread, not the main thread; onDestroy cancels the timer.
        timer.schedule(new XddCountdownTask(this), 100, 1000);

    }


    @Override
    public void showAd(boolean screenOn) {
        Intent intent = new Intent(this, AdvertSplashActivity.class);
        // screenOn picks advert id 3, otherwise 2; the same id goes into the extra and into the ad
        // record.
        if (screenOn) {
            intent.putExtra("advertId", "3");
            presenter.submitAdRecord("", String.valueOf(3), "", "", false);


        } else {
            intent.putExtra("advertId", "2");
            presenter.submitAdRecord("", String.valueOf(2), "", "", false);
        }
        startActivity(intent);
    }

    /**
     * Video type 29 here matches the case in checkAdverdialogBean that submits its record with id
     * 14.
     */
    public final void sendGoldReward(int gold) {
        LoadFragJiLiBean bean = new LoadFragJiLiBean();
        bean.setVideoType(29);
        bean.setSeriveAdvertId("13");
        bean.setGold(gold);
        EventBus.getDefault().post(bean);
    }


    @Override
    public XDDInfoPresenter createPresenter() {
        return new XDDInfoPresenter();
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public boolean showBackIcon() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverNOAct(InfoNoActBean bean) {
        noActDialog = TiXianNoOkDialog. Builder(this)
                .setOnConfirmClickListener(v -> {
                    startActivity(new Intent(XDDInfoActivity.this, GameCaiActivity.class));

                })
                .setTitle(bean.getTitle())
                .setMessage(bean.getMessage())
                .setButtonInfo(bean.getButtonInfo()).build().shown();
    }


    public final void sendSignIn(String title, String info, int gold, String buttonInfo) {
        // Uses the same video type 29 and advert id 13 as sendGoldReward.
        EventBus.getDefault().post(new QianDaoBean(title, info, gold, buttonInfo, 29, "13"));

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!infoChanged) {
            infoChanged = true;
        }


        switch (buttonView.getId()) {
            case R.id.img_praise:
                PraiseAndLowBean praiseAndLowBean = new PraiseAndLowBean();
                if (buttonView.isChecked()) {
                    Logger.debug("进来了XDDInfoActivity的选中状态 img_praise");
                    // Unchecking the opposite box fires this listener again for that box, which,
                    // if its vote was counted, decrements its count and posts its own remove event
                    // before this praise is added.
                    if (low.isChecked()) {
                        low.setChecked(false);
                    }
                    // If hasPraise is already true, nothing is added and setAdd is not called on
                    // the event.
                    if (!hasPraise) {
                        praiseCount++;
                        hasPraise = true;
                        // 收集addPraise 收集对象 要传入 JokeId/ JokeType 首页收集
                        praiseAndLowBean.setAdd(true);
                    }// 注意没有 else 通知的时候要判断 hasLow hasPraise

                    // Example: praiseCount 200, not yet praised, user checks: the count becomes
                    // 201, the label shows 201, and the event carries add true.
                    buttonView.setText(praiseCount + "");
                } else {
                    if (hasPraise) {
                        praiseCount--;
                        hasLow = false;
                        hasPraise = false;
                        // 传入JokeId/ JokeType 首页收集
                        praiseAndLowBean.setAdd(false);
                    }
                    buttonView.setText(praiseCount + "");
                }
                praiseAndLowBean.setJokeId(jokeId + "");
                // "1" and "3" tag praise and low in the event, independent of the jokeType field.
                praiseAndLowBean.setJokeType("1");
                EventBus.getDefault().post(praiseAndLowBean);
                break;
            case R.id.img_low:
                PraiseAndLowBean lowBean = new PraiseAndLowBean();
                if (buttonView.isChecked()) {
                    Logger.debug("进来了XDDInfoActivity的选中状态 img_low");
                    // Mirror of the praise case: checking low clears a checked praise box first,
                    // which posts praise's own event.
                    if (praise.isChecked()) {
                        praise.setChecked(false);
                    }

                    if (!hasLow) {
                        lowCount++;
                        hasLow = true;
                        // 收集addLow 收集对象 要传入 JokeId/ JokeType 首页收集
                        lowBean.setAdd(true);

                    }

                    buttonView.setText(lowCount + "");
                } else {
                    if (hasLow) {
                        lowCount--;
                        hasPraise = false;
                        hasLow = false;
                        // 传入JokeId/ JokeType 首页收集
                        lowBean.setAdd(false);
                    }
                    buttonView.setText(lowCount + "");

                }
                lowBean.setJokeId(jokeId + "");
                lowBean.setJokeType("3");
                EventBus.getDefault().post(lowBean);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x_d_d_info;
    }

    @Override
    public void initView() {
        // Binding must come first because view, used for every findViewById below, is a
        // ButterKnife field.
        ButterKnife.bind(this);
        setTitleText("笑话详情");
        presenter.loadData();
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("img_url");
        String info = intent.getStringExtra("staet_info");
        // Missing extras fall back to counts of 200, ids and position of -1, and false flags.
        praiseCount = intent.getIntExtra("praise_count", 200);
        lowCount = intent.getIntExtra("low_count", 200);
        shareCount = intent.getIntExtra("share_count", 200);
        hasPraise = intent.getBooleanExtra("has_praise", false);
        hasLow = intent.getBooleanExtra("has_low", false);
        jokeId = intent.getIntExtra("joke_id", -1);
        position = intent.getIntExtra("position", -1);
        jokeType = intent.getIntExtra("jokeType", -1);
        praiseHuikui = intent.getBooleanExtra("praise_huikui", false);
        lowHuikui = intent.getBooleanExtra("low_huikui", false);


        content = (TextView) view.findViewById(R.id.content);
        content.setMaxLines(20);
        img = (CustomRoundAngleImageView) view.findViewById(R.id.img);
        content.setText(info);

        // Runs after img is found because it loads into img; it also sets bannerWidth and
        // screenWidth.
        loadCoverImage();
        img.setOnClickListener(new XddImageClickListener(this));

        initBannerAd();

        this.initBannerList();

        praise = (CheckBox) view.findViewById(R.id.img_praise);
        low = (CheckBox) view.findViewById(R.id.img_low);

        // The boxes are pre-checked before the listeners are attached below, so restoring state
        // fires no change event and does not set infoChanged.
        if (hasPraise) {
            praise.setChecked(true);
        }
        praise.setText(praiseCount + "");

        if (hasLow) {
            low.setChecked(true);
        }
        low.setText(lowCount + "");

        praise.setOnCheckedChangeListener(this);
        low.setOnCheckedChangeListener(this);

        shareTV = (TextView) view.findViewById(R.id.tv_share_count);
        shareTV.setText(shareCount + "");

        gifImageView = (GifImageView) view.findViewById(R.id.gif_gold);

        timerText = (TextView) view.findViewById(R.id.tv_timer);
        // 获取主布局
        mLayout = (RelativeLayout) view.findViewById(R.id.bg_relat);
        rewardButton = (LinearLayout) view.findViewById(R.id.bg_gif_line);
        rewardButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickable is turned off afterwards.
        rewardButton.setClickable(false);
        findViewById(R.id.img_close).setOnClickListener(new XddCloseListener(this));
        shareTV.setOnClickListener(this);


    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.show(getApplicationContext(), message, 3000, Gravity.CENTER);

    }

    @Override
    public void showRewardDialog() {
        // Shown at most once per activity: after the first call adverBackDialog is non-null and
        // later calls do nothing.
        if (adverBackDialog == null) {
            TreasureState.getInstance().setRetryCount(1);
            adverBackDialog = GameAdverBackDialog.Builder(this)
                    .setMessage("恭喜您,奖励您")
                    .setTitle("+" + 50)
                    .setIconId(R.drawable.ic_happy)
                    .hasAdvert(true)
                    .setRightButtonText("猜成语赚钱")
                    .setOnConfirmClickListener(new XddRewardConfirmListener(this)).build();
            adverBackDialog.shown();
            // popupAdLoader exists only after loadFeedAd, reached through loadDefaultBanner;
            // without it the dialog shows with no ad.
            if (popupAdLoader != null) { // 加载广告
                popupAdLoader.show(adverBackDialog.getAdvertLayout(), new ActivityDrawCallback(this));
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bg_gif_line:
                // goldCount is fixed at 30 before the reward ad, so the later AdverdialogBean
                // shows 60; hiding and disabling the button keeps it from starting a second ad.
                goldCount = 30;
                loadRewardAd();
                rewardButton.setClickable(false);
                rewardButton.setVisibility(View.GONE);
                break;
            case R.id.tv_share_count:
                // Type 1 selects a chat-session share in shareToWxListener and is the only type
                // onRestart records afterwards.
                ShareToWxBean bean = new ShareToWxBean(1);
                bean.setOrigin(2);
                bean.setId(jokeId);
                bean.setJokeType(jokeType);
                shareToWxListener(bean);

                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (infoChanged) {
            XDDInfoCallBackBean callBackBean = new XDDInfoCallBackBean();
            callBackBean.setHas_low(hasLow);
            callBackBean.setHas_praise(hasPraise);
            callBackBean.setLow_count(lowCount);
            callBackBean.setPraise_count(praiseCount);
            callBackBean.setPosition(position);
            callBackBean.setShare_count(shareCount);
            EventBus.getDefault().post(callBackBean);
        }
        if (timer != null) {
            timer.cancel();
        }
        // Only drops the reference, while the dialog and popup loaders below are released.
        if (rewardAdLoader != null) {
            rewardAdLoader = null;
        }

        if (dialogAdLoader != null) {
            dialogAdLoader.release();
        }


        if (popupAdLoader != null) {
            popupAdLoader.release();
        }

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (pendingShareBean != null) {
            // Returning after a type 1 share submits one ad record with gold 50 and id 31 and
            // clears the bean so it is not sent twice; a pending type 2 bean is left in place.
            if (pendingShareBean.getType() == 1) {
                presenter.submitAdRecord("50", String.valueOf(31), jokeId + "", jokeType + "", false);
                pendingShareBean = null;
            }
        }
    }




    // 分享微信
    public void shareToWxListener(ShareToWxBean shareToWxBean) {
        // The WeChat API object is created and registered once, then reused for later shares.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        WXWebpageObject webpage = new WXWebpageObject();
        // The link carries the joke id and type as query parameters, e.g. id 12 and type 1 give
        // shareBaseUrl?id=12&type=1.
        webpage.webpageUrl = ApiConfig.shareBaseUrl + "?id=" + shareToWxBean.getId() + "&type=" + shareToWxBean.getJokeType();// 配置分享云端链接
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "笑多多-笑的越多，赚的越多";
        msg.description = "我在笑多多看见一个非常好笑的段子，分享给你";
        // Scaled to 180x180 for the thumbnail; the full launcher bitmap is recycled right after to
        // free its memory.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 180, 180, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtil.buildTransaction("webpage");
        req.message = msg;
        if (shareToWxBean.getType() == 1) {// 分享会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareToWxBean.getType() == 2) {// 分享朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // Stored before sending so onRestart can tell which share was pending when the user comes
        // back.
        pendingShareBean = shareToWxBean;
        api.sendReq(req);//这里是发送请求的意思
    }

    public ShareToWxBean pendingShareBean;

    /**
     * 显示 Banner广告
     */
    public final void loadBannerAd(ViewGroup viewGroup) {
        // The loader is not kept in a field, unlike the dialog and popup loaders, so onDestroy
        // does not release it.
        new SelfNativeAdLoader(viewGroup, this, getAdNative(), "7", (int) App.getScreenWidth(),
                0, false, presenter, new XddInfoDrawListener(this),
                String.valueOf(5));

    }

    public SelfNativeAdLoader dialogAdLoader;

    public final void loadDialogAd(ViewGroup viewGroup, Dialog dialog) {
        // Any previous dialog ad loader is released first so only one is live.
        if (dialogAdLoader != null)
            dialogAdLoader.release();
        // The dialog's ad area takes the template that the native ad is drawn into.
        getLayoutInflater().inflate(R.layout.feed_ad, viewGroup);
        // Width is 90% and then 97% of the screen, e.g. 1080 px gives 942.84, cast to 942.
        dialogAdLoader = new SelfNativeAdLoader(viewGroup, this, getAdNative(), "35",
                (int) (App.getScreenWidth() * 0.9 * 0.97),
                0, false, presenter, new XddDialogAdListener(this, dialog),
                String.valueOf(6));
    }

    /**
     * 页面弹窗广告
     */
    public AdBannerLoader popupAdLoader;

    /**
     * Replaces any previous popup loader. The ad is drawn later into a dialog through show().
     */
    public final void loadFeedAd(ViewGroup viewGroup) { // 弹窗

        if (popupAdLoader != null)
            popupAdLoader.release();

        popupAdLoader = new AdBannerLoader(viewGroup, this, getAdNative(), "10", (int) (App.getScreenWidth() * 0.9 * 0.97),
                0, false, presenter);
    }


    @Override
    public void loadDefaultBanner() {
        // Passes no container; showRewardDialog later supplies the dialog's advert layout.
        loadFeedAd(null);

    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }
}
