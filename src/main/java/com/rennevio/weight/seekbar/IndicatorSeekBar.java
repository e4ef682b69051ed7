package com.rennevio.weight.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar with an indicator text: the format's "${PROGRESS}" stands for the progress and
 * "${TICK_TEXT}" for the text of the tick reached (customTickTexts, one a step from the minimum).
 * setTickCount makes the bar that many steps long. An IndicatorStayLayout shows the text above
 * the bar.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final String PROGRESS = "${PROGRESS}";
    private static final String TICK_TEXT = "${TICK_TEXT}";
    private String indicatorTextFormat = PROGRESS;
    private String[] tickTexts;
    private OnSeekChangeListener onSeekChangeListener;
    private Runnable indicatorChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser, getTickText()));
                }
                updateIndicator();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setTickCount(int tickCount) {
        setMax(getMin() + Math.max(1, tickCount) - 1);
    }

    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        updateIndicator();
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
        updateIndicator();
    }

    public String getIndicatorText() {
        return indicatorTextFormat.replace(PROGRESS, String.valueOf(getProgress()))
                .replace(TICK_TEXT, getTickText());
    }

    private String getTickText() {
        int index = getProgress() - getMin();
        return tickTexts != null && index >= 0 && index < tickTexts.length ? tickTexts[index] : String.valueOf(getProgress());
    }

    void setIndicatorChangeListener(Runnable indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorChangeListener != null) indicatorChangeListener.run();
    }
}
