package com.rennevio.weight.seekbar;

/**
 * Hears an IndicatorSeekBar move, and a drag start and end.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
