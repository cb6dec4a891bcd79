/*
 * Handles a tap on a smash-egg cell by locking the cell's image against more taps, showing its
 * rotate view and swinging it. It then hands the end of the swing to GameSmashAnimEndListener.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.unlock.util.DimenUtils;

import com.rallevel.xdd.ui.adapter.GameSmashAdapter;

public class GameSmashClickListener implements View.OnClickListener {
    public final GameSmashAdapter.SmashViewHolder holder;
    public final GameSmashAdapter adapter;

    public GameSmashClickListener(GameSmashAdapter.SmashViewHolder holder, GameSmashAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Proceeds only when isAllowed returns true. Otherwise the click is dropped.
        if (!DimenUtils.isAllowed()) {
            return;
        }
        // Disabled before the swing so that a second tap can't start another one; nothing in these
        // listeners makes it clickable again.
        holder.image.setClickable(false);
        holder.rotateView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.rotateView, "rotation",
                45, -45, 0);
        animator.setInterpolator(
                new AccelerateInterpolator()
        );
        animator.start();
        // Added after start(); the end callback still arrives because the animation finishes on a
        // later frame.
        animator.addListener(new GameSmashAnimEndListener(this));
    }

}
