/*
 * Links a MyFragment control in the generated binding to MyFragment.OnClick, which handles every
 * click on that screen; the tapped view is handed over unchanged.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.ui.fragments.MyFragment_ViewBinding;

/**
 * Extends ButterKnife's DebouncingOnClickListener, so a rapid repeat click is dropped before
 * doClick forwards it to MyFragment.OnClick.
 */
public class MyFragmentGoMoneyClickListener extends DebouncingOnClickListener {

    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentGoMoneyClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        // OnClick receives clicks from six listener classes in all, so it must decide the action
        // from the view alone.
        fragment.OnClick(view);
    }
}
