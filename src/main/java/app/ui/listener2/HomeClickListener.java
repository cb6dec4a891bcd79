/*
 * DebouncingOnClickListener calls doClick only for clicks that pass its debounce, and each such
 * click is forwarded unchanged to XDDHomeFragment.onClick, so choosing by view happens in the
 * fragment.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment_ViewBinding;

public class HomeClickListener extends DebouncingOnClickListener {

    public final XDDHomeFragment_ViewBinding binding;
    public final XDDHomeFragment fragment;

    public HomeClickListener(XDDHomeFragment_ViewBinding binding, XDDHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.onClick(view);
    }
}
