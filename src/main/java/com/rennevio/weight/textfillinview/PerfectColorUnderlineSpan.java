package com.rennevio.weight.textfillinview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text in the text colour with a line of lineHeight pixels in the line colour,
 * lineOffset pixels below the baseline (kept inside the text line).
 */
public class PerfectColorUnderlineSpan extends ReplacementSpan {
    private final int textColor;
    private final int lineColor;
    private final int lineHeight;
    private final int lineOffset;

    public PerfectColorUnderlineSpan(int textColor, int lineColor, int lineHeight, int lineOffset) {
        this.textColor = textColor;
        this.lineColor = lineColor;
        this.lineHeight = lineHeight;
        this.lineOffset = lineOffset;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(lineColor);
        float lineTop = Math.min(y + lineOffset, bottom - lineHeight);
        canvas.drawRect(x, lineTop, x + width, lineTop + lineHeight, paint);
        paint.setColor(color);
    }
}
