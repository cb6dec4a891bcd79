/*
 * Runs the user's page: the coin balance, a picker for the withdrawal amount, login and logged-out
 * panels, one help row and an ad banner. initView and initData seed the page from the global
 * TreasureState and TokenHolder values. After that, EventBus events and presenter callbacks such
 * as refreshBalance, onExchangeSuccess and saveWxTokens update it. exchangeLevel is the state that
 * gates a withdrawal: refreshBalance clamps it to 1..5, onExchangeSuccess raises it by one up to
 * 5, both copy it into rb1's label, and the take_money click checks the balance against it. WeChat
 * tokens, nickname, icon and user id are kept in a WxPrefs that is created when first needed.
 */
package com.rallevel.xdd.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TreasureState;
import app.unlock.util.DimenUtils;
import app.unlock.util.Logger;
import app.unlock.util.ToastHelper;
import app.core.base.auth.TokenHolder;
import app.network.api.ApiConfig;
import app.store.WxPrefs;
import app.callback.MyFragPresenter;
import app.core.client.mvp.view.MyFragView;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ui.listener2.MyFragmentConfirmListener;
import app.ui.listener2.WithdrawNoOkConfirmListener;
import app.ui.listener2.WithdrawOkCancelListener;
import app.ui.listener2.WithdrawOkConfirmListener;
import app.ads.nativead.AdBannerLoader;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.CallUsActivity;
import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.base.BaseTitleFragment;
import com.rallevel.xdd.mvp.model.MyFRFunctionHolder;
import com.rallevel.xdd.mvp.model.postbean.LoginServiceBean;
import com.rallevel.xdd.mvp.model.postbean.LoginWxBean;
import com.rallevel.xdd.mvp.model.postbean.MyFragInfoRefreshBean;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.ui.adapter.MyRevAdapter;
import com.rallevel.xdd.widget.CircleImageView;
import com.rallevel.xdd.widget.GameAdverBackDialog;
import com.rallevel.xdd.widget.GameStateDialog;
import com.rallevel.xdd.widget.TiXianNoOkDialog;
import com.rallevel.xdd.widget.TiXianOkDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseTitleFragment<MyFragView, MyFragPresenter>
        implements MyFragView {

    @BindView(R.id.recycler_view2)
    public RecyclerView mRecyclerView;

    @BindView(R.id.login_layout)
    public RelativeLayout loginLayout;
    @BindView(R.id.no_login_layout)
    public LinearLayout noLoginLayout;
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.user_name)
    public TextView txUserName;

    @BindView(R.id.go_money)
    public Button goMoney;
    @BindView(R.id.take_money)
    public Button takeMoney;

    @BindView(R.id.my_rgroup)
    public RadioGroup mGroup;
    @BindView(R.id.myMoney)
    public TextView myMoney;
    @BindView(R.id.rb_1)
    public RadioButton rb1;

    @BindView(R.id.exit_login_text)
    public TextView exitText;

    @BindView(R.id.text_wx_ps_new)
    public TextView tx_wx_ps_new;

    @BindView(R.id.text_userid)
    public TextView text_userid;

    @BindView(R.id.ad_frame_layout)
    public FrameLayout frameLayout;

    /**
     * Created by whichever method needs it first; every method that uses it checks for null and
     * builds it from the host activity or context.
     */
    public WxPrefs wxPrefManager;

    // 广告
    public AdBannerLoader adBanner;
    /**
     * 使用的是那一个图标
     */
    public int[] iconIds = {R.mipmap.kf_center};

    /**
     * 功能的标题
     */
    public int[] titleIds = {R.string.wx_center};

    /**
     * initView reads index i of this array and of titleIds for each i below iconIds.length, so
     * both need at least as many entries as iconIds; with one icon, only "0" is appended to
     * ApiConfig.webBaseUrl.
     */
    public String[] urlSuffixes = {"0", "help.html", "about.html", "treaty.html"};

    /**
     * 我要兑换的档位
     */
    public int exchangeLevel;

    /**
     * 档位具体值 钱
     */
    public int selectedMoney;

    /**
     * Built in initView from the function rows; its click listener opens CallUsActivity.
     */
    public MyRevAdapter adapter;

    /**
     * Static accessor for the amount parsed on the most recent take_money tap, or 0 before any
     * tap.
     */
    public static int getSelectedMoney(MyFragment myFragment) {
        return myFragment.selectedMoney;
    }

    /**
     * Each new dialog replaces this reference, and onDestroy dismisses whichever one is held.
     */
    public TiXianNoOkDialog tiXianNoOkDialog;

    public TiXianOkDialog tiXianOkDialog;


    /**
     * Creates the fragment and sets the given string as its title before it is attached.
     */
    public static MyFragment newInstance(String title) {
        MyFragment fragment = new MyFragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isTitleFloating() {
        return false;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onFragmentInit() {
        super.onFragmentInit();

    }

    @Override
    public void initView() {
        // Starts from the global TreasureState.level; refreshBalance overwrites it when the
        // presenter reports a new value.
        exchangeLevel = TreasureState.level;
        setTitleRes(R.string.title_my);

        // Checking rb_1 ensures the take_money handler finds a checked button to parse, and it
        // also fires OnCheckChange so that button turns white.
        mGroup.check(R.id.rb_1);

        // 我的金币数
        myMoney.setText(String.valueOf(TreasureState.treasureB));

        showAdBanner(frameLayout);

        // 1 功能模块
        LinearLayoutManager managerLayout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(managerLayout);
        List<ExchangeItem> iconBeenList = new ArrayList<>();
        // Builds one MyFRFunctionHolder per icon, each paired with the title and URL suffix at the
        // same index.
        for (int i = 0; i < iconIds.length; i++) {
            MyFRFunctionHolder iconBean = new MyFRFunctionHolder();
            iconBean.setF_icon(iconIds[i]);

            iconBean.setUrl(ApiConfig.webBaseUrl + urlSuffixes[i]);
            iconBean.setF_name(getResources().getString(titleIds[i]));
            iconBeenList.add(iconBean);
        }
        adapter = new MyRevAdapter(iconBeenList, getContext());
        // Every row opens CallUsActivity; neither the position nor the row's URL is read.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), CallUsActivity.class);
            getContext().startActivity(intent);
        });
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void initData() {
        // The session may have come before this page was made: it is taken up here.
        if (!TextUtils.isEmpty(TokenHolder.token) && !TextUtils.isEmpty(TreasureState.openId)) {
            isLoginService(new LoginServiceBean(true));
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public MyFragPresenter createPresenter() {
        return new MyFragPresenter();
    }

    @OnClick({R.id.wx_login, R.id.switch_to_login, R.id.go_money, R.id.take_money, R.id.exit_login_text, R.id.text_wx_ps_new})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                // Posts a bare Boolean true, the same event isLoginService posts when no refresh
                // token is stored.
                EventBus.getDefault().post(true);
                break;
            case R.id.switch_to_login:
                // Only swaps which panel is visible; no login state changes here.
                loginLayout.setVisibility(View.VISIBLE);
                noLoginLayout.setVisibility(View.GONE);
                break;
            case R.id.go_money:
                // Until GameSmashEggActivity.firstLaunch is true, the ad splash opens in place of
                // the game.
                if (!GameSmashEggActivity.firstLaunch) {
                    Intent intent = new Intent(getContext(), AdvertSplashActivity.class);
                    intent.putExtra("advertId", "27");
                    intent.putExtra("pid", 25);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), GameSmashEggActivity.class);
                    getContext().startActivity(intent);
                }

                break;
            case R.id.take_money:
                // The amount comes from the checked button's label with "元" removed, e.g. "3元"
                // gives 3.
                selectedMoney = Integer.valueOf(((RadioButton) mGroup.findViewById(mGroup.getCheckedRadioButtonId())).getText().toString()
                        .replace("元", ""));
                // Both limits must hold, e.g. with a balance of 4, exchangeLevel 3 and a selection
                // of 5, the second check fails and "余额不足" is shown.
                if (TreasureState.treasureB >= exchangeLevel && TreasureState.treasureB >= selectedMoney) {
                    // When TreasureState.enabled is false the balance suffices but the withdrawal
                    // is refused with the once-a-day message.
                    if (TreasureState.enabled) {

                        // Each listener gets this fragment; the dialog is kept so onDestroy can
                        // dismiss it.
                        tiXianOkDialog = TiXianOkDialog.Builder(getActivity())
                                .setMyDou("提现" + selectedMoney + "元")
                                .setOnConfirmClickListener(new WithdrawOkConfirmListener(this))
                                .setOnCancelClickListener(new WithdrawOkCancelListener(this))
                                .build()
                                .shown();

                    } else {
                        showMessage("一天只能兑换一次");
                    }
                } else {
                    showMessage("余额不足");
                }
                break;
            case R.id.exit_login_text:
                loginLayout.setVisibility(View.GONE);
                noLoginLayout.setVisibility(View.VISIBLE);
                // Clears the open id both in memory and in WxPrefs, along with the stored user id,
                // so the next login creates a new user id in isLoginWx.
                TreasureState.openId = "";
                if (wxPrefManager == null) {
                    wxPrefManager = new WxPrefs(getActivity());
                }
                wxPrefManager.saveOpenId("");
                wxPrefManager.saveUserId("");
                App.restart.set(false);
                break;
            case R.id.text_wx_ps_new:
                // The dialog needs a live activity, so nothing is shown while it is null or
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    GameStateDialog.Builder(getActivity())
                            .setMessage(getResources().getString(R.string.withdraw_message))
                            .setTitle(getResources().getString(R.string.withdraw_title))
                            .build()
                            .shown();
                }
                break;
        }
    }

    /**
     * 提现弹框
     */
    @Override
    public void showMessage(String message) {
        // Every message, including the balance and once-a-day refusals, goes into a
        // TiXianNoOkDialog rather than a toast.
        tiXianNoOkDialog = TiXianNoOkDialog.Builder(getActivity())
                .setMessage(message)
                .setOnConfirmClickListener(new WithdrawNoOkConfirmListener(this))
                .build()
                .shown();
    }

    /**
     * 刷新用户的余额
     */
    @Override
    public void refreshBalance(int exMoney, int myMoney) {
        // The level is one above the reported amount, then clamped to 1..5, e.g. exMoney 2 gives
        // 3, 7 gives 5 and -3 gives 1.
        exchangeLevel = exMoney + 1;
        // Logged before clamping, so the logged value can lie outside 1..5.
        Logger.log("我执行刷新我的用户界面: " + exchangeLevel);
        if (exMoney >= 5) {
            exchangeLevel = 5;
        }
        if (exchangeLevel <= 1) {
            exchangeLevel = 1;
        }
        rb1.setText(exchangeLevel + "元");
        this.myMoney.setText(myMoney + "");
    }

    @Override
    public void onExchangeSuccess(int myMoney) {
        // Only the upper bound is applied here, e.g. 4 becomes 5 and 5 stays 5.
        exchangeLevel += 1;
        if (exchangeLevel >= 5) {
            exchangeLevel = 5;
        }
        this.myMoney.setText(myMoney + "");
        rb1.setText(exchangeLevel + "元");

        // The "+" title uses selectedMoney from the last take_money tap, so it shows the amount
        // just withdrawn.
        GameAdverBackDialog
                .Builder(getContext())
                .setMessage("提现成功")
                .setTitle("+" + selectedMoney)
                .setHouZhui("元")
                .setIconId(R.mipmap.ic_money)

                .setRightButtonText("确定")
                .setOnConfirmClickListener(new MyFragmentConfirmListener(this))
                .build().shown();
        // The global balance is updated after the dialog is built, so later RefreshMyMoneyBean
        // events show the new figure.
        TreasureState.treasureB = myMoney;
    }

    @Override
    public void showToast(String message) {
        ToastHelper.show(getActivity(), message, 3500, Gravity.CENTER);
    }

    @Override
    public void saveWxTokens(String accessTokens, String refreshToken) {
        // Both tokens are persisted so isLoginService and refreshWxToken can read the refresh
        // token later.
        if (wxPrefManager == null) {
            wxPrefManager = new WxPrefs(getActivity());
        }
        wxPrefManager.saveRefreshToken(refreshToken);
        wxPrefManager.saveAccessToken(accessTokens);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyMoney(RefreshMyMoneyBean event) {
        // Reads the global TreasureState.treasureB rather than anything carried by the event.
        myMoney.setText(String.valueOf(TreasureState.treasureB));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginWx(LoginWxBean login) {
        // Events with isLogin false are ignored, so the panels stay as they were.
        if (login.isLogin()) {
            Logger.log("我收到已经登陆的通知");
            loginLayout.setVisibility(View.VISIBLE);
            exitText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);
            if (wxPrefManager == null) {
                wxPrefManager = new WxPrefs(getActivity());
            }
            // A non-empty nickname is saved with its icon; an empty one is filled from the values
            // saved by an earlier login.
            if (!TextUtils.isEmpty(login.getNickName())) {
                wxPrefManager.saveNickName(login.getNickName());
                wxPrefManager.saveNickIcon(login.getIcon());
            } else {

                login.setNickName(wxPrefManager.getNickName());
                login.setIcon(wxPrefManager.getNickIcon());
            }
            Glide.with(getContext()).load(login.getIcon()).into(userIcon);
            txUserName.setText(login.getNickName());

            String userId = wxPrefManager.getUserId();

            // A user id is made only once, from createPrefix(4) and the TreasureState count, then
            // saved so later logins reuse it.
            if (TextUtils.isEmpty(userId)) {
                userId = DimenUtils.createPrefix(4) + TreasureState.getInstance().getCount();
                wxPrefManager.saveUserId(userId);
            }
            text_userid.setText(getResources().getString(R.string.user_id) + userId);
        }
    }

    /**
     * openId 是否已经存在 ,那么就更新token ,如果没有存在,那么就重新申请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginService(LoginServiceBean login) {
        // Both branches below can run, so a stored token plus a stored refresh token sends two
        // requestLogin calls, with false and then true.
        if (login.isLogin()) {
            if (!TextUtils.isEmpty(TokenHolder.token)) {
                Logger.log("btn_wx_login APP token: " + TokenHolder.token);
                presenter.requestLogin(TokenHolder.token, false);
            }

            if (!TextUtils.isEmpty(TreasureState.openId)) {
                Logger.log("我来到了initView");
                if (wxPrefManager == null) {
                    wxPrefManager = new WxPrefs(getContext());
                }
                Logger.log("wxSharePreferManager.getWxRefrshToken(): " + wxPrefManager.getRefreshToken());
                if (!TextUtils.isEmpty(wxPrefManager.getRefreshToken())) {
                    presenter.requestLogin(TokenHolder.token, true);

                    // The first-login flag is cleared the first time a stored refresh token is
                    // used.
                    if (wxPrefManager.isFirstLogin()) {
                        Logger.log("我用到了重新请求");
                        wxPrefManager.saveFirstLogin(false);
                    }
                } else {
                    Logger.log("重新注册请求登陆收钱");
                    // With an open id but no refresh token, the restart flag is reset and the same
                    // Boolean event as the wx_login button is posted.
                    App.restart.set(false);
                    EventBus.getDefault().post(true);
                }
            }
        }
    }

    /**
     * 刷新微信相关的token
     */
    @Override
    public void refreshWxToken() {
        if (wxPrefManager == null) {
            wxPrefManager = new WxPrefs(getActivity());
        }
        // Sends the app id, the literal "refresh_token", the stored refresh token and the stored
        // language to the presenter.
        presenter.refreshWxToken(
                "YOUR_WX_APP_ID",
                "refresh_token",
                wxPrefManager.getRefreshToken(),
                wxPrefManager.getLang()
        );
    }

    /**
     * 刷新收钱后的页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myFragInfoRefreshBean(MyFragInfoRefreshBean event) {
        // The event's amount becomes the global balance before it is displayed, so later reads of
        // TreasureState.treasureB see it.
        TreasureState.treasureB = event.getMoney();

        myMoney.setText(String.valueOf(TreasureState.treasureB));
    }

    /**
     * 刷新token
     */
    @Override
    public void refreshLoginToken() {
        // Does nothing without a token; requestLogin is called with false, as in the first branch
        // of isLoginService.
        if (!TextUtils.isEmpty(TokenHolder.token)) {
            presenter.requestLogin(TokenHolder.token, false);
        }
    }

    @OnCheckedChanged({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void OnCheckChange(RadioButton rb) {
        // Each button is handled alone: the checked one turns white and the one just unchecked
        // turns gray, since the group fires this for both.
        switch (rb.getId()) {
            case R.id.rb_1:
                if (rb.isChecked()) {
                    rb.setTextColor(Color.WHITE);
                } else {
                    rb.setTextColor(getResources().getColor(R.color.gray_word));
                }
                break;
            case R.id.rb_2:
                if (rb.isChecked()) {
                    rb.setTextColor(Color.WHITE);
                } else {
                    rb.setTextColor(getResources().getColor(R.color.gray_word));
                }
                break;
            case R.id.rb_3:
                if (rb.isChecked()) {
                    rb.setTextColor(Color.WHITE);
                } else {
                    rb.setTextColor(getResources().getColor(R.color.gray_word));
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed and the banner loader released when the fragment is
        // destroyed.
        if (tiXianNoOkDialog != null) {
            tiXianNoOkDialog.dismiss();
        }
        if (tiXianOkDialog != null) {
            tiXianOkDialog.dismiss();
        }
        if (adBanner != null) {
            adBanner.release();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.log("MyFragment可见了");
    }

    public final void showAdBanner(ViewGroup container) {
        // Returns early if there is no host activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        // Releases any earlier loader first, so the fragment holds at most one.
        if (adBanner != null)
            adBanner.release();

        // The host must be MainActivity, or the cast throws ClassCastException. The width is the
        // screen width minus the margin on both sides, e.g. 1080 − 2×16 = 1048.
        adBanner = new AdBannerLoader(container, getActivity(), ((MainActivity) getActivity()).getAdNative(), "9",
                (int) (App.getScreenWidth() - 2 * getResources().getDimension(R.dimen.adx_banner_margin)),
                0, true, presenter);
    }
}
