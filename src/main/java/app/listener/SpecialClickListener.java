/*
 * Forwards clicks bound through SpecialActivity's view binding to SpecialActivity.onClick. Because
 * it extends DebouncingOnClickListener, rapid repeated clicks are filtered before doClick runs.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.SpecialActivity;
import com.rallevel.xdd.SpecialActivity_ViewBinding;

public class SpecialClickListener extends DebouncingOnClickListener {
    public final SpecialActivity_ViewBinding binding;
    public final SpecialActivity activity;

    public SpecialClickListener(SpecialActivity_ViewBinding specialActivity_viewBinding, SpecialActivity specialActivity) {
        this.binding = specialActivity_viewBinding;
        this.activity = specialActivity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
