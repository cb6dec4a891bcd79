/*
 * Carries a click from a MyFragment control in the generated binding to the fragment's common
 * OnClick handler, along with the view that was tapped.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.ui.fragments.MyFragment_ViewBinding;

/**
 * Debounced by the ButterKnife base class, so a quick second click is ignored before reaching
 * MyFragment.OnClick.
 */
public class MyFragmentSwitchToLoginClickListener extends DebouncingOnClickListener {

    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentSwitchToLoginClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        // The same OnClick serves five other listener classes, so only the view identifies this
        // one.
        fragment.OnClick(view);
    }
}
