/*
 * Lists stories page by page. The presenter fills the list through showPage, and both the
 * pull-down and the pull-up go through loadPage, which SubjectActivity overrides to ask for a
 * subject instead. page and stories are the state shared between requests and results: a first
 * page replaces the list, and any other page appends to it. A failure ends both refresh animations
 * as failed and shows a toast.
 */
package com.rallevel.xdd;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.game.mvp.presenter.StoryListCallback;
import app.core.game.mvp.view.StoryListView;

import butterknife.ButterKnife;

import com.rallevel.model.bean.StoryTable;
import com.rallevel.xdd.mvp.base.BaseTitleActivity;
import com.rallevel.xdd.ui.adapter.StoryListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签: the stories under the tag of extra "id", a page at a time: pull down for the first page
 * again, pull up for the next.
 */
public class LabelActivity extends BaseTitleActivity<StoryListView, StoryListCallback> implements StoryListView {
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView floatButton;

    /**
     * Read in initData, which runs before loadData's first request; it is 0 when the extra is
     * absent.
     */
    public int id;
    /** The last page shown. */
    public int page;
    /**
     * Filled in place and never replaced, because the adapter is built with this list.
     */
    public final List<StoryTable> stories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public StoryListCallback createPresenter() {
        return new StoryListCallback();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new StoryListAdapter(stories));
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        // Asks for the page after the last one shown: after page 2 it loads page 3.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void loadData() {
        loadPage(1);
    }

    public void loadPage(int page) {
        // Results come back through showPage, and failures through showMessage.
        presenter.loadLabelPage(id, page);
    }

    @Override
    public void showPage(List<StoryTable> list, int page, int pageCount) {
        // A first page, whether from loadData or a pull-down, replaces the list; any other page
        // appends to it.
        if (page == 1) {
            stories.clear();
        }
        stories.addAll(list);
        this.page = page;
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // Both animations are finished, because this method does not know which pull started the
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more is off on the last page: with pageCount 3, pages 1 and 2 leave it on and page
        // 3 turns it off.
        refreshLayout.setEnableLoadMore(page < pageCount);
    }

    @Override
    public void showMessage(String message) {
        // false ends the animations as failed; page is left unchanged, so the next pull-up asks
        // for the same page again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showToast(message);
    }

    /** The floating button opens the idiom game, after its splash ad the first time. */
    public void onClick(View view) {
        // Until the game screen's flag is set, the splash opens instead with ad id "9" and pid 26,
        // and the game itself is not started here.
        if (!GameCaiActivity.firstLaunch) {
            Intent intent = new Intent(this, AdvertSplashActivity.class);
            intent.putExtra("advertId", "9");
            intent.putExtra("pid", 26);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(this, GameCaiActivity.class));
    }

    @Override
    public void showAd(boolean screenOn) {
        // The same id is sent as the splash's extra and booked with the presenter.
        String advertId = screenOn ? "3" : "2";
        Intent intent = new Intent(this, AdvertSplashActivity.class);
        intent.putExtra("advertId", advertId);
        presenter.submit(advertId);
        startActivity(intent);
    }
}
