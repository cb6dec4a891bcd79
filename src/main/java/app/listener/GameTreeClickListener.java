/*
 * Links the tree game's generated view binding to its activity. Each debounced click, with the
 * tapped view, is forwarded to GameTreeActivity.onClick.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.GameTreeActivity;
import com.rallevel.xdd.GameTreeActivity_ViewBinding;

/**
 * A click on the rule text in the title bar, debounced.
 */
public class GameTreeClickListener extends DebouncingOnClickListener {
    public final GameTreeActivity_ViewBinding binding;
    public final GameTreeActivity activity;

    public GameTreeClickListener(GameTreeActivity_ViewBinding binding, GameTreeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through, so one onClick can branch on which control was tapped.
        activity.onClick(view);
    }
}
