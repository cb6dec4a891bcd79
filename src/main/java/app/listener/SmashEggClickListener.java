/*
 * Pairs the egg-smashing game's generated view binding with its activity and forwards each
 * debounced click, with its view, to GameSmashEggActivity.onClick.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.GameSmashEggActivity_ViewBinding;

/**
 * A click on the start button, debounced.
 */
public class SmashEggClickListener extends DebouncingOnClickListener {
    public final GameSmashEggActivity_ViewBinding binding;
    public final GameSmashEggActivity activity;

    public SmashEggClickListener(GameSmashEggActivity_ViewBinding binding, GameSmashEggActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through, so onClick can check which control was tapped before acting.
        activity.onClick(view);
    }
}
