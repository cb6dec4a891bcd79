/*
 * Connects a ButterKnife-generated binding to the wheel activity. DebouncingOnClickListener
 * filters out repeat taps, and each click that gets through reaches the activity through doClick.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameCircleActivity_ViewBinding;

/**
 * 点击事件
 */
public class GameCircleRuleClickListener extends DebouncingOnClickListener {
    public final GameCircleActivity_ViewBinding binding;
    public final GameCircleActivity activity;

    public GameCircleRuleClickListener(GameCircleActivity_ViewBinding gameCircleActivity_viewBinding, GameCircleActivity gameCircleActivity) {
        this.binding = gameCircleActivity_viewBinding;
        this.activity = gameCircleActivity;
    }

    /**
     * This runs only for clicks that the debouncing base class lets through, so a quick double tap
     * starts the action once.
     */
    @Override public void doClick(View view) {
        // Calls the no-argument onClick, so every view bound to this listener triggers the same
        // action, whichever was tapped.
        activity.onClick();
    }
}
