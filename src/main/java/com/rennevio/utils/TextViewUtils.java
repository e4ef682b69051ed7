/*
 * Static helpers for TextViews and text: selection highlight color, clipboard copy, finding the
 * nth regex match, predicting line count with a StaticLayout, reading caret geometry from a
 * laid-out view, widening paragraph gaps with image spans, and painting a horizontal color
 * gradient. The methods share no state and can be called in any order.
 */
package com.rennevio.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.rennevio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtils {
    /**
     * Selector values for getTextViewSelection; they only need to be distinct from one another.
     */
    public static final int TEXT_TOP_Y = 17;
    public static final int TEXT_BUTTON_Y = 18;
    public static final int TEXT_LEFT_X = 19;
    public static final int TEXT_RIGHT_X = 20;

    /**
     * Sets the color used to highlight selected text; any view that is not a TextView is left
     * untouched.
     */
    public static void avoidHintColor(Context context ,View view, int colorResId) {
        if (view instanceof TextView) {
            Resources resources = context.getResources();
            int textHighlightColor = resources.getColor(colorResId);

            ((TextView) view).setHighlightColor(textHighlightColor);
        }
    }

    /**
     * Any exception, such as a null ClipboardManager, makes this return false instead of throwing.
     * The copied text is written to the error log.
     */
    public static final boolean copy(Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            Log.e("TAG", "copy: "+text );
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the start of the count-th match of the regex str; for example, src "a/b/c" with
     * count 2 and str "/" returns 3. Because str is a regex, "." matches any character. If there
     * are fewer than count matches, or count is zero or less, the last find fails and start()
     * throws IllegalStateException.
     */
    public static int getIndex(final String src, int count, String str) {
        Pattern p = Pattern.compile(str);
        Matcher slashMatcher = p.matcher(src);
        int index = 0;
        while (slashMatcher.find()) {
            index++;
            if (index == count) {
                break;
            }
        }
        return slashMatcher.start();
    }

    public static int getLineCount(String text, TextView view) {
        if (text == null || view == null) {
            return 0;
        }

        // Before layout getWidth is 0, so the measured width is tried next. If neither is
        // positive, the method returns 0.
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            width = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }
        if (width <= 0) {
            return 0;
        }
        // Copies the view's paint, line spacing and font padding so the line breaks match the view
        // at that width.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
        return staticLayout.getLineCount();
    }


    /**
     * The view must already be laid out, because getLayout is null before then. Any unknown
     * positionType returns 0.
     */
    public static int getTextViewSelection(TextView tv, int offset, int positionType) {
        Layout layout = tv.getLayout();
        Rect rect = new Rect();
        int line = layout.getLineForOffset(offset);
        layout.getLineBounds(line, rect);


        int y = rect.bottom;
        int topY = rect.top;
        float xL = layout.getPrimaryHorizontal(offset);
        // Primary and secondary horizontal positions differ only where text direction changes at
        // the offset.
        float xR = layout.getSecondaryHorizontal(offset);

        switch (positionType) {
            case TEXT_TOP_Y:
                return topY;
            case TEXT_BUTTON_Y:
                return y;
            case TEXT_LEFT_X:
                return (int) xL;
            case TEXT_RIGHT_X:
                return (int) xR;

        }

        return 0;

    }
    /**
     * Replaces each "\n" with "\n\r" and places a 1-pixel-wide image span over every inserted
     * "\r". The drawable's height raises that line and so widens the gap between paragraphs.
     */
    public static void setParagraphSpacing(Context context, TextView tv, String context2, int nextLineHeight, int currentLineNum) {
        String targetString = "\n";
        if (context2.contains(targetString)) {
            String sb = context2.replace(targetString, "\n\r");

            // The first index is never -1 here, because the text is known to contain a newline.
            // Each later search starts at index + 2 to skip the pair just found.
            int index = sb.indexOf("\n\r");

            List<Integer> indexS = new ArrayList<>();
            indexS.add(index);
            while (index != -1) {
                index = sb.indexOf("\n\r", index + 2);
                if (index != -1) {
                    indexS.add(index);
                }
            }


            float lineHeight = tv.getLineHeight();

            SpannableString spannableString = new SpannableString(sb);


            // A thin drawable placed on each inserted "\r" widens the gap between paragraphs
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float scal = displayMetrics.density;
            // Example: with lineHeight 40, currentLineNum 10, density 2 and nextLineHeight 20, the
            // height is (40-20)/1.2 + (20-10)*2 = 36.67, truncated to 36 pixels.
            drawable.setBounds(0, 0, 1, (int) ((lineHeight - currentLineNum * scal) / 1.2 + (nextLineHeight - currentLineNum) * scal));

            // One drawable instance is shared by every span, so all gaps get the same height.
            for (int s : indexS) {
                ImageSpan span = new ImageSpan((drawable));
                spannableString.setSpan(span, s + 1, s + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            tv.setText(spannableString);

        } else {
            tv.setText(context2);
        }


    }

    public static void setTextColorGradient(TextView textView, @ColorRes int startColorRes, @ColorRes int endColorRes) {
        if (textView == null || textView.getContext() == null) {
            return;
        }

        Context context = textView.getContext();
        int startColor = context.getResources().getColor(startColorRes);
        int endColor = context.getResources().getColor(endColorRes);

        // The width is estimated as text size times character count, not measured. With CLAMP, any
        // text past that width keeps the end color.
        float textWidth = textView.getPaint().getTextSize() * textView.getText().length();
        LinearGradient linearGradient = new LinearGradient(0, 0, textWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
        // The shader is set on the view's paint, so it stays for any later text drawn with that
        // paint until it is replaced.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }
}
