package com.rennevio.weight.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout that keeps the indicator of each IndicatorSeekBar it holds shown above the bar.
 */
public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof IndicatorSeekBar) {
            TextView indicator = new TextView(getContext());
            indicator.setGravity(Gravity.CENTER);
            super.addView(indicator, index < 0 ? -1 : index,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (index >= 0) index++;
            IndicatorSeekBar seekBar = (IndicatorSeekBar) child;
            seekBar.setIndicatorChangeListener(() -> indicator.setText(seekBar.getIndicatorText()));
        }
        super.addView(child, index, params);
    }
}
