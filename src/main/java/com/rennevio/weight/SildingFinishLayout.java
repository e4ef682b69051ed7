package com.rennevio.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Layout that finishes its screen with a swipe to the right: the touch view given by
 * setTouchView is followed, the content slides with the finger, and a swipe past a third of the
 * width reports onSildingFinish; a shorter one slides back.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    private final int touchSlop;
    private OnSildingFinishListener onSildingFinishListener;
    private float downX;
    private boolean sliding;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
        this.onSildingFinishListener = onSildingFinishListener;
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (dx > touchSlop) {
                    sliding = true;
                }
                if (sliding) {
                    setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && event.getRawX() - downX > getWidth() / 3f) {
                        if (onSildingFinishListener != null) {
                            onSildingFinishListener.onSildingFinish();
                        }
                    } else {
                        setTranslationX(0);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }
}
