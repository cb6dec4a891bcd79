/*
 * Serves a fixed list of page fragments to a ViewPager: page n is fragments.get(n), and the page
 * count is the list's size. getItem hands back the caller's own instances, so every page's
 * fragment must already be in the list. The pager asks for a page only when it hasn't already
 * attached that page.
 */
package com.rallevel.xdd.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tabs. The pages are told when they become visible (setUserVisibleHint), which
 * BaseFragment waits for to load their data.
 */
public class MainVPAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public MainVPAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
