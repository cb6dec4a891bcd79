/*
 * Butter Knife debounced click listener for RecommandFragment: clicks that pass
 * DebouncingOnClickListener's debounce reach doClick and are forwarded unchanged to the fragment's
 * OnClick.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.RecommandFragment;
import com.rallevel.xdd.ui.fragments.RecommandFragment_ViewBinding;

public class RecommandClickListener extends DebouncingOnClickListener {

    public final RecommandFragment_ViewBinding binding;
    public final RecommandFragment fragment;

    public RecommandClickListener(RecommandFragment_ViewBinding binding, RecommandFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.OnClick(view);
    }
}
