/*
 * Draws SLOTS equal sectors turned by angle, and spins by animating angle. rotate computes a
 * target, and a ValueAnimator decelerates to it over three seconds. Each update stores the angle
 * and redraws; the end callback passes the chosen slot to the listener. angle is never wrapped, so
 * it keeps growing across spins.
 */
package com.rallevel.xdd.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The lucky wheel: SLOTS sectors, slot 0 under the pointer at the top when at rest. rotate(slot)
 * turns it a few times and stops with that slot under the pointer, then tells its listener.
 */
public class CirclePanView extends View {
    public static final int SLOTS = 6;
    public static final int[] COLORS = {0xFFFF5722, 0xFFFFC107};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /** The wheel's turn in degrees, clockwise. */
    public float angle;
    public AnimationEndListener listener;

    public CirclePanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public void rotate(final int slot) {
        float sweep = 360f / SLOTS;
        // Slot i is centred at i * sweep clockwise from the top, so turning back by that much
        // brings it under the pointer.
        float target = 360f * ((int) (angle / 360f) + 5) - slot * sweep;
        // For angle 0, slot 2 and sweep 60, target is 1800 − 120 = 1680, which is 240 modulo 360.
        // Slot 2's centre is then drawn at 240 − 90 + 120 = 270, the top. Because angle always
        // rests on a multiple of sweep, each spin travels between 1200 and 1800 degrees.
        ValueAnimator animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.endAnimation(slot);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The wheel sits in a centred square: a 400 by 300 view draws it in (50, 0, 350, 300).
        rect.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / SLOTS;
        for (int i = 0; i < SLOTS; i++) {
            // Colours alternate by index. With an even SLOTS the last sector also differs from the
            // first, which an odd count would not give.
            paint.setColor(COLORS[i % 2]);
            // -90 is the top; each sector is centred on its slot's angle.
            canvas.drawArc(rect, angle - 90 + i * sweep - sweep / 2, sweep, true, paint);
        }
    }

    public interface AnimationEndListener {
        void endAnimation(int slot);
    }
}
