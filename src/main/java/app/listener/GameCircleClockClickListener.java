/*
 * Debounced click listener of the wheel screen's clock view; it keeps the binding and the
 * activity.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.GameCircleActivity;
import com.rallevel.xdd.GameCircleActivity_ViewBinding;

/**
 * 点击事件
 */
public class GameCircleClockClickListener extends DebouncingOnClickListener {
    public final GameCircleActivity_ViewBinding binding;
    public final GameCircleActivity activity;

    public GameCircleClockClickListener(GameCircleActivity_ViewBinding gameCircleActivity_viewBinding, GameCircleActivity gameCircleActivity) {
        // The activity is what the click is passed to.
        this.binding = gameCircleActivity_viewBinding;
        this.activity = gameCircleActivity;
    }

    /**
     * Debounced by the ButterKnife base class. The view goes to onClick(View), unlike
     * GameCircleRuleClickListener, which calls the no-argument onClick.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
