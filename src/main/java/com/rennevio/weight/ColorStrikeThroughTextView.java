/*
 * Draws a colored line through each line of this view's text, on top of the normal text rendering.
 * A StaticLayout is rebuilt on size and text changes and supplies the position of each line.
 * onDraw strokes one horizontal line per laid-out line, using a paint set from XML attributes or
 * the setters. Nothing is struck through until the view has a positive content width, since no
 * layout exists before then.
 */
package com.rennevio.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennevio.R;

public class ColorStrikeThroughTextView extends AppCompatTextView {
    private Paint strikeThroughPaint;
    private int strikeThroughColor;
    private float strikeThroughWidth;
    private boolean drawStrikeThrough;
    private TextPaint textPaint;
    private StaticLayout staticLayout;
    /**
     * Wraps the current text at the width inside the horizontal padding, using the view's own
     * paint and line spacing so the lines match what super draws. When that width is zero or less,
     * as before the first measure, the previous layout is kept, which is null at first.
     */
    private void createStaticLayout() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (availableWidth > 0) {
            staticLayout = new StaticLayout(getText(), getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        }
    }

    public ColorStrikeThroughTextView(Context context) {
        super(context);
        init(context, null);
    }
    public ColorStrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorStrikeThroughTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    /**
     * The defaults are an enabled, anti-aliased, red stroke 2 pixels wide, and each XML attribute
     * overrides its default. The TypedArray is recycled after it is read.
     */
    private void init(Context context, AttributeSet attrs) {
        strikeThroughPaint = new Paint();
        strikeThroughPaint.setStyle(Paint.Style.STROKE);
        strikeThroughPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strikeThroughColor = Color.RED;
        strikeThroughWidth = 2; // Giá trị mặc định của độ dày
        drawStrikeThrough = true; // Mặc định là true

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorStrikeThroughTextView);
            strikeThroughColor = a.getColor(R.styleable.ColorStrikeThroughTextView_strikeThroughColor, strikeThroughColor);
            strikeThroughWidth = a.getDimension(R.styleable.ColorStrikeThroughTextView_strikeThroughWidth, strikeThroughWidth);
            drawStrikeThrough = a.getBoolean(R.styleable.ColorStrikeThroughTextView_drawStrikeThrough, drawStrikeThrough);
            a.recycle();
        }

        strikeThroughPaint.setColor(strikeThroughColor);
        strikeThroughPaint.setStrokeWidth(strikeThroughWidth);
        textPaint = new TextPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawStrikeThrough && staticLayout != null) {
            // Layout coordinates start at the content box, so the canvas is shifted by the padding
            // and restored afterwards so that drawing after this method is not offset.
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            for (int i = 0; i < staticLayout.getLineCount(); i++) {

                // The first line starts 15 px right of its text and ends 15 px before its end (+15
                // on start, -30 on stop). A later last line keeps its start and ends 15 px early,
                // and middle lines span their full width. Example: a first line with left 0 and
                // width 200 gives a line from 15 to 185.
                float startX = staticLayout.getLineLeft(i) + (i == 0 ? 15 : 0);
                float stopX = staticLayout.getLineWidth(i) + startX;
                if (i == 0) {
                    stopX -=  30;
                } else if (i == staticLayout.getLineCount() - 1) {
                    stopX -= 15;
                }
                // The line sits a third of the text size above the baseline, for example 16 px
                // above it for 48 px text.
                float startY = staticLayout.getLineBaseline(i) - staticLayout.getPaint().getTextSize() / 3;
                float stopY = staticLayout.getLineBaseline(i) - staticLayout.getPaint().getTextSize() / 3;
                canvas.drawLine(startX, startY, stopX, stopY, strikeThroughPaint);
            }
            canvas.restore();
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here because the wrap width depends on the new size.
        createStaticLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        createStaticLayout();
    }
    public void setDrawStrikeThrough(boolean draw) {
        drawStrikeThrough = draw;
        invalidate();
    }
    /**
     * The paint is updated directly because init applies the color only once, and invalidate
     * triggers a redraw.
     */
    public void setStrikeThroughColor(int color) {
        strikeThroughColor = color;
        strikeThroughPaint.setColor(color);
        invalidate();
    }
    public void setStrikeThroughWidth(float width) {
        strikeThroughWidth = width;
        strikeThroughPaint.setStrokeWidth(width);
        invalidate();
    }
}
