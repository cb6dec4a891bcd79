/*
 * Endless-scroll hook for the home image fragment. EndlessRecyclerOnScrollListener, built on the
 * given LinearLayoutManager, calls onLoadMore, which asks the fragment to load its next page.
 */
package app.ui.listener2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallevel.xdd.ui.adapter.manager.EndlessRecyclerOnScrollListener;
import com.rallevel.xdd.ui.fragments.XDDHomeImgFragement;

public class HomeImgLoadMoreListener extends EndlessRecyclerOnScrollListener {

    public final XDDHomeImgFragement fragment;

    public HomeImgLoadMoreListener(XDDHomeImgFragement fragment, LinearLayoutManager llm) {
        super(llm);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage) {
        XDDHomeImgFragement.loadNextPageOf(fragment);
    }
}
