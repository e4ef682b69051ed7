package com.rennevio.weight.textfillinview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.rennevio.R;
import com.rennevio.weight.pupwindow.entity.PointEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fill-in-the-blank text. The text is cut into AnswerRanges, one a word. A tapped word goes to
 * the WordListener. A tapped blank asks the WindowListener for input (setInputAnswer then writes
 * the answer into it), or, in "TEXT_SELECT" mode, offers the blank's options in a drop-down list. The
 * answers are kept one a range (an empty string for plain words) and shown in their blanks.
 */
public class FillBlankView extends AppCompatTextView {
    public static final String TEXT_SELECT = "TEXT_SELECT";

    private String text = "";
    private List<AnswerRange> ranges = new ArrayList<>();
    private List<String> answerList = new ArrayList<>();
    private String mode;
    private Map<Integer, List<PointEntity>> options;
    private WordListener wordListener;
    private WindowListener windowListener;
    private ListPopupWindow optionPopup;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setData(String text, List<AnswerRange> ranges) {
        setData(text, ranges, null, null);
    }

    /**
     * Blanks to fill in. With mode "TEXT_SELECT" each blank is chosen from options: the list keyed
     * by the blank's word index, else by its blank number, else the one shared list.
     */
    public void setData(String text, List<AnswerRange> ranges, String mode, Map<Integer, List<PointEntity>> options) {
        this.mode = mode;
        this.options = options;
        setTextData(text, ranges);
    }

    public void setTextData(String text, List<AnswerRange> ranges) {
        setTextData(text, ranges, false);
    }

    /**
     * keepAnswers keeps the answers given so far; otherwise every range starts empty.
     */
    public void setTextData(String text, List<AnswerRange> ranges, boolean keepAnswers) {
        this.text = text == null ? "" : text;
        this.ranges = ranges == null ? new ArrayList<>() : new ArrayList<>(ranges);
        answerList = keepAnswers ? new ArrayList<>(answerList) : new ArrayList<>();
        while (answerList.size() < this.ranges.size()) {
            answerList.add("");
        }
        render();
    }

    /**
     * Writes an answer into the range at position (the position WindowListener.showInput gave).
     */
    public void setInputAnswer(String answer, int position) {
        if (position < 0 || position >= answerList.size()) return;
        answerList.set(position, answer == null ? "" : answer.trim());
        render();
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList == null ? new ArrayList<>() : answerList;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * The answers of the blanks, in blank order.
     */
    public List<String> getChoiceAnswer() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < ranges.size(); i++) {
            if (ranges.get(i).isBlank) {
                result.add(i < answerList.size() ? answerList.get(i) : "");
            }
        }
        return result;
    }

    public void setWordListener(WordListener wordListener) {
        this.wordListener = wordListener;
    }

    public void setWindowListener(WindowListener windowListener) {
        this.windowListener = windowListener;
    }

    public void release() {
        if (optionPopup != null) {
            optionPopup.dismiss();
            optionPopup = null;
        }
        wordListener = null;
        windowListener = null;
    }

    private void render() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int last = 0;
        for (int i = 0; i < ranges.size(); i++) {
            AnswerRange range = ranges.get(i);
            int start = Math.max(last, Math.min(range.start, text.length()));
            int end = Math.max(start, Math.min(range.end, text.length()));
            builder.append(text, last, start);
            String word = text.substring(start, end);
            String answer = i < answerList.size() ? answerList.get(i) : "";
            int from = builder.length();
            builder.append(range.isBlank && !TextUtils.isEmpty(answer) ? answer : word);
            int to = builder.length();
            if (range.isBlank) {
                builder.setSpan(new UnderlineSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_blue)),
                        from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (colorOf(range.type) != 0) {
                builder.setSpan(new ForegroundColorSpan(colorOf(range.type)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (to > from) {
                builder.setSpan(new RangeClick(i, word), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = end;
        }
        builder.append(text, last, text.length());
        setText(builder);
    }

    private int colorOf(int type) {
        switch (type) {
            case 18:
            case 23:
                return ContextCompat.getColor(getContext(), R.color.color_red_1);
            case 20:
            case 21:
            case 22:
            case 24:
                return ContextCompat.getColor(getContext(), R.color.color_green);
            default:
                return 0;
        }
    }

    private void onRangeClick(int position, String word) {
        AnswerRange range = ranges.get(position);
        if (!range.isBlank) {
            // A blank's mark asks for its explanation: "<mark>@<blank number>@<the mark's word>"
            if (wordListener != null) wordListener.onWordClick(range.mark == null ? word : range.mark + "@" + range.optionId + "@" + word);
            return;
        }
        if (TEXT_SELECT.equals(mode)) {
            List<PointEntity> list = optionsOf(position, range);
            if (list == null || list.isEmpty()) return;
            List<String> texts = new ArrayList<>();
            for (PointEntity entity : list) {
                texts.add(entity.getText());
            }
            if (optionPopup != null) optionPopup.dismiss();
            optionPopup = new ListPopupWindow(getContext());
            optionPopup.setAnchorView(this);
            optionPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
            optionPopup.setOnItemClickListener((parent, view, which, id) -> {
                optionPopup.dismiss();
                setInputAnswer(texts.get(which), position);
            });
            optionPopup.show();
        } else if (windowListener != null) {
            windowListener.showInput(answerList.get(position), position);
        }
    }

    private List<PointEntity> optionsOf(int position, AnswerRange range) {
        if (options == null || options.isEmpty()) return null;
        if (options.size() == ranges.size() && options.get(position) != null) return options.get(position);
        if (options.get(range.optionId) != null) return options.get(range.optionId);
        return options.values().iterator().next();
    }

    private class RangeClick extends ClickableSpan {
        private final int position;
        private final String word;

        RangeClick(int position, String word) {
            this.position = position;
            this.word = word;
        }

        @Override
        public void onClick(@NonNull View widget) {
            onRangeClick(position, word);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Words keep their colour and get no link underline.
        }
    }

    /**
     * Receives the word tapped in the text.
     */
    public interface WordListener {
        void onWordClick(String word);
    }

    /**
     * Asked to show an input box for the blank at position, holding its current answer.
     */
    public interface WindowListener {
        void showInput(String result, int position);
    }
}
