// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry).
// The slider standing upright, its lowest value at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
