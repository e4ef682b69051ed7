package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Answering the reading choice types and the right/wrong marking the question's fragment shows. */
@RunWith(RobolectricTestRunner.class)
public class PracticeChoiceMarkingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** The question page of a type, opened as the practice list opens a row, and its answer screen behind "practise". */
    private QuestionDetailActivity openAnswerScreen(String model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_read", model, null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        ((View) field(page, "actionText")).performClick();
        QuestionDetailActivity answer = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(answer, "detailFragment") != null);
        return answer;
    }

    /** The list row showing the text, laid out. */
    private static View row(View root, String text) {
        View view = PracticeTestSupport.shown(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int background(View row) {
        return shadowOf(row.getBackground()).getCreatedFromResId();
    }

    /** A reading multiple-answer question: two picks submitted; the right pick, the wrong pick and the missed right option marked. */
    @Test
    public void answerAReadingMultipleChoiceAndSeeItMarked() {
        PracticeEndpoints.seedQuestion(server, map("model", "r_mcm", "name_without_num", "Bees", "text", "Bees dance to tell where food is.",
                "question", "What do bees do?", "choices", Arrays.asList(
                        map("label", "A", "choice", "They dance", "correct", true),
                        map("label", "B", "choice", "They sing", "correct", false),
                        map("label", "C", "choice", "They tell of food", "correct", true))));
        QuestionDetailActivity screen = openAnswerScreen("r_mcm");
        // the question's own part of the screen (the answers' tabs below it are other tests')
        View root = ((androidx.fragment.app.Fragment) field(screen, "detailFragment")).getView();
        PracticeTestSupport.clickText(root, "A. They dance");
        PracticeTestSupport.clickText(root, "B. They sing");
        // the list redrawn with the new pick, as before the user's next tap
        row(root, "B. They sing");
        ((View) field(screen, "mIvAction")).performClick();

        waitFor("the answer sent", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        assertEquals("[\"A\",\"B\"]", server.received("POST", "api/v1/users/answers/create").get(0).param("text"));
        // one right and one wrong pick: 1 - 1
        assertEquals("0", server.received("POST", "api/v1/users/answers/create").get(0).param("score"));
        waitFor("the picks marked", () -> background(row(root, "A. They dance")) == R.drawable.tv_bg_choice_green_right);
        assertEquals(R.drawable.tv_bg_choice_red, background(row(root, "B. They sing")));
        assertEquals(R.drawable.tv_bg_choice_gray, background(row(root, "C. They tell of food")));
        screen.finish();
    }

    /** A re-order question: a paragraph dragged to the top, the answer submitted in the order shown. */
    @Test
    public void answerAReorderQuestionInTheOrderDragged() throws Exception {
        PracticeEndpoints.seedQuestion(server, map("model", "ro", "name_without_num", "Bees", "paras", Arrays.asList(
                map("id", "A", "para", "Bees find food."), map("id", "B", "para", "They fly home."), map("id", "C", "para", "They dance."))));
        QuestionDetailActivity screen = openAnswerScreen("ro");
        // the question's own part of the screen (the answers' tabs below it are other tests')
        View root = ((androidx.fragment.app.Fragment) field(screen, "detailFragment")).getView();
        RecyclerView list = (RecyclerView) row(root, "C)\tThey dance.").getParent();
        // the drag as the list's touch helper hands it to its callback: the third paragraph over the second, then the first
        java.lang.reflect.Field callbackField = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        androidx.recyclerview.widget.ItemTouchHelper.Callback callback = (androidx.recyclerview.widget.ItemTouchHelper.Callback) callbackField.get(list.getItemDecorationAt(0));
        for (int to = 1; to >= 0; to--) {
            callback.onMove(list, list.findViewHolderForAdapterPosition(to + 1), list.findViewHolderForAdapterPosition(to));
            row(root, "C)\tThey dance.");
        }
        assertEquals(0, list.getChildAdapterPosition(row(root, "C)\tThey dance.")));
        ((View) field(screen, "mIvAction")).performClick();

        waitFor("the answer sent", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        assertEquals("[\"C\",\"A\",\"B\"]", server.received("POST", "api/v1/users/answers/create").get(0).param("text"));
        screen.finish();
    }
}
