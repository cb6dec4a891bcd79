/*
 * Main screen of the app: it hosts three tab pages in a pager that cannot be swiped, and it is the
 * view for MainPresenterImpl. onCreate finishes any launch that only brings an existing task to
 * the front. Otherwise it creates the WeChat API object and runs initMain, which loads the id map,
 * builds the ad loaders, starts the notification service, registers a network receiver, restores a
 * cached user and wires the tabs before calling mPresenter.init. Other screens reach it through
 * main-thread EventBus events for sharing, login, tab switching, pushes and web pages. Presenter
 * callbacks show reward dialogs, submit gold with numeric type codes and persist tokens, open ids
 * and the id map, with TreasureState, App.idMap and TokenHolder.token as shared state.
 */
package com.rallevel.xdd;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.network.api.ApiConfig;
import app.core.base.model.NotificationEvent;
import app.model.PermissionGrantedEvent;
import app.model.TreasureState;
import app.core.base.auth.TokenHolder;
import app.unlock.network.NetworkChangeReceiver;
import app.storage.TokenStore;
import app.core.base.util.BitmapUtil;
import app.unlock.util.DimenUtils;
import app.core.base.util.IdMapStore;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.unlock.util.WindowHelper;
import app.ui.widget.LoadingDialog;
import app.core.main.BannerLoadListener;
import app.core.main.HomeDataListener;
import app.listener.MainAdBackConfirmListener;
import app.listener.MainRedrawListener;
import app.core.main.NetworkChangeListener;
import app.core.main.NewUserConfirmListener;
import app.core.main.RewardConfirmListener;
import app.core.main.RewardDrawListener;
import app.core.main.WinCancelListener;
import app.core.main.WinConfirmListener;
import app.ads.DeviceUtil;
import app.ads.PushNotificationHelper;
import app.ads.nativead.AdBannerLoader;
import app.ads.nativead.HomeDataCallbacks;
import app.callback.MainPresenterImpl;
import app.core.main.mvp.view.MainView;
import app.core.main.session.UserSession;
import app.store.PlayerState;
import app.store.WxPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cn.jpush.android.api.JPushInterface;

import com.rallevel.baselib.base.BaseMvpActivity;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.LoginCallBackBean;
import com.rallevel.model.bean.XddRecord;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.CheckUser;
import com.rallevel.xdd.mvp.model.postbean.EveryDayMvStaetBean;
import com.rallevel.xdd.mvp.model.postbean.FragmentBean;
import com.rallevel.xdd.mvp.model.postbean.JPushReciverBean;
import com.rallevel.xdd.mvp.model.postbean.JokeBean;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import com.rallevel.xdd.mvp.model.postbean.LoginWxCallBackBean;
import com.rallevel.xdd.mvp.model.postbean.MyBean;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;
import com.rallevel.xdd.mvp.model.postbean.StroyJILuBean;
import com.rallevel.xdd.mvp.model.postbean.WebViewBean;
import com.rallevel.xdd.receiver.NotificationBroadcastReceiver;
import com.rallevel.xdd.service.GetTuiPushService;
import com.rallevel.xdd.service.MyGetuiPushService;
import com.rallevel.xdd.service.NotificationService;
import com.rallevel.xdd.ui.adapter.MainVPAdapter;
import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.CustomScrollViewPager;
import com.rallevel.xdd.widget.GameAdverBackDialog;
import com.rallevel.xdd.widget.GameNewOneDialog;
import com.rallevel.xdd.widget.GameWinDialog;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * createPresenter stores the presenter in mPresenter as well as returning it, so every method here
 * reads the same instance; a few methods still check it for null before use.
 */
public class MainActivity extends BaseMvpActivity<MainView,MainPresenterImpl> implements MainView {
    /**
     * Loader for ad slot "10". checkAdverdialogBean uses it to fill the ad area of the
     * doubled-reward dialog, and onDestroy releases it.
     */
    public AdBannerLoader topAdvert;

    /**
     * Loader for ad slot "9". It is shown only inside the sign-in dialog built by
     * showSignInReward.
     */
    public AdBannerLoader splashAdvert;

    /**
     * Loader for ad slot "10". initBannerAdvert replaces it, and it fills the ad area of
     * rewardDialog.
     */
    public AdBannerLoader bannerAdvert;

    /**
     * Replaced by a new HomeDataCallbacks on every loadRewardVideo call.
     */
    public HomeDataCallbacks rewardAdvertLoader;

    /**
     * Assigned by startNotificationService, which starts NotificationService with it.
     */
    public Intent serviceIntent;

    /**
     * Bound by ButterKnife.bind in initMain. Child order 0..2 matches the pager pages, and
     * checkPageFragment relies on that order.
     */
    @BindView(R.id.rg_group)
    public RadioGroup mGroup;

    @BindView(R.id.main_parent)
    public ConstraintLayout mainParent;// 用来存放,所有可见控件的根布局

    @BindView(R.id.vp_fragments)
    public CustomScrollViewPager mViewPager;

    /**
     * Stays null until showDownloadProgress creates it on the UI thread. dismissAndStart
     * dereferences it directly, so it must only run after showDownloadProgress.
     */
    public ProgressDialog progressDialog;

