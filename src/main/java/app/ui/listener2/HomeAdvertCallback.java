/*
 * Receives a rendered banner ad for the home list. onViewReady wraps the view in a
 * HomeOtherAdvertHolder, inserts it into the presenter's list at a slot worked out from index, and
 * redraws the adapter. onClose removes that same holder and redraws again. The holder field links
 * the two calls, so onClose only removes something after onViewReady has run.
 */
package app.ui.listener2;

import android.view.View;

import app.ads.nativead.AdBannerLoader;
import app.unlock.util.Logger;

import com.rallevel.xdd.mvp.model.HomeOtherAdvertHolder;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;

public class HomeAdvertCallback implements AdBannerLoader.LoadCallback {

    public final XDDHomeFragment fragment;
    public final int index;
    /**
     * Set in onViewReady and read in onClose, so it identifies this ad's row.
     */
    public HomeOtherAdvertHolder holder;

    public HomeAdvertCallback(XDDHomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onViewReady(View view) {
        holder = new HomeOtherAdvertHolder(view);
        Logger.log("我渲染成功了 index： "+index);
        // From the fourth position on, hide the bottom indicator; with exactly four items insert one slot earlier
        if (index>=3){
            holder.setHideBottomInditor(true);
            // Example: index 3 with a four-item list inserts at 2, and index 5 with a longer list
            // inserts at 5; List.add throws when the slot is past the list's size.
            if (fragment.presenter.getList().size() == 4){
                fragment.presenter.getList().add(index-1,holder);
            }
            else {
                fragment.presenter.getList().add(index,holder);
            }


        }else {
            fragment.presenter.getList().add(index,holder);
        }

        Logger.log("我渲染成功了: "+view+ "   mPresenter.getList(): "+fragment.presenter.getList().size());
        // Rebinds every row, so the rows shifted by the insert are redrawn too.
        XDDHomeFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onClose() {
        // Removes this ad's holder, wherever the rows around it have put it.
        this.fragment.presenter.getList().remove(holder);
        XDDHomeFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
