/*
 * Counts pages and calls onLoadMore with the next page number when a downward scroll brings the
 * last rows into view. Nothing here resets currentPage or askedAt, so both carry over for the
 * listener's whole life.
 */
package com.rallevel.xdd.ui.adapter.manager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled down to its last rows, and asks again only when
 * the row count has changed since.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /** How many rows may still lie below the last one shown when the next page is asked for. */
    public static final int VISIBLE_THRESHOLD = 2;

    public final LinearLayoutManager layoutManager;
    public int currentPage = 1;
    /** The row count when the last page was asked for. */
    public int askedAt = -1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // With 20 rows and a threshold of 2, the ask fires once the last visible index reaches 17:
        // askedAt becomes 20 and page 2 is sent. Later scrolls stay silent until the count
        // changes, so a page that adds no rows ends the asking. Upward or sideways scrolls (dy <=
        // 0) never ask.
        if (dy > 0 && total != askedAt
                && layoutManager.findLastVisibleItemPosition() >= total - 1 - VISIBLE_THRESHOLD) {
            askedAt = total;
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
