package com.rennevio.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as its current page. Each page registers its root view with setViewPosition,
 * and updateHeight(position) makes the pager take that page's height.
 */
public class WrapContentHeightViewPager extends ViewPager {
    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentPosition;
    private boolean fitted;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * When updateNow is true and the page is the one shown, the height follows at once. With
     * growOnly the pager never gets shorter than it is.
     */
    public void setViewPosition(View view, int position, boolean updateNow, boolean growOnly) {
        pageViews.put(position, view);
        if (updateNow && position == currentPosition) {
            if (growOnly && view != null && measurePage(view) < getHeight()) {
                return;
            }
            updateHeight(position);
        }
    }

    public void setViewPosition(View view, int position, boolean updateNow) {
        setViewPosition(view, position, updateNow, false);
    }

    public void updateHeight(int position) {
        currentPosition = position;
        View view = pageViews.get(position);
        if (view != null) {
            fitted = true;
            int height = measurePage(view);
            if (getLayoutParams() != null && getLayoutParams().height != height) {
                getLayoutParams().height = height;
                setLayoutParams(getLayoutParams());
            }
        }
    }

    /** A page may fill its rows after updateHeight: each layout pass measures the shown page again. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = pageViews.get(currentPosition);
        if (fitted && view != null && getLayoutParams() != null) {
            getLayoutParams().height = measurePage(view);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measurePage(View view) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
