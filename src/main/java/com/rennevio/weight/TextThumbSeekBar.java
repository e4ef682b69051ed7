/*
 * Draws caller-supplied text centred on the thumb of a standard SeekBar, in bold white 12dp type,
 * after the bar itself is drawn. setProcessText must be called before the first draw because
 * onDraw measures that text. The text's position follows getProgress each time the view draws.
 */
package com.rennevio.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.rennevio.utils.DensityUtil;

public class TextThumbSeekBar extends SeekBar {
    //滑块宽度
    private int mThumbSize = 50;
    private TextPaint mTextPaint;
    //滑动条最小值
    private int mSeekBarMin = 0;

    private String progressText;

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DensityUtil.dp2px(12.0F));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect bounds = new Rect();

        mTextPaint.getTextBounds(progressText, 0, progressText.length(), bounds);

        // Subtracting the thumb offset from each padding gives the span the thumb centre travels
        // across.
        int leftPadding = getPaddingLeft() - getThumbOffset();
        int rightPadding = getPaddingRight() - getThumbOffset();

        int width = getWidth() - leftPadding - rightPadding;

        float progressScale = getProgress() / (float) getMax();

        //按进度比例修正滑块宽度的偏移，使文字始终居中于滑块
        float thumbCenterX = leftPadding + progressScale * width + mThumbSize * (0.5f - progressScale);
        // Text is drawn from its baseline, so placing the baseline half the text height below the
        // vertical centre centres the text.
        float thumbCenterY = getHeight() / 2.0f + bounds.height() / 2.0f;
        canvas.drawText(progressText, thumbCenterX, thumbCenterY, mTextPaint);
    }

    public void setMix(int mix) {
        this.mSeekBarMin = mix;
    }

    public void setProcessText(String progressText) {
        this.progressText = progressText;
    }
}
