// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry).
// A one-thumb slider over 0..100: it keeps its value, draws its track and thumb, follows touches,
// and reports changes and the start and end of a drag to its listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;
    private static final int TRACK = Color.LTGRAY;
    private static final int VALUE = Color.rgb(0x2B, 0x6C, 0xE6);

    private final boolean vertical;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    RangeSeekBar(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        change(value, false);
    }

    private void change(float value, boolean fromUser) {
        progress = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, fromUser);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The track runs left to right, or bottom to top when vertical, inset by the thumb's radius. */
    private float length() {
        return (vertical ? getHeight() : getWidth()) - 2 * radius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this, true);
        }
        float along = vertical ? getHeight() - radius() - event.getY() : event.getX() - radius();
        if (length() > 0) {
            change(MIN + along / length() * (MAX - MIN), true);
        }
        int action = event.getAction();
        if (listener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float at = r + (progress - MIN) / (MAX - MIN) * length();
        float startX = vertical ? getWidth() / 2f : r;
        float startY = vertical ? getHeight() - r : getHeight() / 2f;
        float endX = vertical ? startX : getWidth() - r;
        float endY = vertical ? r : startY;
        float thumbX = vertical ? startX : at;
        float thumbY = vertical ? getHeight() - at : startY;
        paint.setStrokeWidth(r / 2);
        paint.setColor(TRACK);
        canvas.drawLine(startX, startY, endX, endY, paint);
        paint.setColor(VALUE);
        canvas.drawLine(startX, startY, thumbX, thumbY, paint);
        canvas.drawCircle(thumbX, thumbY, r, paint);
    }
}