    public GameNewOneDialog newUserDialog;

    public WxPrefs userHelper;//用来存储OPENID的工具类

    public MainPresenterImpl mPresenter;

    /**
     * Set to a random value from 15 to 30 by showSignInReward. checkAdverdialogBean submits it
     * again and shows twice this value.
     */
    public int goldNum;//金币数量

    /**
     * Set just before a share request is sent, then read and cleared in onRestart, so each share
     * is rewarded at most once.
     */
    public ShareToWxBean pendingShare;//分享微信后回到页面时用于提交奖励的数据

    /**
     * Random 4000 to 5500 reward picked in showNewUserDialog. While it is still 0, logincallback
     * ignores a re-login callback.
     */
    public int newGoldNum;

    /**
     * Once set, showSignInReward returns early, so the sign-in dialog appears at most once per
     * activity instance.
     */
    public GameWinDialog winDialog;// 签到成功的 弹框

    /**
     * Assigned only by showMainRewardDialog or onShareGroupSuccess and never cleared here.
     * Whichever runs first is the only one that shows its dialog.
     */
    public GameAdverBackDialog rewardDialog;// 广告类型的红包点击弹框

    // 加载等待的 dialog
    public LoadingDialog loadingDialog;
    /**
     * Created in onCreate only if it is still null; regToWx and shareToWxListener both use it.
     */
    public IWXAPI wxApi;

    /**
     * Stays null when onCreate finishes early, which is why onDestroy checks it before
     * unregistering.
     */
    public NetworkChangeReceiver networkReceiver;

    /**
     * Push alias currently bound. initPushAlias sets it, and onLoginSuccess swaps it.
     */
    public String tuiId;


    /**
     * Holds the "cache" preferences file that initMain reads the cached user from.
     */
    public SharedPreferences cachePrefs;


    /**
     * Static entry point that lets code holding only the activity start the reward-video flow.
     */
    public static void startRewardVideo(MainActivity activity) {
        activity.loadRewardVideo();
    }

    /**
     * Starts WeChat OAuth login. The result comes back asynchronously as a LoginWxCallBackBean
     * event, which logincallback handles.
     */
    public final void regToWx() {
        Logger.log("regToWx： 微信授权");
        // Without the WeChat app no request is sent; the user only sees a toast.
        boolean wxAppInstalled = wxApi.isWXAppInstalled();
        if (!wxAppInstalled) {
            Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        //发送授权登录信息
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile, not only a silent openid login.
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求后原样带回给第三方。
        req.state = getPackageName() + String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);


    }

    /**
     * Runs once permissions are granted. It starts the Getui push SDK with its service classes,
     * then loads the stored open id into TreasureState.openId. An empty id later makes
     * showNewUserDialog treat the user as new.
     */
    public final void initPushService() {
        PushManager.getInstance().initialize(this.getApplicationContext(), GetTuiPushService.class);
        // 如果需要使用扩展能力，需要加上这个
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyGetuiPushService.class);

        userHelper = new WxPrefs(this);//存储OppenId的类

        TreasureState.openId = userHelper.getOpenId();

        Logger.log("请求权限链接 mPresenter: " + mPresenter + "   oppenId: " + TreasureState.openId);

