/*
 * Clips the image view's drawing to a rounded rectangle the size of the view, with an 8 dp corner
 * radius.
 */
package com.rallevel.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is drawn with rounded corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    public static final float RADIUS_DP = 8;

    /**
     * Reused across draws, so no path or rectangle is allocated per frame.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converted to pixels on each draw: 8 dp at density 3 gives 24 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching any drawing done after super.onDraw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
