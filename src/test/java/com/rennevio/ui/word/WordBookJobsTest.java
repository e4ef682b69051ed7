package com.rennevio.ui.word;

import static com.rennevio.ui.word.WordTestSupport.clickText;
import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.seedSet;
import static com.rennevio.ui.word.WordTestSupport.seedWord;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.rennevio.databinding.WordDetailActivityBinding;
import com.rennevio.databinding.WordListenActivityBinding;
import com.rennevio.databinding.WordNoteBookBinding;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.word.view.activity.MyWordListActivity;
import com.rennevio.ui.word.view.activity.WordDetailActivity;
import com.rennevio.ui.word.view.activity.WordListenActivity;
import com.rennevio.ui.word.view.activity.WordMainActivity;
import com.rennevio.ui.word.view.activity.WordNoteBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The word book's jobs, from the "Words" tool of the profile page (AppNavigator.openWord). */
@RunWith(RobolectricTestRunner.class)
public class WordBookJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        WordTestSupport.freshApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A word book with sub-books; a sub-book's unlearned words and its learned count. */
    @Test
    public void reciteOpensSubBooksAndTheirWords() {
        signIn(server, "ann@example.com");
        Map<String, Object> parent = server.seed("word_sets", WordTestSupport.map("name", "My books", "description", "",
                "icon", "", "color", "#3366CC", "is_parent", true));
        Map<String, Object> travel = seedSet(server, "Travel", seedWord(server, "ticket"), seedWord(server, "hotel"));
        travel.put("parent_id", parent.get("id"));

        AppNavigator.openWord(RuntimeEnvironment.getApplication());
        WordMainActivity main = next(WordMainActivity.class);
        List<Fragment> tabs = field(main, "fragments");
        clickText(tabs.get(0).requireView(), "My books");
        MyWordListActivity books = next(MyWordListActivity.class);
        clickText(books.getWindow().getDecorView(), "Travel");
        WordNoteBookActivity set = next(WordNoteBookActivity.class);
        WordTestSupport.shown(set.getWindow().getDecorView(), "hotel");
        WordNoteBookBinding header = field(set, "binding");
        WordTestSupport.waitFor("the learned count", () -> header.tvOne.getText().length() > 0);
        assertEquals("Learned 0 of 2", header.tvOne.getText().toString());
        assertEquals("meaning", server.received("GET", "api/v1/words/new_words").get(0).param("mode"));
    }


    /** A word set in dictation mode; hear each word, type it, see it checked; the review is recorded. */
    @Test
    public void dictationChecksEachTypedWord() {
        signIn(server, "ann@example.com");
        Map<String, Object> apple = seedWord(server, "apple");
        seedSet(server, "Core", apple, seedWord(server, "pear"));

        AppNavigator.openWord(RuntimeEnvironment.getApplication());
        WordMainActivity main = next(WordMainActivity.class);
        List<Fragment> tabs = field(main, "fragments");
        clickText(tabs.get(1).requireView(), "Core");
        WordNoteBookActivity set = next(WordNoteBookActivity.class);
        clickText(set.getWindow().getDecorView(), "apple");
        WordListenActivity dictation = next(WordListenActivity.class);
        WordListenActivityBinding views = field(dictation, "binding");

        waitFor("apple loaded", () -> "apple".contentEquals(views.tipText.getText()));
        views.answerInput.setText(" Apple ");
        views.replayButton.performClick();
        assertEquals("Learned", views.phoneticText.getText().toString());
        assertEquals("Next word", views.playButton.getText().toString());
        waitFor("the review sent", () -> !server.received("POST", "api/v1/words/new_words/review").isEmpty());
        StubCall review = server.received("POST", "api/v1/words/new_words/review").get(0);
        assertEquals("learned", review.param("review_action"));
        assertEquals(String.valueOf(apple.get("id")), review.param("word_id"));
        assertEquals("dictation", review.param("mode"));

        views.playButton.performClick();
        waitFor("pear loaded", () -> "pear".contentEquals(views.tipText.getText()));
        views.answerInput.setText("peer");
        views.replayButton.performClick();
        assertEquals("Not learned", views.phoneticText.getText().toString());
        assertEquals("All words done", views.playButton.getText().toString());
    }

    /** Dictation opened on a set's last word, which has no pronunciation: the dictation ends, asking for no further word. */
    @Test
    public void dictationEndsAtALastWordWithoutSound() {
        signIn(server, "ann@example.com");
        Map<String, Object> kiwi = server.seed("words", WordTestSupport.map("word", "kiwi",
                "means", Arrays.asList(WordTestSupport.map("m", "n. kiwi")),
                "egs", Arrays.asList(WordTestSupport.map("e", "A kiwi a day."))));
        seedSet(server, "Fruit", seedWord(server, "apple"), kiwi);

        AppNavigator.openWord(RuntimeEnvironment.getApplication());
        List<Fragment> tabs = field(next(WordMainActivity.class), "fragments");
        clickText(tabs.get(1).requireView(), "Fruit");
        clickText(next(WordNoteBookActivity.class).getWindow().getDecorView(), "kiwi");
        WordListenActivity dictation = next(WordListenActivity.class);

        waitFor("the dictation closed", dictation::isFinishing);
        for (StubCall detail : server.received("GET", "api/v1/words/new_words/detail")) {
            assertEquals(String.valueOf(kiwi.get("id")), detail.param("word_id"));
        }
    }

    /** Reviewing a word of a set ("meaning" mode) and marking it learned. */
    @Test
    public void reviewMarksAWordLearned() {
        signIn(server, "ann@example.com");
        Map<String, Object> ticket = seedWord(server, "ticket");
        Map<String, Object> parent = server.seed("word_sets", WordTestSupport.map("name", "My books", "description", "",
                "icon", "", "color", "#3366CC", "is_parent", true));
        seedSet(server, "Travel", ticket).put("parent_id", parent.get("id"));

        AppNavigator.openWord(RuntimeEnvironment.getApplication());
        WordMainActivity main = next(WordMainActivity.class);
        List<Fragment> tabs = field(main, "fragments");
        clickText(tabs.get(0).requireView(), "My books");
        clickText(next(MyWordListActivity.class).getWindow().getDecorView(), "Travel");
        clickText(next(WordNoteBookActivity.class).getWindow().getDecorView(), "ticket");
        WordDetailActivity review = next(WordDetailActivity.class);
        WordDetailActivityBinding views = field(review, "binding");
        waitFor("ticket shown", () -> "ticket".contentEquals(views.textMemory.getText()));
        views.layoutSynonym.performClick();
        waitFor("the review sent", () -> !server.received("POST", "api/v1/words/new_words/review").isEmpty());
        StubCall sent = server.received("POST", "api/v1/words/new_words/review").get(0);
        assertEquals("learned", sent.param("review_action"));
        assertEquals(String.valueOf(ticket.get("id")), sent.param("word_id"));
        assertEquals("meaning", sent.param("mode"));
    }

    /** Deleting one of the user's own words from its page; the word book's list drops it. */
    @Test
    public void deletingAnOwnWordRefreshesTheList() {
        Map<String, Object> user = signIn(server, "ann@example.com");
        Map<String, Object> parent = server.seed("word_sets", WordTestSupport.map("name", "My words", "description", "",
                "icon", "", "color", "#2E7D32", "is_parent", true, "own", true));
        Map<String, Object> own = server.seed("word_sets", WordTestSupport.map("name", "Read Aloud words", "description", "",
                "icon", "", "color", "#2E7D32", "parent_id", parent.get("id"), "user_uuid", user.get("uuid"),
                "question_model", "read_alouds"));
        for (String word : new String[] {"apple", "pear"}) {
            server.seed("new_words", WordTestSupport.map("user_uuid", user.get("uuid"), "word_id",
                    seedWord(server, word).get("id"), "word", word, "word_set_id", own.get("id"), "created_at", 1797400000L));
        }

        AppNavigator.openWord(RuntimeEnvironment.getApplication());
        List<Fragment> tabs = field(next(WordMainActivity.class), "fragments");
        clickText(tabs.get(0).requireView(), "My words");
        clickText(next(MyWordListActivity.class).getWindow().getDecorView(), "Read Aloud words");
        View list = next(WordNoteBookActivity.class).getWindow().getDecorView();
        clickText(list, "apple");
        WordDetailActivityBinding views = field(next(WordDetailActivity.class), "binding");
        waitFor("apple shown", () -> "apple".contentEquals(views.textMemory.getText()));
        views.textPhonetic.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        waitFor("the word deleted", () -> server.items("new_words").size() == 1);
        WordTestSupport.gone(list, "apple");
        WordTestSupport.shown(list, "pear");
    }
}