        // If the presenter does not exist yet, device info is not reported from this path.
        if (mPresenter != null) {// 提交设备信息
            Logger.log("正在调用启动APP的接口");
            reportDeviceInfo();
        }
    }

    /**
     * Shows a blocking loading dialog only on a first run with no stored token;
     * dismissLoadingDialog closes it later. getToken must not return null, because trim is called
     * on its result.
     */
    public void showInitLoading() {
        String token = TokenStore.getInstance(this).getToken();
        boolean noToken = TextUtils.isEmpty(token.trim());
        if (noToken){
            LoadingDialog.LoadingDialogBuilder builer = new LoadingDialog.LoadingDialogBuilder(this);
            builer.setMessage("正在初始化用户数据");
            builer.setStyle(2);
            loadingDialog = builer.create();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * Turns a push message into a system notification. Tapping it broadcasts ACTION_CLICKED with
     * extra type 2 to NotificationBroadcastReceiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JPushBean(JPushReciverBean pushReciverBean){
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction(NotificationBroadcastReceiver.ACTION_CLICKED);
        intent.putExtra("type", 2);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(pushReciverBean.getTitle())
                .setSmallIcon(R.drawable.tcmax_logo_no_background_icon)
                .setContentText(pushReciverBean.getMessage())
                .setContentIntent(pendingIntent);
        // From Android 8 a notification without a channel is not shown. Creating an existing
        // channel again has no effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("AppTestNotificationId",
                    "AppTestNotificationName", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("AppTestNotificationId");
        }
        // The fixed id 1 means each new push replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1, builder.build());
    }
    /**
     * Handles only type 19, the same code loadRewardVideo passes to HomeDataCallbacks. goldNum is
     * submitted with type 11, and the title shows double: goldNum 20 gives "+40".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean advertdialog){
        if (advertdialog.getType()==19){
            // 提交奖励
            mPresenter.submitGold(String.valueOf(goldNum), String.valueOf(11), "", "", false);

            GameAdverBackDialog built = GameAdverBackDialog.Builder(this).setMessage("恭喜您,奖励您").setTitle("+" + goldNum * 2)
                    .setIconId(R.drawable.ic_ticket_big).hasAdvert(true)
                    .setRightButtonText("继续")
                    .setOnConfirmClickListener(new RewardConfirmListener(this)).build();
            built.shown();
            // The dialog still appears without an ad when topAdvert was never created.
            if (topAdvert !=null){
                topAdvert.show( built.getAdvertLayout(),new RewardDrawListener(this,built));
            }
        }
    }
    /**
     * Checking the radio child fires onCheckChange, which moves the pager. getPage must be between
     * 0 and childCount minus 1, or getChildAt returns null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPageFragment(FragmentBean fragmentBean){
        mGroup.check(mGroup.getChildAt(fragmentBean.getPage()).getId());
    }

    /**
     * Posted by initPushAlias. It saves the current token first, so the new-user check runs with
     * the token already persisted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUser(CheckUser checkUser) {
        //存储token
        TokenStore.getInstance(this).setToken(TokenHolder.token);
        showNewUserDialog();
    }

    /**
     * screenOn true uses ad id "3" and submit type 3; otherwise both are 2. The report is
     * submitted before the splash activity starts.
     */
    @Override
    public void showAd(boolean screenOn) {
        Logger.log("startToAdvert mainActivity 我到了跳转加载也面对这里");
        Intent intent = new Intent(this, AdvertSplashActivity.class);
        if (screenOn) {
            intent.putExtra("advertId", "3");
            mPresenter.submitGold("", String.valueOf(3), "", "", false);
        } else {
            intent.putExtra("advertId", "2");
            mPresenter.submitGold("", String.valueOf(2), "", "", false);
        }
        startActivity(intent);
    }

    /**
     * Fallback for when the server map is not yet in memory. json2Map returns null for empty or
     * malformed JSON, so App.idMap can stay null.
     */
    @Override
    public void loadServerIdMap(){
        // 将 jsonIdMap 转为 map
        String json = IdMapStore.readJson(this);
        App.idMap = json2Map(json);
        Logger.log("加载服务器失败: "+json+"  App.idMap: "+App.idMap);
    }

    /**
     * An empty stored open id marks a user who never finished WeChat login. Such a user gets the
     * new-user reward dialog; anyone else triggers a LoginServiceBean(true) event.
     */
    public final void showNewUserDialog() {
        // isFinishing guards against attaching a dialog to an activity that is closing.
        if (TextUtils.isEmpty(TreasureState.openId) && !isFinishing()) {//用于判断用户是否有
            mPresenter.refreshUserInfo();
            newGoldNum = DimenUtils.randomInt(4000, 5500);
            newUserDialog = GameNewOneDialog.Builder(this).setMessage(getResources().getString(R.string.newUserMsg))
                    .setTitle("+"+newGoldNum).setIconId(R.drawable.ic_ticket_big)
                    .setRightButtonText(getResources().getString(R.string.tryMyGame))
                    .setOnConfirmClickListener(new NewUserConfirmListener(this)).build().shown();
        }else {
            Logger.log("用户已经注册过了");
            EventBus.getDefault().post(new LoginServiceBean(true));
        }
    }

    /**
     * initPushService depends on granted permissions, so it is started from this event rather than
     * from onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasPermission(PermissionGrantedEvent event) {
        initPushService();
    }

    /**
     * Shows a loading dialog, then builds the reward-video loader for the root layout at full
     * screen size, with code 19 and ad id "11".
     */
    public final void loadRewardVideo() {
        LoadingHelper.create(this,"正在加载中",7).show();
        rewardAdvertLoader = new HomeDataCallbacks(mainParent,this, 19,true,getAdNative(),"11",(int) App.getScreenWidth(),(int) App.getScreenHeight(),mPresenter,true,new HomeDataListener(this));
    }

    /**
     * Sets the error count to 1 and shows the +50 dialog, but only if no reward dialog exists yet.
     */
    @Override
    public void showMainRewardDialog() {
        if (rewardDialog ==null) {
            TreasureState.getInstance().setErrorCount(1);
            rewardDialog = GameAdverBackDialog.Builder(this).setMessage("恭喜您,奖励您").setTitle("+50")
                    .setIconId(R.drawable.ic_ticket_big).hasAdvert(true)
                    .setRightButtonText("猜成语赚钱")
                    .setOnConfirmClickListener(new MainAdBackConfirmListener(this)).build();
            rewardDialog.shown();
            if (bannerAdvert!=null){
                bannerAdvert.show(  rewardDialog.getAdvertLayout(),new MainRedrawListener(this));
            }
        }
    }

    /**
     * Asks the presenter for the state of tasks 12, 31 and 10. Codes 31 and 10 are also the
     * submitGold types used for share and sign-in rewards.
     */
    @Override
    public void reportPendingActions() {
        mPresenter.checkTaskState(String.valueOf(12));

        mPresenter.checkTaskState(String.valueOf(31));
        mPresenter.checkTaskState(String.valueOf(10));
    }

    /**
     * First report after startup. The device id also becomes the TreasureState name, and the
     * current openId is sent, empty for new users. mPresenter must already exist.
     */
    @Override
    public void reportDeviceInfo() {
        Logger.log("设备号:       oppenId: " + TreasureState.openId+
                "  getPhoneIMEI(): "+ DeviceUtil.getPhoneIMEI(this)+"  mPresenter: "+mPresenter);
        String deviceId = DeviceUtil.getPhoneIMEI(this);// 获取手机的 设备号
        TreasureState.getInstance().setName(deviceId);
        // ============== 第一次数据的提交==============================================
        mPresenter.initDevice(deviceId, App.channel, App.version, TreasureState.openId);
        // ==============================================================================
    }


    /**
     * Any Boolean posted on the bus starts WeChat login, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(Boolean isLogin) {
        regToWx();
    }
    /**
     * The language is saved before the early return, so even ignored callbacks persist it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logincallback(LoginWxCallBackBean wxCallBackBean) {
        Logger.log("LoginWxCallBackBean我接受到了数据返回: App.restartLogin: "+App.restart);
        WxPrefs wxPrefs = new WxPrefs(this);
        wxPrefs.saveLang(wxCallBackBean.getLang());
        // A restart login with no new-user reward pending does not call the server again.
        if (App.restart.get()&&newGoldNum==0){
            //====没有红包并且是重新登录
            return;
        }
        Logger.log("gold num "+goldNum+"  newgoldNum: "+newGoldNum);
        String appId = "YOUR_WX_APP_ID";
        String secret = "YOUR_WX_APP_SECRET";
        // newGoldNum travels with the login, so the reward shown in the new-user dialog is
        // credited with it.
        mPresenter.loginWithWx( appId, secret, wxCallBackBean.getCode(),wxCallBackBean.getLang(),newGoldNum, App.restart.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteListenerStory(StroyJILuBean jiLuBean) {
        if (isFinishing())return;
        if (mPresenter!=null){
            mPresenter.refreshStoryRecord();
        }
    }

    /**
     * Starts this activity in a new task, going through the overridden startActivity below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifitionCall(NotificationEvent event){
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(notificationIntent);
    }

    /**
     * Each tab change fires once for the unchecked button and once for the checked one. The
     * isChecked tests make only the newly selected tab act.
     */
    @OnCheckedChanged({R.id.rb_home, R.id.rb_loan, R.id.rb_myn})
    public void onCheckChange(CompoundButton button,boolean isChecked){
        switch (button.getId()){
            case R.id.rb_home:
                if (isChecked) {
                    Logger.log("我拿去到了颜色:触发  R.id.rb_home");
                    // Only the home tab resets the status bar styling.
                    WindowHelper.setRootViewFitsSystemWindows(this);
                    WindowHelper.isStatusBarLight(this, true);
                    mViewPager.setCurrentItem(0,false);
                }
                break;
            case R.id.rb_loan:
                if (isChecked) {
                    Logger.log("我拿去到了颜色:触发 R.id.rb_loan");
                    // Opening the loan tab asks its page to refresh the balance.
                    EventBus.getDefault().post(new RefreshMyMoneyBean());
                    mViewPager.setCurrentItem(1,false);
                }
                break;
            case R.id.rb_myn:
                if (isChecked) {
                    Logger.log("我拿去到了颜色:触发 R.id.rb_myn");
                    mViewPager.setCurrentItem(2,false);
                }
                break;
            default:break;
        }
    }

    /**
     * Sets full screen and whether to request permissions before super.onCreate, then applies
     * window styling, the push alias and the notification layout.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // 权限答复后开始注册设备 (not in a copy that only brings the task to the front: it finishes below)
        setNeedPermissions((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0);
        super.onCreate(savedInstanceState);
        App.isInBackground=false;
        PushNotificationHelper.initPushNotification(this,1,R.layout.push_notification,R.drawable.tcmax_logo_no_background_icon,R.drawable.tcmax_logo_no_background_icon);
        // Sets a fixed JPush alias "1234" with sequence number 1234.
        JPushInterface.setAlias(getApplicationContext(), 1234, "1234");
        WindowHelper.setRootViewFitsSystemWindows(this);
        boolean setLightOn = WindowHelper.isStatusBarLight(this, true);
        // If a light status bar cannot be set, a translucent black (alpha 0x55) is used instead,
        // keeping light icons readable.
        if (!setLightOn) {
            WindowHelper.setStatusBarColor(this, 0x55000000);
        }
        WindowHelper.setTranslucentStatus(this, false);
        // 已有的任务被带到前台时不再重复创建
        int intentFlags = getIntent().getFlags();
        // The copy that only brought the task to the front finishes before initMain. wxApi,
        // networkReceiver and the ad loaders stay unset, which the null checks in onDestroy cover.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // 创建微信api对象
        if (wxApi == null) {
            // The true argument turns on the SDK's signature check.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        }
        initMain();
    }



    /**
     * Gives other classes that hold the activity access to the same presenter instance.
     */
    public MainPresenterImpl getPresenter() {
        return mPresenter;
    }

    /**
     * Dismisses the dialogs it owns so their windows do not outlive the activity, unregisters the
     * receiver, and releases the presenter, the three ad loaders and the shared player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("activity isFinish "+isFinishing());
        if (newUserDialog!=null){
            newUserDialog.dismiss();
        }
        if (networkReceiver!=null){
            this.unregisterReceiver(networkReceiver);
        }

        if (mPresenter!=null){
            mPresenter.release();
        }
        if (winDialog!=null){
            winDialog.dismiss();
        }

        if (splashAdvert!=null){
            splashAdvert.release();
        }
        if (topAdvert!=null){
            topAdvert.release();
        }
        if (bannerAdvert!=null){
            bannerAdvert.release();
        }

        if(serviceIntent != null) {
        }
        PlayerState.releasePlayer();
    }
    /**
     * Runs when the user returns, for example from WeChat after a share. Type 1 (chat) and type 2
     * (Moments) with origin 1 submit 50 with type 31 or 32. Any other origin submits type 8 with
     * no amount. Other types leave pendingShare set.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("我执行了MainActivity的onRestart");
        if (pendingShare !=null){
            int type = pendingShare.getType();
            switch (type){
                case 1:// 分享给好友
                    TreasureState.getInstance().setReady(true);
                    if (pendingShare.getOrigin()==1){
                        Logger.log("我分享的是正常的的");
                        mPresenter.submitGold("50",String.valueOf(31), "", "", false);
                    }else {
                        Logger.log("我分享的是笑话的");
                        mPresenter.submitGold("",String.valueOf(8), "", "", false);
                    }
                    pendingShare = null;
                    break;
                case 2:// 分享到朋友圈
                    TreasureState.getInstance().setPaused(true);
                    if (pendingShare.getOrigin()==1){
                        Logger.log("我分享的是正常的的");
                        mPresenter.submitGold("50",String.valueOf(32), "", "", false);
                    }else {
                        Logger.log("我分享的是笑话的");
                        mPresenter.submitGold("",String.valueOf(8), "", "", false);
                    }
                    pendingShare = null;
                    break;
            }

        }
        LoadingHelper.create(this,"正在加载中",7).dismiss();

    }

    /**
     * Builds an intent aimed at AdvertSplashActivity only so it can log its URI together with the
     * Getui client id. The intent is never started.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("我执行了MainActivity的onResume");

        Intent intent = new Intent();
        ComponentName comp = new
        ComponentName("com.rallevel.xdd","com.rallevel.xdd.AdvertSplashActivity");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.oppopush");

        Logger.log("getui uri: "+intent.toUri(Intent.URI_INTENT_SCHEME)+"    cid: "+PushManager.getInstance().getClientid(this));
    }
    /**
     * Resends ad events the App recorded while no token existed. Each flag is cleared only after
     * its report is sent. Without a token the flags stay set and a later onStart tries again.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.log("MainActivity de onStart:  isUnlcokAdvertClick:   "+
                ((App)getApplication()).isUnlockAdvertClick()+"     isUnlockAdvertShow: "+
                ((App)getApplication()).isUnlockAdvertShow()+
                "   StartAppAdvertClick: "+((App)getApplication()).isStartAppAdvertClick()+
                "   BaseParams.token: "+ (TextUtils.isEmpty(TokenHolder.token) ? "" : "***"));
        if (((App)getApplication()).isUnlockAdvertClick()&& !TextUtils.isEmpty(TokenHolder.token)){
            Logger.log("我重新提交了isUnlcokAdvertClick");
            mPresenter.submitAdvertClick("40");
            ((App)getApplication()).setUnlockAdvertClick(false);
        }
        if (((App)getApplication()).isUnlockAdvertShow()&& !TextUtils.isEmpty(TokenHolder.token)){
            Logger.log("我重新提交了isUnlockAdvertShow");
            mPresenter.submitUnlockAdvertShow();
            ((App)getApplication()).setUnlockAdvertShow(false);
        }
        if (((App)getApplication()).isStartAppAdvertClick()&& !TextUtils.isEmpty(TokenHolder.token)){
            Logger.log("我重新提交了StartAppAdvertClick");
            mPresenter.submitAdvertClick("1");
            ((App)getApplication()).setStartAppAdvertClick(false);
        }
    }

    /**
     * Origin 1 shares a bundled image. Origin 2 shares a joke web page. Any other origin leaves
     * req null, and setting the scene then fails, so origin must be 1 or 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareToWxListener(ShareToWxBean shareToWxBean) {
        Logger.log("我到了分享微信这里 start");
        int origin = shareToWxBean.getOrigin();
        SendMessageToWX.Req req = null;
        switch (origin) {
            case 1:
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.xdd_ticket_logo);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The scaled copy is made before the source is recycled. The true flag makes
                // bmpToByteArray recycle the copy as well.
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 150, 267, true);
                bmp.recycle();
                msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
                req = new SendMessageToWX.Req();
                req.transaction = BitmapUtil.buildTransaction("img");
                req.message = msg;
                break;
            case 2:
                Bitmap joke = BitmapFactory.decodeResource(getResources(), R.drawable.joke_share_icon);
                WXWebpageObject webpage = new WXWebpageObject();
                Logger.log("分享的笑话id为: "+shareToWxBean.getId());
                // For example, id 7 with joke type 2 gives shareBaseUrl + "?id=7&type=2".
                webpage.webpageUrl = ApiConfig.shareBaseUrl + "?id=" + shareToWxBean.getId() + "&type=" + shareToWxBean.getJokeType();//要分享的地址
                WXMediaMessage jokeMsg = new WXMediaMessage(webpage);
                jokeMsg.title = "笑多多-笑的越多，赚的越多";
                jokeMsg.description = "我在笑多多看见一个非常好笑的段子，分享给你";
                Bitmap thumbBmp = Bitmap.createScaledBitmap(joke, 180, 180, true);
                joke.recycle();
                jokeMsg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
                req = new SendMessageToWX.Req();
                req.transaction = BitmapUtil.buildTransaction("webpage");
                req.message = jokeMsg;
                break;
        }
        // Type 1 sends to a chat and type 2 to Moments; any other type keeps the SDK default
        // scene. The event is then stored in pendingShare before sendReq, so onRestart can credit
        // the reward after the user returns.
        if (shareToWxBean.getType() == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareToWxBean.getType() == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //==============================分享出去的类
        pendingShare = shareToWxBean;
        //==============================分享出去的类
        wxApi.sendReq(req);
        Logger.log("我到了分享微信这里 end api: " + wxApi);
    }

    /**
     * Every startActivity call in this activity passes through here. An "isAnim" extra swaps in a
     * custom transition, which must be set right after the start call.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        boolean isAnim = intent.getBooleanExtra("isAnim",false);
        if (isAnim){
            overridePendingTransition(R.anim.anim_slient,R.anim.push_down_out);
        }
    }

    /**
     * Only logs; receiving this event is its whole effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tellSelf(MyBean myBean) {
        Logger.log("我执行了自己唤醒自己");
    }

    /**
     * Passes the url and tag from the event on to WebActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webState(WebViewBean webViewBean) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", webViewBean.getUrl());
        intent.putExtra("tag", webViewBean.getTag());
        startActivity(intent);
    }

    /**
     * Returns false because initMain calls ButterKnife.bind itself, after the presenter, ads and
     * receiver are set up.
     */
    @Override
    public boolean needsButterKnife() {
        return false;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {

    }

    /**
     * Order matters here. The loading dialog comes first. The cached id map is read only if
     * App.idMap is still null after the server request is started. Views are bound before mGroup
     * and mViewPager are used, and mPresenter.init runs last, once the pages exist.
     */
    public final void initMain() {
        showInitLoading();

        mPresenter.loadIdMap();// 加载服务器映射

        // 将 jsonIdMap 转为 map
        if (App.idMap == null) {
            loadServerIdMap();
        }

        // The ad loaders get a null container; each one receives its real container later through
        // show.
        initSplashAdvert(null);
        startNotificationService();
        initTopAdvert(null);
        initBannerAdvert(null);



        // Registered here and unregistered in onDestroy; NetworkChangeListener gets the wifi and
        // connectivity changes.
        networkReceiver = new NetworkChangeReceiver();
        networkReceiver.setListener(new NetworkChangeListener(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        // 读取缓存的用户信息
        cachePrefs = getSharedPreferences("cache", Context.MODE_PRIVATE);
        // A cached user saved as JSON under "obj" restores UserSession and marks it logged in
        // before the presenter starts. Malformed JSON makes Gson throw.
        String string = cachePrefs.getString("obj", null);
        if (!TextUtils.isEmpty(string)) {
            UserSession.userBean = new Gson().fromJson(string, LoginCallBackBean.UserBean.class);
            UserSession.loggedIn = true;
        }

        ButterKnife.bind(this);
        // Resizes each tab's top icon to a rect of 0,5 to rap38 by rap86. Every RadioButton must
        // have a top drawable, or drawables[1] is null.
        for (int i = 0; i < mGroup.getChildCount(); i++) {
            Drawable[] drawables = ((RadioButton) mGroup.getChildAt(i)).getCompoundDrawables();
            Rect rect = new Rect(0, 5, (int) getResources().getDimension(R.dimen.rap38), (int) getResources().getDimension(R.dimen.rap86));
            drawables[1].setBounds(rect);
            ((RadioButton) mGroup.getChildAt(i)).setCompoundDrawables(null, drawables[1], null, null);
        }

        List<Fragment> fragments = new ArrayList<>();
        XDDHomeFragment xddHomeFragment = XDDHomeFragment.newInstance("home");
        fragments.add(xddHomeFragment);
        LoanFragment loanFragment = LoanFragment.newInstance("loan");
        fragments.add(loanFragment);
        MyFragment myFragment = MyFragment.newInstance("mine");
        fragments.add(myFragment);

        MainVPAdapter adapter = new MainVPAdapter(fragments, getSupportFragmentManager());
        // Swiping is disabled, so pages change only through the tabs.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is at least the page count minus one, so none of the three fragments is
        // destroyed when it goes off screen.
        mViewPager.setOffscreenPageLimit(3);

        mPresenter.init(this);
    }

    /**
    * 将json字符串转为map
    */
    public static Map<String, String> json2Map(String json)
    {
        // Empty input and unparsable JSON both give null, never an empty map. getString converts
        // non-string values, so {"a":1,"b":"x"} becomes a="1", b="x".
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try
        {
            JSONObject jsonObj = new JSONObject(json);
            Iterator<?> i = jsonObj.keys();
            Map<String, String> map = new HashMap<>();

            while (i.hasNext())
            {
                String key = i.next().toString();
                String val = jsonObj.getString(key);
                map.put(key, val);
            }

            return map;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Presenter messages are shown as toasts.
     */
    @Override
    public void showMessage(String tip) {
        showToast(tip);
    }


    /**
     * Shows the same +50 dialog as showMainRewardDialog but sets the retry count instead. It
     * shares the rewardDialog guard, so only one of the two dialogs ever appears.
     */
    @Override
    public void onShareGroupSuccess() {
        Logger.log("分享微信群成功");
        if (rewardDialog == null) {
            TreasureState.getInstance().setRetryCount(1);
            rewardDialog = GameAdverBackDialog.Builder(this).setMessage("恭喜您,奖励您").setTitle("+50")
                    .setIconId(R.drawable.ic_ticket_big).hasAdvert(true)
                    .setRightButtonText("猜成语赚钱")
                    .setOnConfirmClickListener(new MainAdBackConfirmListener(this)).build();
            rewardDialog.shown();
            if (bannerAdvert!=null){
                bannerAdvert.show(  rewardDialog.getAdvertLayout(),new MainRedrawListener(this));
            }
        }
    }

    /**
     * Passes the daily task counts to whichever screens listen for them.
     */
    @Override
    public void postEveryDayState(int actCount, int limitCount) {
        EventBus.getDefault().post(new EveryDayMvStaetBean(actCount,limitCount)); // 用于改变 每日任务数据状态
    }

    /**
     * Blocks the calling thread for 200 ms before dismissing. An interrupt only logs and then
     * dismisses at once. Nothing happens if showInitLoading never created a dialog.
     */
    @Override
    public void dismissLoadingDialog() {
        Logger.log("我进来了隐藏dialog");
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called once device registration succeeds. It refreshes jokes and posts CheckUser, which
     * saves the token and decides the new-user flow, then checks pending tasks. The Getui alias is
     * bound only when the id is not empty.
     */
    @Override
    public void initPushAlias(String id) {
        EventBus.getDefault().post(new JokeBean());// 刷新笑话

        EventBus.getDefault().post(new CheckUser());

        reportPendingActions();
        tuiId = id;
        Logger.log("个推id值为 初始化设备成功 : " + tuiId);
        if (!TextUtils.isEmpty(tuiId))
            PushManager.getInstance().bindAlias(getApplicationContext(), id);
    }
    /**
     * The base class gets its presenter from here, and the same instance is kept in mPresenter.
     */
    @Override
    public MainPresenterImpl createPresenter() {
        mPresenter = new MainPresenterImpl();
        return mPresenter;
    }
    /**
     * User info is refreshed on every call. The dialog appears only when sign-ins remain and no
     * win dialog exists yet. The random gold (15 to 30) is submitted with type 10 before the
     * dialog is shown.
     */
    @Override
    public void showSignInReward(int leftTime) {
        Logger.log("我的签到的剩余次数: " + leftTime);
        mPresenter.refreshUserInfo();
        //如果剩余次数大于0，展示签到金币
        if (leftTime > 0) {
            if (winDialog!=null){
                return;
            }
            goldNum = DimenUtils.randomInt(15, 30);
            //提交签到金币
            mPresenter.submitGold(String.valueOf(goldNum), String.valueOf(10), "", "", false);

            winDialog = GameWinDialog.Builder(this).setMessage("欢迎回来，送您").setTitle("+" + goldNum)
                    .setIconId(R.drawable.ic_ticket_big).setLeftButtonText("砸金蛋")
                    .setRightButtonText("金豆翻倍").setbackGroundColor(R.drawable.bg_roundcorner_white)
                    .setTitleColor(getResources().getColor(R.color.text_yellow))
                    .setMoneyColor(getResources().getColor(R.color.price_orange))
                    .hasAdvert(true).hasClose(true)
                    .setOnCancelClickListener(new WinCancelListener(this))
                    .setOnConfirmClickListener(new WinConfirmListener(this))
                    .build();
            winDialog.shown();
            //--------------------------------------------------------------------------------------------
            //广告加载
            //--------------------------------------------------------------------------------------------
            if (splashAdvert!=null){
                // splashAdvert fills the dialog's ad area, with BannerLoadListener receiving the
                // load result.
                splashAdvert.show( winDialog.getAdvertLayout(),new BannerLoadListener(this));
            }
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter can report failures from a background thread.
     */
    @Override
    public void onLoadFailed(int resId, String msg) {
        runOnUiThread(() -> {
            MainActivity.this.showMessage(msg);
            if (progressDialog != null)
                progressDialog.dismiss();
        });
    }

    /**
     * 关闭下载进度框后跳转
     *
     * @param intent
     */
    @Override
    public void dismissAndStart(Intent intent) {
        // progressDialog must already exist, that is, showDownloadProgress must have run.
        progressDialog.dismiss();
        startActivity(intent);
    }

    @Override
    public void updateDownloadProgress(int process) {
        // Progress is out of the maximum of 100 set in showDownloadProgress, so 45 shows as 45%.
        if (progressDialog != null) {
            progressDialog.setProgress(process);
        }
        Logger.log("下载进度为: " + process);
    }

    /**
     * The dialog cannot be closed with Back, and the search key is consumed, so it stays open
     * until dismissAndStart or onLoadFailed.
     */
    @Override
    public void showDownloadProgress() {
        runOnUiThread(() -> {
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            });
            progressDialog.setTitle("请稍等");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在玩命下载中......");

            progressDialog.getWindow().setGravity(Gravity.CENTER);// 设置显示风格为居中对齐
            progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            progressDialog.setMax(100);
            progressDialog.show();
        });
    }

    public final void initSplashAdvert(ViewGroup content) {
        // The ad width is 0.9 × 0.97 of the screen width, cut to an int: 1080 px gives 942.84, so
        // 942. A height of 0 is passed.
        splashAdvert = new AdBannerLoader(content,this,getAdNative(),"9", (int) (App.getScreenWidth()*0.9*0.97),0,false,mPresenter);
    }

    public final void initTopAdvert(ViewGroup content) {
        topAdvert = new AdBannerLoader(content,this,getAdNative(),"10", (int) (App.getScreenWidth()*0.9*0.97),0,false,mPresenter);
    }
    public final void initBannerAdvert(ViewGroup content) {
        // The previous banner loader is released before it is replaced.
        if (bannerAdvert != null) {
            bannerAdvert.release();
        }
        bannerAdvert = new AdBannerLoader(content,this,getAdNative(),"10", (int) (App.getScreenWidth()*0.9*0.97),0,false,mPresenter);

    }
    /**
     * 保存到本地
     *
     * @param openId
     */
    @Override
    public void saveUserToken(XddRecord.UserBean user,String openId) {
        // Only the open id is stored. initPushService reads it on the next launch, so
        // showNewUserDialog then treats the user as registered.
        WxPrefs wxPrefs = new WxPrefs(this);
        wxPrefs.saveOpenId(openId);
    }
    /**
     * 登陆成功之后保存用户信息并更新个推别名
     *
     * @param refreshToken
     */
    @Override
    public void onLoginSuccess(String refreshToken, String userId, String getTuiId) {
        // Persists the refresh token, the user id as open id, and the current token before
        // swapping push aliases.
        WxPrefs wxPrefs = new WxPrefs(this);
        wxPrefs.saveRefreshToken(refreshToken);// 用于保存用户的refreshToken

        wxPrefs.saveOpenId(userId);//用于保存用户的userId
        TokenStore.getInstance(this).setToken(TokenHolder.token);

        // The old alias is unbound only when both ids are present and differ.
        if (!TextUtils.isEmpty(tuiId) && !TextUtils.isEmpty(getTuiId)) {// 取消上一个
            if (!tuiId.equals(getTuiId)) PushManager.getInstance().unBindAlias(getApplicationContext(), tuiId, true);
        }
        Logger.log("个推id值为 refreshToken");
        // Unchanged, empty or literal "null" ids fall into the empty branch. Otherwise the new id
        // is bound: with tuiId "a" and getTuiId "b", "a" is unbound, "b" is bound and tuiId
        // becomes "b".
        if (TextUtils.equals(tuiId, getTuiId) || TextUtils.isEmpty(getTuiId) || getTuiId.trim().equals("null")) {
        } else {
            Logger.log("个推id值为 绑定了新的用户: getTuiId: " + getTuiId);
            PushManager.getInstance().bindAlias(getApplicationContext(), getTuiId);
        }
        tuiId = getTuiId;
    }

    /**
     * 保存服务器返回的id映射

     * @param idMap
     */
    @Override
    public void saveIdMap(Map<String, String> idMap) {
        // Updates the in-memory map and writes it as JSON, which loadServerIdMap reads back when
        // the map is missing.
        App.idMap = idMap;

        // 将jsonIdMap 保存到sp
        Gson gson = new Gson();
        String json = gson.toJson(idMap);  // 此时 转化为 json格式字符串
        IdMapStore.writeJson(MainActivity.this, json);// 用于将 字符串保存到本地
        Logger.log("json信息: " + json);
    }


    public final void startNotificationService() {
        serviceIntent = new Intent(this,NotificationService.class);
        //开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a service started this way must call startForeground soon
            // after starting, or the system stops the app.
            startForegroundService(this.serviceIntent);
        } else {
            startService(this.serviceIntent);
        }
    }
}
