/*
 * A CoordinatorLayout that tells an optional listener each time it is asked whether to intercept a
 * touch event. It leaves the interception decision itself to CoordinatorLayout.
 */
package com.rennevio.weight.scrollerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    private OnInterceptTouchListener mListener;

    public CustomCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs before the parent decides, on every call, which can happen many times during one
        // gesture. The listener receives neither the event nor the result.
        if (mListener != null) mListener.onIntercept();
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Holds a single listener: a new one replaces the old, and null stops notifications.
     */
    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        mListener = listener;
    }

    public interface OnInterceptTouchListener {
        void onIntercept();
    }

}
