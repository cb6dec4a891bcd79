package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment_ViewBinding;

/**
 * Butter Knife debounced click handler: each click it accepts goes to XDDHomeFragment.onClick with
 * the clicked view.
 */
public class HomeFragmentClickListener extends DebouncingOnClickListener {

    public final XDDHomeFragment_ViewBinding binding;
    public final XDDHomeFragment fragment;

    public HomeFragmentClickListener(XDDHomeFragment_ViewBinding binding, XDDHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
