/*
 * Renders text into a TextView with colored, clickable segments: text inside 【…】 is type 1 and
 * text inside ～…～ is type 2. processText splits the input on single spaces, styles each piece
 * through processPart, joins the pieces back with spaces, and installs LinkMovementMethod so taps
 * reach the spans. A tap hands the text between the markers and its type number to the
 * OnSegmentClickListener.
 */
package com.rennevio.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {
    public static void processText(String text, int type1Color, int type2Color, TextView textView, OnSegmentClickListener clickListener) {

        // Markers are matched inside each space-separated part only, so a marked segment that
        // contains a space never matches. For example, "【a b】" splits into "【a" and "b】".
        String[] parts = text.split(" ");
        SpannableString result = new SpannableString("");

        for (String part : parts) {
            SpannableString spannableString = processPart(part, type1Color, type2Color, clickListener);
            // While result is still empty, an empty part adds no separator, so leading spaces are
            // dropped: " a" gives "a". Once text exists, repeated spaces are kept.
            if(result.length()>0){
                // TextUtils.concat keeps the spans of each piece, and wrapping the result in a new
                // SpannableString carries them over.
                result = new SpannableString(TextUtils.concat(result, " ", spannableString));
            }else {
                result = spannableString;
            }
        }

        textView.setText(result);
        // Without a movement method, taps never reach the ClickableSpan onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }
    private static SpannableString processPart(String part, int type1Color, int type2Color, OnSegmentClickListener clickListener) {
        SpannableString spannableString = new SpannableString(part);


        // The match is non-greedy, so "【a】x【b】" gives two matches, "a" and "b". The spans cover
        // the brackets too, but the listener receives only the inner group.
        Matcher matcherType1 = Pattern.compile("【(.*?)】").matcher(part);
        while (matcherType1.find()) {
            String clickedText = matcherType1.group(1);
            int start = matcherType1.start();
            int end = matcherType1.end();
            spannableString.setSpan(new ForegroundColorSpan(type1Color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSegmentSpan(clickedText, 1, clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        // Same handling as type 1, with the tilde markers and type 2. Markers nested inside one
        // another get both sets of spans.
        Matcher matcherType2 = Pattern.compile("～(.*?)～").matcher(part);
        while (matcherType2.find()) {
            String clickedText = matcherType2.group(1);
            int start = matcherType2.start();
            int end = matcherType2.end();
            spannableString.setSpan(new ForegroundColorSpan(type2Color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSegmentSpan(clickedText, 2, clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public interface OnSegmentClickListener {
        void onSegmentClick(String clickedText, int type);
    }

    private static class ClickableSegmentSpan extends ClickableSpan {
        private String text;
        private int type;
        private OnSegmentClickListener listener;

        ClickableSegmentSpan(String text, int type, OnSegmentClickListener listener) {
            this.text = text;
            this.type = type;
            this.listener = listener;
        }

        /**
         * Left empty so that ClickableSpan's default link color and underline are not applied,
         * which lets the ForegroundColorSpan color show.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }

        @Override
        public void onClick(@NonNull View widget) {
            // With a null listener, segments are still colored but a tap does nothing.
            if (listener != null) {
                listener.onSegmentClick(text, type);
            }
        }
    }
}
