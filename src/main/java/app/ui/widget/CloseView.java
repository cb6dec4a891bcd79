/*
 * Custom view that draws a close mark: a filled background, either rectangle or circle, then two
 * diagonal lines forming an X. The four styling fields are read from XML attributes in the
 * three-argument constructor, which both shorter constructors delegate to, and the paint is built
 * from them at construction. Each draw then only switches the paint's color and style between the
 * background and the X.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.unlock.util.Logger;

import com.rallevel.baselib.R;

/**
 * 关闭View
 */

public class CloseView extends View {

    //画笔颜色
    public int color;
    //背景颜色
    public int backgroundColor;
    //画笔的宽度
    public int strokeWidth;
    //画笔的形状
    public int shape;

    public CloseView(Context context) {
        this(context, null);
    }

    public CloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created by initPaint in the constructor; onDraw relies on it being non-null and only changes
     * its color and style.
     */
    public Paint paint;//画笔

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        // The stroke width is copied now, so a later change to strokeWidth shows only after
        // initPaint runs again.
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        Logger.log("CloseView宽度: " + width + "   CloseView高度: " + height);

        //第一步，画背景
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);//画实心的背景
        // Any shape other than 0 or 1 draws no background, only the X.
        switch (shape) {
            //矩形
            case 1:
                canvas.drawRect(0, 0, width, height, paint);
                break;

            //圆形
            //圆心的位置即 当前 View 的中心
            //半径为 宽高的较小值 除以 2
            case 0:
                Logger.log("进来了画圆圈");
                // Integer division happens before the float conversion, so a width of 25 gives a
                // center of 12, not 12.5.
                float centerPoX = width / 2;
                float centerPoY = height / 2;
                if (width > height) {
                    // Example: a 60x40 view gives center (30, 20) and radius 20.
                    canvas.drawCircle(centerPoX, centerPoY, centerPoY, paint);
                } else {
                    canvas.drawCircle(centerPoX, centerPoY, centerPoX, paint);
                }
                break;
        }

        //第二步，画叉号
        paint.setStyle(Paint.Style.STROKE);//画空心的图形
        paint.setColor(color);
        // Each line runs between the quarter points, pulled inward by padding; a 40x40 view
        // without padding draws (10,10) to (30,30) and (30,10) to (10,30).
        canvas.drawLine(width / 4 + getPaddingLeft(), height / 4 + getPaddingTop(), width - width / 4 - getPaddingRight(),
                height - height / 4 - getPaddingBottom(), paint);
        canvas.drawLine(width - width / 4 - getPaddingRight(), height / 4 + getPaddingTop(),
                width / 4 + getPaddingLeft(), height - height / 4 - getPaddingBottom(), paint);
    }

    //读取自定义属性
    public CloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default stroke is 2dp converted to pixels for the display density, e.g. 6 px at a
        // density of 3.
        int defaultStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

        // attrs is null when built from code; the lookups below then return the given defaults,
        // including shape 0 for a circle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CloseView);
        //画笔颜色
        color = typedArray.getColor(R.styleable.CloseView_cv_color, context.getResources().getColor(R.color.tt_divider));
        //背景颜色
        backgroundColor = typedArray.getColor(R.styleable.CloseView_cv_background_color, context.getResources().getColor(R.color.ban_toumin));
        //画笔的宽度
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CloseView_cv_stroke_width, defaultStrokeWidth);
        //画笔的形状
        shape = typedArray.getInt(R.styleable.CloseView_cv_shape, 0);

        typedArray.recycle();//记得回收
        initPaint();//初始化相关的画笔数据
    }
}
