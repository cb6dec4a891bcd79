/*
 * Receives the result of an AdBannerLoader banner load for one slot of the home list. The ready
 * view is wrapped in a HomeOtherAdvertHolder and inserted into the presenter's list, and on close
 * that same holder is removed again. The holder field links the two callbacks.
 */
package app.ui.listener2;

import android.view.View;

import app.ads.nativead.AdBannerLoader;

import com.rallevel.xdd.mvp.model.HomeOtherAdvertHolder;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;

import app.unlock.util.Logger;

public class HomeAdvertRenderer implements AdBannerLoader.LoadCallback {

    public final XDDHomeFragment fragment;
    public final int position;
    /**
     * Null until onViewReady runs, and onClose removes whatever this field holds at that moment.
     */
    public HomeOtherAdvertHolder holder;

    public HomeAdvertRenderer(XDDHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onViewReady(View view) {
        holder = new HomeOtherAdvertHolder(view);

        Logger.log("我渲染成功了 index： " + position);

        // Slots at 3 or later hide the bottom indicator. When the list holds exactly 4 items the
        // insert shifts back one, so position 3 lands at index 2.
        if(position >= 3){
            holder.setHideBottomInditor(true);
            if(fragment.presenter.getList().size() == 4){
                fragment.presenter.getList().add(position - 1, holder);
            }else{
                fragment.presenter.getList().add(position, holder);
            }
        }else{
            fragment.presenter.getList().add(position, holder);
        }


        Logger.log("我渲染成功了: " + view + "   mPresenter.getList(): " + fragment.presenter.getList().size());
    }

    @Override
    public void onClose() {
        // Removes this ad's holder, which may sit one slot earlier or have moved with the rows.
        fragment.presenter.getList().remove(holder);
    }
}
