package com.rennevio.ui.word;

import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.seedSet;
import static com.rennevio.ui.word.WordTestSupport.seedWord;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.rennevio.databinding.WordListenActivityBinding;
import com.rennevio.databinding.WordNoteBookBinding;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.word.view.activity.WordListenActivity;
import com.rennevio.ui.word.view.activity.WordNoteBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The rules the word book's jobs rest on: the dictation check, learned counts by mode, and failures. */
@RunWith(RobolectricTestRunner.class)
public class WordBookRulesTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        WordTestSupport.freshApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WordListenActivityBinding dictate(Map<String, Object> set, Map<String, Object> word) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_WORD_ID", ((Number) word.get("id")).intValue());
        bundle.putSerializable("INTENT_SET_ID", ((Number) set.get("id")).intValue());
        bundle.putSerializable("INTENT_TAG", "default");
        bundle.putSerializable("INTENT_CATEGORY", "unlearned");
        bundle.putSerializable("INTENT_MODE", "dictation");
        AppNavigator.openWordDictation(app, bundle);
        WordListenActivityBinding views = field(next(WordListenActivity.class), "binding");
        waitFor(word.get("word") + " loaded", () -> word.get("word").toString().contentEquals(views.tipText.getText()));
        return views;
    }

    /** Any listed spelling passes, in any case; an empty answer is graded wrong and reported unlearned. */
    @Test
    public void dictationAcceptsEverySpellingAndGradesAnEmptyAnswerWrong() {
        signIn(server, "ann@example.com");
        Map<String, Object> colour = seedWord(server, "colour");
        colour.put("spellings", Arrays.asList("colour", "color"));
        Map<String, Object> pear = seedWord(server, "pear");
        Map<String, Object> set = seedSet(server, "Core", colour, pear);

        WordListenActivityBinding views = dictate(set, colour);
        views.answerInput.setText("COLOR");
        views.replayButton.performClick();
        assertEquals("Learned", views.phoneticText.getText().toString());

        views.playButton.performClick();
        waitFor("pear loaded", () -> "pear".contentEquals(views.tipText.getText()));
        views.answerInput.setText("  ");
        views.replayButton.performClick();
        assertEquals("Not learned", views.phoneticText.getText().toString());
        waitFor("both reviews sent", () -> server.received("POST", "api/v1/words/new_words/review").size() == 2);
        // the two reviews go out on different threads: find pear's by its id, not by arrival order
        for (StubCall review : server.received("POST", "api/v1/words/new_words/review")) {
            String expected = String.valueOf(pear.get("id")).equals(review.param("word_id")) ? "unlearned" : "learned";
            assertEquals(expected, review.param("review_action"));
        }
    }

    /** A word learned in dictation counts in dictation only; the set's learned count follows it. */
    @Test
    public void learnedCountsAreKeptApartByMode() {
        signIn(server, "ann@example.com");
        Map<String, Object> pear = seedWord(server, "pear");
        Map<String, Object> set = seedSet(server, "Core", pear, seedWord(server, "plum"));
        WordListenActivityBinding views = dictate(set, pear);
        views.answerInput.setText("pear");
        views.replayButton.performClick();
        waitFor("the review sent", () -> !server.received("POST", "api/v1/words/new_words/review").isEmpty());

        assertEquals("Learned 1 of 2", learnedCount(set, "dictation"));
        assertEquals("Learned 0 of 2", learnedCount(set, "meaning"));
    }

    private String learnedCount(Map<String, Object> set, String mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WORD_SET_ID", ((Number) set.get("id")).intValue());
        bundle.putSerializable("WORD_MODE_TYPE", mode);
        AppNavigator.openWordSet(app, bundle);
        WordNoteBookBinding header = field(next(WordNoteBookActivity.class), "binding");
        waitFor("the count", () -> header.tvOne.getText().toString().startsWith("Learned"));
        return header.tvOne.getText().toString();
    }

    /** A set the server no longer has: its refusal is shown. */
    @Test
    public void missingSetIsReported() {
        signIn(server, "ann@example.com");
        learnedCountOfMissingSet();
        waitFor("the refusal shown", () -> "Word set not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void learnedCountOfMissingSet() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WORD_SET_ID", 999);
        bundle.putSerializable("WORD_MODE_TYPE", "meaning");
        AppNavigator.openWordSet(app, bundle);
        next(WordNoteBookActivity.class);
    }
}
