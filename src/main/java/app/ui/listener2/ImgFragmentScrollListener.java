/*
 * Endless-scroll listener for XDDHomeImgFragement: the base class receives the layout manager, and
 * each onLoadMore it calls makes the fragment load its next page. The currentPage argument is
 * ignored.
 */
package app.ui.listener2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallevel.xdd.ui.adapter.manager.EndlessRecyclerOnScrollListener;
import com.rallevel.xdd.ui.fragments.XDDHomeImgFragement;

public class ImgFragmentScrollListener extends EndlessRecyclerOnScrollListener {

    public final XDDHomeImgFragement fragment;

    public ImgFragmentScrollListener(XDDHomeImgFragement fragment, LinearLayoutManager layout) {
        super(layout);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage) {
        XDDHomeImgFragement.loadNextPageOf(fragment);
    }
}
