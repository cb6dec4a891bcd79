/*
 * Feeds debounced clicks from LabelActivity's generated binding into LabelActivity.onClick, view
 * included, so the activity decides what the tap means.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.LabelActivity;
import com.rallevel.xdd.LabelActivity_ViewBinding;

public class LabelFloatClickListener extends DebouncingOnClickListener {
    public final LabelActivity_ViewBinding binding;
    public final LabelActivity activity;

    public LabelFloatClickListener(LabelActivity_ViewBinding labelActivity_viewBinding, LabelActivity labelActivity) {
        this.binding = labelActivity_viewBinding;
        this.activity = labelActivity;
    }

    @Override public void doClick(View view) {
        // This runs only for clicks the base class has not debounced away.
        activity.onClick(view);
    }
}
