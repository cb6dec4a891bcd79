/*
 * Shows a paged, pull-to-refresh list of exchange items and answers app-wide EventBus events with
 * reward, sign-in, exchange and guide dialogs, some of which carry a native ad. initData must run
 * first, because it creates activityTimer, the adapter and the refresh and load-more listeners
 * that later handlers rely on; loadData makes the lazy first request. The presenter answers
 * through the LoanView callbacks such as showList and showUserInfo, which redraw adapter rows and
 * post further events. showExchangeResult posts RefreshMyMoneyBean, which this fragment itself
 * receives, so it requests user, task and exchange data again. The shared gold field carries a
 * reward amount from the dialog that sets it into the later ad-reward handling, and onDestroy
 * dismisses open dialogs and releases the ad loaders.
 */
package com.rallevel.xdd.ui.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unlock.network.NetworkChangeReceiver;
import app.model.TreasureState;
import app.core.base.auth.TokenHolder;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.unlock.util.DimenUtils;
import app.unlock.util.ToastHelper;
import app.store.PageCache;
import core.common.app.mvp.presenter.LoanPresenter;
import core.common.app.mvp.view.LoanView;
import core.common.app.constant.GameType;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ui.listener2.SignInConfirmClickListener;
import app.ui.listener2.LoanWinConfirmListener;
import app.ui.listener2.LoanCancelClickListener;
import app.ui.listener2.LoanDrawCallback;
import app.ui.listener2.LoanLoadCallback;
import app.ui.listener2.ExchangeConfirmClickListener;
import app.ui.listener2.CircleClickListener;
import app.ui.listener2.EmptyCancelClickListener;
import app.ui.listener2.LoanDialogDrawCallback;
import app.ui.listener2.LoanRefreshCallback;
import app.ads.nativead.AdBannerLoader;
import app.ads.nativead.HomeDataCallbacks;

import butterknife.BindView;

import com.rallevel.baselib.base.BaseMVPFragment;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.ExChangerMoneyBean;
import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.xdd.AdvertSplashActivity;
import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.mvp.model.postbean.AdverdialogBean;
import com.rallevel.xdd.mvp.model.postbean.CurrentActivityTimerBean;
import com.rallevel.xdd.mvp.model.postbean.DuihuanDouBean;
import com.rallevel.xdd.mvp.model.postbean.EveryDayMvStaetBean;
import com.rallevel.xdd.mvp.model.postbean.InfoNoActBean;
import com.rallevel.xdd.mvp.model.postbean.LoadFragJiLiBean;
import com.rallevel.xdd.mvp.model.postbean.MyFragInfoRefreshBean;
import com.rallevel.xdd.mvp.model.postbean.PlayEveryDayMVBean;
import com.rallevel.xdd.mvp.model.postbean.QianDaoBean;
import com.rallevel.xdd.mvp.model.postbean.RefreshMyMoneyBean;
import com.rallevel.xdd.mvp.model.postbean.YinDaoBean;
import com.rallevel.xdd.mvp.model.postbean.ZhuanMoneyBean;
import com.rallevel.xdd.ui.adapter.LoanFragRevAdapter;
import com.rallevel.xdd.widget.DuiHuanDialog;
import com.rallevel.xdd.widget.GameAdverBackDialog;
import com.rallevel.xdd.widget.GameNewOneDialog;
import com.rallevel.xdd.widget.GameWinDialog;
import com.rallevel.xdd.widget.TiXianNoOkDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Several methods cast the host activity to MainActivity to get its ad source and presenter, so
 * the fragment works only inside MainActivity.
 */
