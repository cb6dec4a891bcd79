/*
 * Keeps the home fragment's two radio buttons in step with its ViewPager: page 0 checks rbImage
 * and every other page checks rbText. Scroll progress and scroll-state changes are ignored.
 */
package app.ui.listener2;

import androidx.viewpager.widget.ViewPager;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final XDDHomeFragment fragment;

    public HomePageChangeListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Only page 0 is tested, so a third page would also select rbText.
        if(position == 0){
            fragment.rbImage.setChecked(true);
        }else {
            fragment.rbText.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
