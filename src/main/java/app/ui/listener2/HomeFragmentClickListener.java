package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.HomeFragment;
import com.rallevel.xdd.ui.fragments.HomeFragment_ViewBinding;

/**
 * Butter Knife debounced click handler: each click it accepts goes to HomeFragment.onClick with
 * the clicked view.
 */
public class HomeFragmentClickListener extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
