/*
 * Clips the canvas to a circle before the image view draws, so the picture shows only inside it.
 * The circle is centred, with a radius of half the smaller side: a 200 by 100 view gives radius 50
 * at (100, 50). The path is rebuilt on every draw, so size changes follow.
 */
package com.rallevel.xdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to a circle (a user's head picture).
 */
public class CircleImageView extends AppCompatImageView {
    public final Path path = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
