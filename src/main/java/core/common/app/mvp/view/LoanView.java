/*
 * Callbacks that LoanPresenter makes on the earn tab, each only while the view is attached.
 */
package core.common.app.mvp.view;

import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.unlock.presenter.BaseView;

import com.rallevel.model.bean.ExChangerMoneyBean;
import com.rallevel.model.bean.WeServiceUserBean;

import java.util.List;

/**
 * The earn tab, as LoanPresenter drives it.
 */
public interface LoanView extends BaseView {
    /**
     * Receives request errors, including those from the cash-reward callbacks.
     */
    void showError(String errorInfo);

    /** A task's count or an act's record changed. */
    void refreshTaskItem();

    /** Reads the sign-in state (run of days, whether today's is open) again, as at start. */
    void readSignIn();

    /**
     * LoanPresenter always passes a pageCount of 1 and sends the whole row list at once.
     */
    void showList(List<ExchangeItem> items, int pageCount);

    /**
     * Called after the user's balances have been stored in TreasureState.
     */
    void showUserInfo(WeServiceUserBean.UserBean userBean);

    /** Beans were exchanged for yuan: the user's new balances. */
    void showExchangeResult(ExChangerMoneyBean.UserBean money);

    /** Today's count of the daily video, and its limit. */
    void showEveryDayMvState(int actCount, int limitCount);

    /** The user's beans, and whether they make at least one yuan to exchange. */
    void showScore(int useScore, boolean canExchange);
}
