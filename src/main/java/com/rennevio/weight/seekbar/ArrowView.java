/*
 * Draws a small downward-pointing filled triangle whose size is fixed when the view is
 * constructed. Package code can change its colour, which triggers a redraw.
 */
package com.rennevio.weight.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑块，是一个倒三角，使用 path 画出。
 */
public class ArrowView extends View {

    private final int mWidth;
    private final int mHeight;
    private final Paint mPaint;
    private final Path mPath;

    public ArrowView(final Context context) {
        this(context, null);
    }

    public ArrowView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWidth = SizeUtils.dp2px(context, 12);
        mHeight = SizeUtils.dp2px(context, 7);

        mPath = new Path();
        // Corners are top-left, top-right, then bottom centre; for example, a width of 24 px puts
        // the apex at x=12, y=mHeight.
        mPath.moveTo(0, 0);
        mPath.lineTo(mWidth, 0);
        mPath.lineTo(1f * mWidth/2, mHeight);
        mPath.close();

        // A new Paint has fill style by default, so the path is filled, and the stroke width has
        // no visible effect unless the style changes.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the view is always exactly the triangle's
        // bounding box, whatever its layout params ask for.
        setMeasuredDimension(mWidth, mHeight);
    }

    void setColor(int color) {
        // The colour is applied only on the next draw, which is why invalidate follows.
        mPaint.setColor(color);
        invalidate();
    }
}
