/*
 * Stand-in for the SpinKit loading-indicator library (not served): a spinner drawable of a few
 * dots or squares on a ring, one of which is lit in turn while it runs.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws one fixed ring of dots or squares, while SpinKit's Sprite is an abstract base for its many
 * animated shapes.
 */
public class Sprite extends Drawable implements Animatable, Runnable {
    public static final long FRAME_MS = 100;

    public final int count;
    public final boolean square;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean running;
    public int step;

    public Sprite(int count, boolean square) {
        this.count = count;
        this.square = square;
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float ring = count == 1 ? 0 : size / 3;
        float r = count == 1 ? size / 3 : size / 10;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            float x = b.exactCenterX() + (float) (ring * Math.cos(angle));
            float y = b.exactCenterY() + (float) (ring * Math.sin(angle));
            paint.setAlpha(i == step % count ? 255 : 90);
            if (square) {
                canvas.drawRect(x - r, y - r, x + r, y + r, paint);
            } else {
                canvas.drawCircle(x, y, r, paint);
            }
        }
    }

    @Override
    public void run() {
        step++;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
