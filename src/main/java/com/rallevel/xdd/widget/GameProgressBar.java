/*
 * Draws a rounded track, its filled part and BOXES circles, all sized from the view. The ends are
 * inset by half the height, so w = width − height is the track length. Taps find the boxes with
 * the same geometry and post on the default EventBus; the view never marks a box done itself.
 */
package com.rallevel.xdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rallevel.xdd.mvp.model.postbean.GameCircleBoxBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The lucky wheel's progress over the day's MAX spins, with BOXES boxes along it; box i stands at
 * (i + 1) * MAX / BOXES. A tap on a box the progress has reached, that getHasDomap() doesn't mark
 * done, posts its GameCircleBoxBean.
 */
public class GameProgressBar extends View {
    public static final int MAX = 100;
    public static final int BOXES = 4;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Map<Integer, Boolean> hasDomap = new HashMap<>();
    public int currentPorgress;

    public GameProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPorgress() {
        return currentPorgress;
    }

    public void setCurrentPorgress(int progress) {
        // Clamped to 0..MAX: 150 becomes 100, and −5 becomes 0.
        currentPorgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float h = getHeight();
            // Inverts the box position h/2 + w·(i+1)/BOXES and rounds to the nearest box. With
            // width 500 and height 100, w is 400 and box 0 sits at x 150; a tap there gives
            // round(1) − 1 = 0, and box 0 needs progress 25. A tap near the left end gives −1, and
            // one past the last box gives BOXES, whose threshold of 125 exceeds MAX. Neither
            // posts.
            int box = Math.round((event.getX() - h / 2) * BOXES / (getWidth() - h)) - 1;
            if (box >= 0 && currentPorgress >= (box + 1) * MAX / BOXES && !Boolean.TRUE.equals(hasDomap.get(box))) {
                EventBus.getDefault().post(new GameCircleBoxBean(box));
            }
        }
        // Consuming every event, down included, is what lets ACTION_UP arrive here.
        return true;
    }

    /**
     * Box type to done; the screen marks a box once it has given its reward.
     */
    public Map<Integer, Boolean> getHasDomap() {
        return hasDomap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth() - h;
        float y = h / 2;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(h / 3);
        paint.setColor(0xFFFFE0B2);
        canvas.drawLine(h / 2, y, h / 2 + w, y, paint);
        paint.setColor(0xFFFF5722);
        canvas.drawLine(h / 2, y, h / 2 + w * currentPorgress / MAX, y, paint);
        for (int i = 0; i < BOXES; i++) {
            // Done boxes get their own colour, so a box marked in the map shows as done after the
            // next redraw.
            paint.setColor(Boolean.TRUE.equals(hasDomap.get(i)) ? 0xFF9E9E9E : 0xFFFFC107);
            canvas.drawCircle(h / 2 + w * (i + 1) / BOXES, y, h / 2, paint);
        }
    }
}
