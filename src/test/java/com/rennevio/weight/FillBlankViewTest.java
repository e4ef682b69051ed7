package com.rennevio.weight;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.rennevio.weight.textfillinview.AnswerRange;
import com.rennevio.weight.textfillinview.FillBlankView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FillBlankViewTest {

    /** "I ________✎ here": a plain word, blank 0, a plain word. */
    private FillBlankView view() {
        FillBlankView view = new FillBlankView(RuntimeEnvironment.getApplication());
        List<AnswerRange> ranges = new ArrayList<>();
        ranges.add(new AnswerRange(0, 1, false));
        ranges.add(new AnswerRange(2, 11, true, 0));
        ranges.add(new AnswerRange(12, 16, false));
        view.setData("I ________✎ here", ranges);
        return view;
    }

    private void tap(FillBlankView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void typedWordGoesIntoTheTappedBlankAndIsReported() {
        FillBlankView view = view();
        int[] asked = {-1};
        view.setWindowListener((result, position) -> asked[0] = position);
        tap(view, "________");
        assertEquals(1, asked[0]);

        view.setInputAnswer(" am ", asked[0]);
        assertEquals(Arrays.asList("", "am", ""), view.getAnswerList());
        assertEquals(Arrays.asList("am"), view.getChoiceAnswer());
        assertEquals("I am here", view.getText().toString());
    }

    @Test
    public void tappedPlainWordGoesToTheWordListener() {
        FillBlankView view = view();
        String[] word = {null};
        view.setWordListener(w -> word[0] = w);
        tap(view, "here");
        assertEquals("here", word[0]);
    }
}
