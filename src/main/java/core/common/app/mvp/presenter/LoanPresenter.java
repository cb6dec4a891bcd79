/*
 * Drives the earn tab. Each request goes out through send(), and its reply first stores the
 * returned balances in TreasureState through keep, then updates the view only while one is
 * attached. Some replies chain further requests: booking the daily video rereads its count and
 * rebuilds the rows. Errors from the cash-reward callbacks come back through the RedBaoView
 * methods at the end and reach the view's showError.
 */
package core.common.app.mvp.presenter;

import app.callback.RedBaoDoubleCallback;
import app.callback.RedBaoDoubleRetryCallback;
import app.callback.RedBaoView;
import app.core.base.auth.TokenHolder;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

import com.rallevel.model.bean.XddRecord;

import core.common.app.mvp.view.LoanView;

import java.util.ArrayList;
import java.util.List;

/**
 * The earn tab's presenter: the user's beans and yuan, the day's task counts, the coins of tasks
 * and videos, the cash rewards, and the exchange of beans for yuan.
 */
public class LoanPresenter extends BasePresenter<LoanView> implements RedBaoView {
    /** Beans that make one yuan. */
    private static final int RATE = 10000;

    /** The tab's rows: the user with the beans, the games, the tasks; the adapter draws each. */
    public final List<ExchangeItem> items = new ArrayList<>();

    public List<ExchangeItem> getItems() {
        return items;
    }

    public void requestList() {
        // Clearing first makes repeated calls replace the rows rather than add three more each
        // time.
        items.clear();
        for (int i = 0; i < 3; i++) {
            items.add(new ExchangeItem());
        }
        if (view != null) {
            // The page count passed is always 1.
            view.showList(items, 1);
        }
    }

    public void requestUserInfo(String token) {
        send(RetrofitClient.getInstance().getServiceUser(token), data -> {
            // The balances are stored before the view is touched, so they are kept even after the
            // view has detached.
            keep(data.getUser());
            if (view != null) {
                view.showUserInfo(data.getUser());
            }
        });
    }

    public void bindToken(String token) {
        // Only fetches the user; the token is not stored here.
        requestUserInfo(token);
    }

    /** Reads today's count of an act; the daily video's (12) count is kept in TreasureState too. */
    public void requestTaskInfo(String actId) {
        send(RetrofitClient.getInstance().getBaseCount(actId), count -> {
            // The count goes into TreasureState before the view check, so it is kept even with no
            // view attached.
            if ("12".equals(actId)) {
                TreasureState.treasureBOnclick = count.getAct_count();
            }
            if (view == null) {
                return;
            }
            if ("12".equals(actId)) {
                view.showEveryDayMvState(count.getAct_count(), count.getLimit_count());
            } else {
                view.refreshTaskItem();
            }
        });
    }

    public void requestExchangeInfo() {
        send(RetrofitClient.getInstance().getServiceUser(TokenHolder.token), data -> {
            keep(data.getUser());
            if (view != null) {
                // Reads TreasureState.treasureA after keep has handed the new balances to
                // saveTreasure. One yuan takes 10000 beans, so 12000 gives true and 9999 gives
                // false.
                view.showScore(TreasureState.treasureA, TreasureState.treasureA >= RATE);
            }
        });
    }

    /** Books an act with its coins; after the day's sign-in (13) its state is read again. */
    public void addGold(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
            keep(record.getUser());
            if (view != null) {
                view.refreshTaskItem();
                if ("13".equals(actId)) {
                    view.readSignIn();
                }
            }
        });
    }

    /** Books an act with its coins (the daily video), then reads its count and the rows again. */
    public void refreshList(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn) {
        // No view check is needed here, because both follow-up requests check for themselves.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, jokeDeIn), record -> {
            keep(record.getUser());
            requestTaskInfo(actId);
            requestList();
        });
    }

    /** Books the cash reward doubled by a video. */
    public void reportGold(String gold) {
        send(RetrofitClient.getInstance().getRedBaoB(gold), new RedBaoDoubleRetryCallback(this, this));
    }

    /** Books the cash reward as it was won. */
    public void reportWonGold(String gold) {
        send(RetrofitClient.getInstance().getRedBaoA(gold), new RedBaoDoubleCallback(this, this));
    }

    /** Exchanges beans (whole yuan of them) for yuan. */
    public void exchange(int beans) {
        // The bean count goes to the server as its decimal string, so 20000 is sent as "20000".
        send(RetrofitClient.getInstance().getExchangeMoney(String.valueOf(beans)), data -> {
            keep(data.getUser());
            if (view != null) {
                view.showExchangeResult(data.getUser());
            }
        });
    }

    private static void keep(XddRecord.UserBean user) {
        // Passes the openId already in TreasureState along with the user's two balances.
        TreasureState.saveTreasure(user.getTreasureA(), user.getTreasureB(), TreasureState.openId);
    }

    @Override
    public void showError(String message) {
        if (view != null) {
            view.showError(message);
        }
    }

    @Override
    public void onError(int code, String message) {
        // The numeric code is dropped, and only the message goes on to the view.
        showError(message);
    }
}
