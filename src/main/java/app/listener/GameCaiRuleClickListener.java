/*
 * Passes a click on the idiom game's rule text to the activity's shared onClick with the view,
 * after the ButterKnife base class has debounced it.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCaiActivity_ViewBinding;

/**
 * A click on the rule text, debounced.
 */
public class GameCaiRuleClickListener extends DebouncingOnClickListener {
    public final GameCaiActivity_ViewBinding binding;
    public final GameCaiActivity activity;

    public GameCaiRuleClickListener(GameCaiActivity_ViewBinding binding, GameCaiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity picks its action by the view it gets.
        activity.onClick(view);
    }
}
