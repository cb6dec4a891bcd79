/*
 * On the first tap of a home advert cell, asks MainActivity's presenter to show advert "23", then
 * marks the holder as clicked so that later taps do nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.ui.adapter.HomeFragRevAdapyer;

public class XDDHomeAdvertClickListener implements View.OnClickListener {
    public final HomeFragRevAdapyer.XDDHomeAdvertHolder holder;
    public final HomeFragRevAdapyer adapter;

    public XDDHomeAdvertClickListener(HomeFragRevAdapyer.XDDHomeAdvertHolder holder, HomeFragRevAdapyer adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The activity behind the holder's adapter has to be a MainActivity for the cast below.
        if (!HomeFragRevAdapyer.XDDHomeAdvertHolder.isClicked(this.holder)) {
                        ((MainActivity) HomeFragRevAdapyer.getActivity(this.holder.adapter)).getPresenter()
                .showAdvert("23");
            // The flag is kept per holder and is set only after the advert request has been made.
            HomeFragRevAdapyer.XDDHomeAdvertHolder.setClicked(this.holder, true);
        }
    }
}
