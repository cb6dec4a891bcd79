/*
 * Keeps the home tab's rows in one list that is cleared and refilled on each reload, appends
 * further joke pages to lists the callers own, and books likes, dislikes and the float button's
 * video through the base presenter's send.
 */
package app.core.xdd.mvp.presenter;

import app.core.xdd.mvp.view.HomeView;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.network.api.RetrofitClient;
import app.unlock.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's presenter: pages of jokes, and the likes and dislikes given to them.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /** The home tab's rows: the first page of image jokes, with the ads put in among them. */
    public final List<ExchangeItem> list = new ArrayList<>();

    /**
     * Returns the list itself, not a copy, so the adapter and the presenter share the same rows.
     */
    public List<ExchangeItem> getList() {
        return list;
    }

    public void requestList() {
        // Always asks for page "1", size "9" and type "1", in the order loadPage uses.
        send(RetrofitClient.getInstance().getHomeXH("1", "9", "1"), page -> {
            // Clearing first makes each reload replace the rows rather than add to them, and the
            // list object stays the same, so holders of getList see the new content.
            list.clear();
            list.addAll(page.getList());
            if (view != null) {
                // The size is passed beside the list, so the view need not count it.
                view.onListLoaded(list, list.size());
            }
        });
    }

    /** After the float button's video: books it as the day's video (act 12, 100 coins), then reads the rows again. */
    public void loadData() {
        // The rows are read again only inside the booking's reply callback, so a booking that
        // never replies leaves them as they were.
        send(RetrofitClient.getInstance().commonRecord("100", "12", "", "", true), record -> requestList());
    }

    public void refresh() {
        requestList();
    }

    /** Adds page number page (of size jokes of the given type) to items. */
    public void loadPage(String page, String size, String type, List<ExchangeItem> items) {
        // The three strings go to getHomeXH as given.
        send(RetrofitClient.getInstance().getHomeXH(page, size, type), jokes -> {
            // Appends to the caller's list, not to list, so each paged screen keeps its own rows
            // and gets the same list back with the page count.
            items.addAll(jokes.getList());
            if (view != null) {
                view.onPageLoaded(items, jokes.getPageCount());
            }
        });
    }

    /** Books a like (act 7) or dislike (act 8) of a joke, or its taking back (add false). */
    public void postPraise(String gold, String actId, String jokeId, String jokeType, boolean add) {
        // add goes in as the last argument of commonRecord, the flag the other presenters call
        // jokeDeIn; the reply is ignored.
        send(RetrofitClient.getInstance().commonRecord(gold, actId, jokeId, jokeType, add), record -> {
        });
    }

    @Override
    public void onError(int code, String message) {
        // Replaces the base error handling: the server's message shows as a toast while the view
        // is attached.
        if (view != null) {
            view.showToast(message);
        }
    }
}
