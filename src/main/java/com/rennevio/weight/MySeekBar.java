package com.rennevio.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar whose thumb can be locked: with setCanDrag(false) touches are ignored and only the
 * code moves the progress.
 */
public class MySeekBar extends SeekBar {
    private boolean canDrag = true;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canDrag && super.onTouchEvent(event);
    }
}
