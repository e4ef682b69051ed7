package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rennevio.R;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.ui.practice.view.fragment.QuestionDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Objective listening and reading answers: the words marked right or wrong as the question page marks them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListeningMarkingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int green = ContextCompat.getColor(app, R.color.color_green);
    private final int red = ContextCompat.getColor(app, R.color.color_red_1);
    private StubServer server;
    private QuestionDetailActivity screen;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        if (screen != null) {
            screen.finish();
        }
        server.stop();
    }

    /** The question's answer screen, opened from its page as the practice list opens a row. */
    private QuestionDetailFragment openAnswerScreen(String learnType, String model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam(learnType, model, null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        ((android.view.View) field(page, "actionText")).performClick();
        screen = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(screen, "detailFragment") != null);
        return field(screen, "detailFragment");
    }

    private void submit() {
        ((android.view.View) field(screen, "mIvAction")).performClick();
    }

    private StubCall created() {
        waitFor("the answer sent", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        return server.received("POST", "api/v1/users/answers/create").get(0);
    }

    /** The colours the text shows on each span of exactly this text (0: none). */
    private static List<Integer> colours(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        List<Integer> out = new ArrayList<>();
        for (int at = text.toString().indexOf(word); at >= 0; at = text.toString().indexOf(word, at + 1)) {
            int colour = 0;
            for (ForegroundColorSpan span : text.getSpans(at, at + word.length(), ForegroundColorSpan.class)) {
                if (text.getSpanStart(span) == at && text.getSpanEnd(span) == at + word.length()) {
                    colour = span.getForegroundColor();
                }
            }
            out.add(colour);
        }
        return out;
    }

    /** Highlight Incorrect Words: a wrong word found is green with its correction, a right word picked is red, one missed stays plain; +1/-1 a pick. */
    @Test
    public void highlightIncorrectWordsMarksEachPick() {
        PracticeEndpoints.seedQuestion(server, map("model", "hiws", "name_without_num", "School", "text", "She go **went to scool **school at nite **night"));
        QuestionDetailFragment fragment = openAnswerScreen("type_listen", "hiws");
        android.view.ViewGroup words = fragment.binding.fixGridLayout;
        waitFor("the words shown", () -> words.getChildCount() == 6);
        PracticeTestSupport.findText(words, "go").performClick();
        PracticeTestSupport.findText(words, "scool").performClick();
        PracticeTestSupport.findText(words, "to").performClick();
        submit();

        TextView marked = fragment.binding.fillBlankView;
        waitFor("the answer marked", () -> marked.getText().toString().contains("(Correct:went)"));
        assertEquals(Arrays.asList(green), colours(marked, "go"));
        assertEquals(Arrays.asList(green), colours(marked, "(Correct:went)"));
        assertEquals(Arrays.asList(red), colours(marked, "to"));
        assertEquals(Arrays.asList(0), colours(marked, "She"));
        assertEquals(Arrays.asList(green), colours(marked, "scool"));
        assertEquals(Arrays.asList(0), colours(marked, "nite"));
        StubCall answer = created();
        assertEquals("[[\"1\",\"go\"],[\"2\",\"to\"],[\"3\",\"scool\"]]", answer.param("text"));
        assertEquals("1", answer.param("score"));
    }

    /** Highlight Incorrect Words: once marked, a wrong word left unpicked is tapped and that very word is looked up. */
    @Test
    public void aMissedWrongWordTappedAfterMarkingIsLookedUp() {
        PracticeEndpoints.seedQuestion(server, map("model", "hiws", "name_without_num", "Night", "text", "She came at nite **night"));
        QuestionDetailFragment fragment = openAnswerScreen("type_listen", "hiws");
        android.view.ViewGroup words = fragment.binding.fixGridLayout;
        waitFor("the words shown", () -> words.getChildCount() == 4);
        PracticeTestSupport.findText(words, "came").performClick();
        submit();

        TextView marked = fragment.binding.fillBlankView;
        waitFor("the answer marked", () -> marked.getText().toString().contains("(Correct:night)"));
        PracticeTestSupport.span(marked, "nite").onClick(marked);
        waitFor("the word looked up", () -> !server.received("GET", "api/v1/words/info").isEmpty());
        assertEquals("nite", server.received("GET", "api/v1/words/info").get(0).param("word"));
    }

    /** Dropdown (reading and writing) fill in the blanks: a blank chosen right is green, a wrong one red, each with its correct answer beside it. */
    @Test
    public void dropdownBlanksMarkedRightAndWrong() {
        PracticeEndpoints.seedQuestion(server, map("model", "fib_wr", "name_without_num", "Bees", "text", "Bees **dance to **tell them",
                "choices", Arrays.asList(Arrays.asList("dance", "sing"), Arrays.asList("hide", "tell"))));
        QuestionDetailFragment fragment = openAnswerScreen("type_read", "fib_wr");
        com.rennevio.weight.textfillinview.FillBlankView blanks = fragment.binding.fillBlankView;
        waitFor("the blanks shown", () -> blanks.getText().toString().contains("________"));
        PracticeTestSupport.span(blanks, "________\u25bc").onClick(blanks);
        ((android.widget.ListPopupWindow) field(blanks, "optionPopup")).performItemClick(0);
        PracticeTestSupport.span(blanks, "________\u25bc").onClick(blanks);
        ((android.widget.ListPopupWindow) field(blanks, "optionPopup")).performItemClick(0);
        submit();

        waitFor("the answer marked", () -> blanks.getText().toString().contains("(Correct:tell)"));
        assertEquals(green, (int) colours(blanks, "dance").get(0));
        assertEquals(Arrays.asList(red), colours(blanks, "hide"));
        assertEquals(Arrays.asList(green, green), Arrays.asList(colours(blanks, "(Correct:dance)").get(0), colours(blanks, "(Correct:tell)").get(0)));
        assertEquals(Arrays.asList(green, red), colours(blanks, "\u2753"));
        assertEquals("[\"dance\",\"hide\"]", created().param("text"));
    }

    /** Write From Dictation: the sentence typed is sent as the answer, and the user's answer row marks its words: right green, missed red, extra struck through. */
    @Test
    public void writeFromDictationMarksEachWord() {
        PracticeEndpoints.seedQuestion(server, map("model", "wfds", "name_without_num", "Bees", "text", "Bees dance to tell the way."));
        QuestionDetailFragment fragment = openAnswerScreen("type_listen", "wfds");
        fragment.binding.editText.setText("bees dance to show the way");
        submit();

        assertEquals("bees dance to show the way", created().param("text"));
        // the answers tab reloads with the new answer; its row is bound as the list binds it
        androidx.recyclerview.widget.RecyclerView list = field(((List<?>) field(screen, "fragments")).get(0), "recyclerView");
        waitFor("the answer listed", () -> list.getAdapter() != null && ((List<?>) field(list.getAdapter(), "list")).get(0) instanceof com.rennevio.ui.practice.entity.AnswerInfo);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        TextView row = PracticeTestSupport.findText(holder.itemView, "Bees dance to tell the way. show ");
        assertEquals(green, (int) colours(row, "Bees").get(0));
        assertEquals(green, (int) colours(row, "way.").get(0));
        assertEquals(Arrays.asList(red), colours(row, "tell"));
        assertEquals(Arrays.asList(ContextCompat.getColor(app, R.color.color_gray_4)), colours(row, "show"));
        Spanned text = (Spanned) row.getText();
        int show = text.toString().indexOf("show");
        assertEquals(1, text.getSpans(show, show + 4, android.text.style.StrikethroughSpan.class).length);
    }

    /** Write From Dictation's audio starts at the saved speed; a saved 2.0 plays at 1.8, as the speed menu plays it. */
    @Test
    public void aSavedDoubleSpeedPlaysAsTheSpeedMenuPlaysIt() {
        PracticeEndpoints.seedQuestion(server, map("model", "wfds", "name_without_num", "Bees", "text", "Bees dance.",
                "audios", Arrays.asList(map("label", "US", "tag", "us", "audio_url", server.url() + "files/bees.mp3"))));
        com.branelix.base.UserInfo user = com.branelix.util.sp.SPUtils.getUserInfo(app);
        user.setRedioSpeed(2.0f);
        com.branelix.util.sp.SPUtils.saveUserInfo(app, new com.google.gson.Gson().toJson(user));
        QuestionDetailFragment fragment = openAnswerScreen("type_listen", "wfds");
        waitFor("the audio loaded", () -> field(fragment, "player") != null);
        assertEquals("2.0X", fragment.binding.textView8.getText().toString());
        assertEquals(1.8f, ((com.google.android.exoplayer2.Player) field(fragment, "player")).getPlaybackParameters().speed, 0f);
    }

    /** Listening fill in the blanks: a blank tapped opens the blank's box (and only then); the word typed, OK puts it in that blank, which is sent. */
    @Test
    public void typeAListeningBlankInItsBox() {
        PracticeEndpoints.seedQuestion(server, map("model", "l_fib", "name_without_num", "Bees", "text", "Bees **dance to music"));
        com.rennevio.weight.textfillinview.FillBlankView blanks = openAnswerScreen("type_listen", "l_fib").binding.fillBlankView;
        waitFor("the blank shown", () -> blanks.getText().toString().contains("________"));
        android.view.View box = screen.findViewById(R.id.ll_input);
        assertEquals(false, box.isShown());
        PracticeTestSupport.span(blanks, "________\u270e").onClick(blanks);
        PracticeTestSupport.shown(screen.getWindow().getDecorView(), app.getString(R.string.tv_sure));
        assertEquals(true, box.isShown() && box.getHeight() > 0);

        ((android.widget.EditText) screen.findViewById(R.id.et_answer)).setText("dance");
        screen.findViewById(R.id.btn_fill_blank).performClick();
        assertEquals(false, box.isShown());
        submit();
        assertEquals("[\"dance\"]", created().param("text"));
    }
}