public class LoanFragment extends BaseMVPFragment<LoanView, LoanPresenter> implements LoanView {
    @BindView(2131296683)
    public RecyclerView mRecyclerView;
    @BindView(2131296693)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131296975)
    public TextView txTitle;
    @BindView(2131296591)
    public RelativeLayout loanParent;
    /**
     * One-based page index: pull-to-refresh resets it to 1, and each connected load-more raises it
     * by one.
     */
    public int currentPage = 1;
    public int pageSize = 10;
    /**
     * Total pages from the last showList. Until then it is 0, so any checkNoMoreData call sees
     * currentPage >= pageCount and turns load-more off.
     */
    public int pageCount;
    public LoanFragRevAdapter adapter;
    //激励广告播放控制
    public HomeDataCallbacks videoAdController;
    public AdBannerLoader topAdController;
    public AdBannerLoader bottomAdController;
    public GameNewOneDialog qianDaoDialog;
    /**
     * Reward amount of the most recent dialog. ZhuanMoneyBean sets it randomly, playJiLi takes it
     * from the event, and checkAdverdialogBean reads it and may remap it.
     */
    public int gold;
    public TiXianNoOkDialog cashFailDialog;
    public DuiHuanDialog douExchangeDialog;
    public GameWinDialog winDialog;
    /**
     * Created in initData. ZhuanMoneyBean writes the event's time into it, so that handler relies
     * on initData having run.
     */
    public PageCache activityTimer;

    /**
     * Sets the title through the inherited setTitle before the fragment is attached.
     */
    public static LoanFragment newInstance(String title) {
        LoanFragment loanFragment = new LoanFragment();
        loanFragment.setTitle(title);
        return loanFragment;
    }

    /**
     * Static helpers that forward to this instance's fields and ad methods, for callers that hold
     * a fragment reference.
     */
    public static LoanFragRevAdapter getAdapterOf(LoanFragment fragment) {
        return fragment.adapter;
    }

    public static int getGoldOf(LoanFragment fragment) {
        return fragment.gold;
    }

    public static GameWinDialog getWinDialogOf(LoanFragment fragment) {
        return fragment.winDialog;
    }

    public static void loadTopAdOf(LoanFragment fragment, ViewGroup group) {
        fragment.loadTopAd(group);
    }

    public static void loadBottomAdOf(LoanFragment fragment, ViewGroup group) {
        fragment.loadBottomAd(group);
    }

    public static void showVideoAdOf(LoanFragment fragment, int adverType, String advertNo) {
        fragment.showVideoAd(adverType, advertNo);
    }

    //兑换豆返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DuihuanDouBean(DuihuanDouBean DuihuanDouBean) {
        // Shows the bean count and the whole units it converts to by integer division by 10000:
        // 25000 beans gives 2, and 9999 gives 0. Confirming goes to an
        // ExchangeConfirmClickListener built with this fragment.
        douExchangeDialog = DuiHuanDialog.Builder(getActivity())
                .setMyDou(String.valueOf(TreasureState.treasureA))
                .setCanDou(String.valueOf(TreasureState.treasureA / 10000))
                .setOnConfirmClickListener(new ExchangeConfirmClickListener(this))
                .build()
                .shown();
    }

    //请求必要信息并刷新我的豆子数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserInof(RefreshMyMoneyBean messageBean) {
        Logger.log("我现在进到了更新页面来了");
        // getActivity() is used without a null check, so this handler assumes the fragment is
        // attached. Without a token only row 2 is redrawn; with one, user, task and exchange data
        // are requested, and the answers come back through the LoanView callbacks.
        if (!getActivity().isFinishing()) {
            if (!TextUtils.isEmpty(TokenHolder.token)) {
                presenter.requestUserInfo(TokenHolder.token);
                presenter.requestTaskInfo(String.valueOf(5));
                presenter.requestTaskInfo(String.valueOf(12));
                presenter.requestExchangeInfo();
            }
            if (adapter != null) {
                adapter.notifyItemChanged(2);
            }
        }
    }

    //显示引导框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YinDaoBean(YinDaoBean yindao) {
        // The confirm action picks a game by the event's type. While that game's firstLaunch flag
        // is false it opens AdvertSplashActivity with that game's advert id and pid; once the flag
        // is true it opens the game activity directly. Any other type does nothing.
        cashFailDialog = TiXianNoOkDialog.Builder(getActivity())
                .setOnConfirmClickListener(v -> {
                    if (yindao.getType() == GameType.TYPE_CIRCLE) {
                        if (!GameCircleActivity.firstLaunch) {
                            Intent intent = new Intent(getContext(), AdvertSplashActivity.class);
                            intent.putExtra("advertId", "20");
                            intent.putExtra("pid", 24);
                            getContext().startActivity(intent);
                        } else {
                            Intent circleGame = new Intent(getContext(), GameCircleActivity.class);
                            getContext().startActivity(circleGame);
                        }
                    } else if (yindao.getType() == GameType.TYPE_CAI) {
                        if (!GameCaiActivity.firstLaunch) {
                            Intent intent = new Intent(getContext(), AdvertSplashActivity.class);
                            intent.putExtra("advertId", "9");
                            intent.putExtra("pid", 26);
                            getContext().startActivity(intent);
                        } else {
                            Intent caiGame = new Intent(getContext(), GameCaiActivity.class);
                            getContext().startActivity(caiGame);
                        }
                    }

                })
                .setTitle(yindao.getTitle())
                .setMessage(yindao.getMessage())
                .setButtonInfo(yindao.getButtonInfo())
                .build()
                .shown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZhuanMoneyBean(ZhuanMoneyBean zhuanMoneyBean) {
        // Saves the event's year, month, day, hour and minute into activityTimer. It then draws a
        // new gold amount from DimenUtils.randomInt(50, 100), which the dialog title shows, for
        // example "+73".
        CurrentActivityTimerBean currentActivityTimerBean = zhuanMoneyBean.getCurrentActivityTimerBean();
        activityTimer.saveDateTime(currentActivityTimerBean.getYear(), currentActivityTimerBean.getMonth(), currentActivityTimerBean.getDay(), currentActivityTimerBean.getHour(), currentActivityTimerBean.getMin());
        gold = DimenUtils.randomInt(50, 100);
        winDialog = GameWinDialog.Builder(getContext())
                .setMessage("恭喜你获得了")
                .setTitle("+" + gold)
                .setIconId(2131558450)
                .setRightButtonText("金豆翻倍")
                .setLeftButtonText("确定")
                .hasAdvert(true)
                .setOnCancelClickListener(new LoanCancelClickListener(this))
                .setOnConfirmClickListener(new LoanWinConfirmListener(this))
                .build();
        // The dialog is shown first, then the top ad loader, if one exists, renders into the
        // dialog's advert layout; the result of show is only logged.
        winDialog.shown();
        if (topAdController != null) {
            Logger.log("我渲染了: " + topAdController.show(winDialog.getAdvertLayout(), new LoanDrawCallback(this)));
        }
    }

    //签到提示框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertQianDaoShow(QianDaoBean qiandao) {
        // Returns when the fragment is detached or its activity is finishing, so no gold is
        // credited and no dialog is built against a dead context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The gold is credited before the dialog appears, so it is added even if the dialog is
        // never confirmed.
        presenter.addGold(String.valueOf(qiandao.getGold()), "13", "", "", false);
        qianDaoDialog = GameNewOneDialog.Builder(getContext())
                .setTitle(qiandao.getInfo())
                .setMessage(qiandao.getTitle())
                .setIconId(2131558450)
                .setRightButtonText(qiandao.getButtonInfo())
                .setOnConfirmClickListener(new SignInConfirmClickListener(this, qiandao))
                .build()
                .shown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //每日看视频完之后的奖励
    public void playJiLi(LoadFragJiLiBean loadFragJiLiBean) {
        Logger.log("loan playJiLi的金豆数为: " + loadFragJiLiBean.getGold());
        // When the event says the sign-in already posted this gold, it is not added a second time;
        // either way gold is stored for the later reward dialog.
        if (!loadFragJiLiBean.isPostQianDao()) {
            presenter.addGold(String.valueOf(loadFragJiLiBean.getGold()), "13", "", "", false);
        }
        gold = loadFragJiLiBean.getGold();
        // Rebuilds bottomAdController with a null container. checkAdverdialogBean later renders
        // this loader into its reward dialog.
        loadBottomAd(null);
        // A video type of -1 falls back to type 200 and advert number "13"; any other type is used
        // with the event's own advert id.
        if (loadFragJiLiBean.getVideoType() == -1) {
            showVideoAd(200, "13");
        } else {
            showVideoAd(loadFragJiLiBean.getVideoType(), loadFragJiLiBean.getSeriveAdvertId());
        }
    }

    //视频播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playJiliBean(PlayEveryDayMVBean lookEvery) {
        //每日看视频更新
        Logger.log("TreasureState.treasureBOnclick： " + TreasureState.treasureBOnclick);
        //弹出引导窗
        if (TreasureState.treasureBOnclick >= 10) {
            // Once the click counter reaches 10, no video plays and a guide event is posted
            // instead: InfoNoActBean for video type 28, and YinDaoBean otherwise, which this
            // fragment's own YinDaoBean handler turns into a dialog. Both carry the same three
            // strings and TYPE_CAI.
            if (lookEvery.getVideoType() == 28) {
                EventBus.getDefault().post(new InfoNoActBean(getContext().getResources().getString(2131689744), getContext().getResources().getString(2131689632), getContext().getResources().getString(2131689645), GameType.TYPE_CAI));
            } else {
                EventBus.getDefault().post(new YinDaoBean(getContext().getResources().getString(2131689744), getContext().getResources().getString(2131689632), getContext().getResources().getString(2131689645), GameType.TYPE_CAI));
            }
        } else {
            // Below the threshold it shows a loading indicator and replaces videoAdController. It
            // uses advert number "12" and LoanRefreshCallback, whereas showVideoAd uses the
            // caller's values and LoanLoadCallback.
            LoadingHelper.create(getActivity(), "正在加载中", 7).show();
            videoAdController = new HomeDataCallbacks(loanParent, getActivity(), lookEvery.getVideoType(), true, ((MainActivity) getActivity()).getAdNative(), "12", (int) App.getScreenWidth(), (int) App.getScreenHeight(), ((MainActivity) getActivity()).getPresenter(), true, new LoanRefreshCallback(this));

        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Logger.log("LoanFragment重新加载");
        // The null check keeps an existing PageCache when initData runs again.
        if (activityTimer == null) {
            activityTimer = new PageCache(getContext());
        }
        txTitle.setText(getResources().getString(2131689612));
        // Runs before the adapter is created, so on the first call adapter is null and nothing is
        // redrawn.
        refreshTaskItem();
        loadTopAd(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts over presenter.getItems(); showList later replaces its data with
        // setData and redraws everything.
        adapter = new LoanFragRevAdapter(getActivity(), presenter.getItems());
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        //下拉刷新事件
        refreshLayout.setOnRefreshListener(refresh -> {
            // A connected pull-to-refresh restarts at page 1, turns load-more back on after
            // checkNoMoreData may have turned it off, and requests the list. User, task and
            // exchange data follow only with a token.
            if (NetworkChangeReceiver.connected.get()) {
                currentPage = 1;
                refresh.setEnableLoadMore(true);
                presenter.requestList();
                if (!TextUtils.isEmpty(TokenHolder.token)) {
                    presenter.requestUserInfo(TokenHolder.token);
                    presenter.requestTaskInfo(String.valueOf(12));
                    presenter.requestTaskInfo(String.valueOf(5));
                    presenter.requestExchangeInfo();
                    presenter.requestTaskInfo(String.valueOf(13));
                }
            } else {
                // When offline, the refresh ends with a toast so the spinner does not stay up.
                if (refreshLayout.isRefreshing()) {
                    showError("没有网络");
                    refresh.finishRefresh();
                }
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(loadMore -> {
            Logger.log("我触发了2   currentPage: " + currentPage + "   pageCount: " + pageCount);
            // The check sees the page before it is incremented, and the page only advances while
            // connected; either way the load-more ends.
            checkNoMoreData();
            if (NetworkChangeReceiver.connected.get()) {
                ++currentPage;
                refreshLayout.finishLoadMore();
            } else {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /// 懒加载时调用
    @Override
    public void loadData() {
        // The lazy first load requests the list and, with a token, user info and task info for
        // "12". Exchange data waits for a pull-to-refresh or a RefreshMyMoneyBean.
        presenter.requestList();
        Logger.log("进行了懒加载获取数据: " + TokenHolder.token);
        if (!TextUtils.isEmpty(TokenHolder.token)) {
            presenter.requestUserInfo(TokenHolder.token);
            presenter.requestTaskInfo(String.valueOf(12));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public LoanPresenter createPresenter() {
        return new LoanPresenter();
    }

    public void checkNoMoreData() {
        // With pageCount 3, load-more stays on at pages 1 and 2 and turns off once currentPage is
        // 3. Only pull-to-refresh turns it back on.
        if (currentPage >= pageCount) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String errorInfo) {
        // The null checks cover calls made before the views are bound or after unbind clears them.
        // Any running refresh or load-more ends before the toast, so neither spinner is left
        // running.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Shown through ToastHelper for 3500, centred, using the application context.
        ToastHelper.show(getContext().getApplicationContext(), errorInfo, 3500, Gravity.CENTER);

    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void refreshTaskItem() {
        // Row 2 is the row this fragment redraws for task and daily-video state; the null check
        // covers calls before initData creates the adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(2);
        }
    }

    /**
     * Asks MainActivity's presenter, not this fragment's, to refresh user info after a sign-in is
     * read.
     */
    @Override
    public void readSignIn() {
        ((MainActivity) getActivity()).getPresenter().refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each open dialog is dismissed so none outlives the fragment.
        if (cashFailDialog != null) {
            cashFailDialog.dismiss();
        }
        if (douExchangeDialog != null) {
            douExchangeDialog.dismiss();
        }
        if (winDialog != null) {
            winDialog.dismiss();
        }
        if (qianDaoDialog != null) {
            qianDaoDialog.dismiss();
        }
        // The ad loaders are released and nulled, so handlers that check them for null skip ad
        // rendering afterwards.
        if (topAdController != null) {
            topAdController.release();
            topAdController = null;
        }
        if (bottomAdController != null) {
            bottomAdController.release();
            bottomAdController = null;
        }
        // Only the reference to the video controller is dropped; no release call is made on it.
        videoAdController = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAdverdialogBean(AdverdialogBean adverdialogBean) {
        // Only types 199 and 200 are handled. Type 199 reports the stored gold. Type 200 first
        // maps 188 to 39 and 888 to 79, then credits the amount.
        if (adverdialogBean.getType() == 200 || adverdialogBean.getType() == 199) {
            //获取广告内容,进行刷新
            loadTopAd(null);
            if (adverdialogBean.getType() == 199) {
                presenter.reportGold(gold + "");
            } else {
                if (gold == 188) {
                    gold = 39;
                } else if (gold == 888) {
                    gold = 79;
                }
                presenter.addGold(String.valueOf(gold), "14", "", "", false);
            }
            // For type 200 the title doubles amounts below 188 and shows others unchanged: 60
            // gives "+120", and 888, already mapped to 79, gives "+158". Type 199 always doubles,
            // so 188 gives "+376".
            GameAdverBackDialog game = GameAdverBackDialog.Builder(getActivity())
                    .setMessage("恭喜您获得")
                    .setTitle("+" + (adverdialogBean.getType() == 200 ? (gold < 188 ? gold * 2 : gold) : gold * 2))
                    .setIconId(2131558450)
                    .hasAdvert(true)
                    .hasClose(true)
                    .setRightButtonText("玩转大转盘")
                    .setOnCancelClickListener(new EmptyCancelClickListener(this))
                    .setOnConfirmClickListener(new CircleClickListener(this))
                    .build();
            game.shown();
            // The bottom ad renders only if playJiLi or an earlier call built a loader and
            // onDestroy has not released it.
            if (bottomAdController != null) {
                Logger.log("执行完弹窗: " + bottomAdController.show(game.getAdvertLayout(), new LoanDialogDrawCallback(this, game)));
            }
        }
    }

    //加载激励视频广告
    public final void showVideoAd(int adverType, String advertNo) {
        // The loading indicator appears before the new controller is created, and the new
        // HomeDataCallbacks replaces videoAdController.
        LoadingHelper.create(getActivity(), "正在加载中", 7).show();
        videoAdController = new HomeDataCallbacks(loanParent, getActivity(), adverType, true, ((MainActivity) getActivity()).getAdNative(), advertNo, (int) App.getScreenWidth(), (int) App.getScreenHeight(), ((MainActivity) getActivity()).getPresenter(), true, new LoanLoadCallback(this));
    }

    @Override
    public void showList(List<ExchangeItem> items, int pageCount) {
        // pageCount is stored before checkNoMoreData so the check uses the new total.
        this.pageCount = pageCount;
        checkNoMoreData();
        Logger.log("刷新界面: " + items.size() + "  visable: " + mRecyclerView.getVisibility());
        // A hidden list is made visible again when data arrives.
        if (mRecyclerView.getVisibility() == View.GONE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The whole list is swapped and redrawn, and any running pull-to-refresh ends once the
        // data is in place.
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showUserInfo(WeServiceUserBean.UserBean userBean) {
        Logger.log("LoanFragment执行到了刷新页面refreshUserInfo: ");
        // Redraws row 0 and passes the treasureB balance on in a MyFragInfoRefreshBean for other
        // subscribers.
        adapter.notifyItemChanged(0);
        MyFragInfoRefreshBean myFragInfoRefreshBean = new MyFragInfoRefreshBean();
        myFragInfoRefreshBean.setMoney(userBean.getTreasureB());
        EventBus.getDefault().post(myFragInfoRefreshBean);

    }

    @Override
    public void showExchangeResult(ExChangerMoneyBean.UserBean money) {
        // RefreshMyMoneyBean loops back into this fragment's RefreshUserInof, which requests fresh
        // data; the new balance also goes out at once in a MyFragInfoRefreshBean.
        EventBus.getDefault().post(new RefreshMyMoneyBean());
        EventBus.getDefault().post(new MyFragInfoRefreshBean(money.getTreasureB()));

    }

    @Override
    public void showEveryDayMvState(int actCount, int limitCount) {
        // Posts the counts as an EveryDayMvStaetBean and redraws row 2. adapter is used without a
        // check, so this relies on initData having run.
        EventBus.getDefault().post(new EveryDayMvStaetBean(actCount, limitCount));
        adapter.notifyItemChanged(2);
    }

    @Override
    public void showScore(int useScore, boolean canExchange) {
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }

    }

    //以下为广告块的设置
    public final void loadTopAd(ViewGroup topAdvertLayout) {
        // The previous loader is released before it is replaced, so only one top loader is live.
        if (topAdController != null) {
            topAdController.release();
        }
        // Width is 90% of the screen, for example 972 on a 1080-pixel-wide screen; height comes
        // from a dimension resource.
        topAdController = new AdBannerLoader(topAdvertLayout, getActivity(), ((MainActivity) getActivity()).getAdNative(), "10", (int) (0.9 * App.getScreenWidth()), (int) getResources().getDimension(2131165354), false, presenter);
    }

    public final void loadBottomAd(ViewGroup videoAdvertLayout) {
        if (bottomAdController != null) {
            bottomAdController.release();
        }
        // Width is 0.9 × 0.97 of the screen width, truncated, so a 1080-pixel-wide screen gives
        // 942; height is passed as 0.
        bottomAdController = new AdBannerLoader(videoAdvertLayout, getActivity(), ((MainActivity) getActivity()).getAdNative(), "10", (int) (0.9 * App.getScreenWidth() * 0.97), 0, false, presenter);
    }

}
