package com.rennevio.weight.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.rennevio.weight.wheel.adapter.ArrayWheelAdapter;
import com.rennevio.weight.wheel.listener.OnItemSelectedListener;

/**
 * Wheel picker over the items of an ArrayWheelAdapter, drawn by the platform's NumberPicker.
 * The current item is an index into the adapter.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        String[] values = new String[Math.max(1, adapter.getItemsCount())];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        // The shown values are cleared first, so a shorter list never meets a larger max.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    /**
     * The size is in sp.
     */
    public void setTextSize(int size) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }
}
