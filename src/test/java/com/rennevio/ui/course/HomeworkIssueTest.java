package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.field;
import static com.rennevio.ui.course.CourseTestSupport.findText;
import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.HomeWorkCommentActivity;
import com.rennevio.ui.course.view.activity.HomeWorkDetailActivity;
import com.rennevio.ui.course.view.activity.HomeWorkListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** After the review: the student asks the teacher about a reviewed answer, and the question is listed under it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeworkIssueTest {
    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** A reviewed homework shows the teacher's comment; a question asked on the answer reaches the teacher and is listed. */
    @Test
    public void questionAskedOnAReviewedAnswerIsListed() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", ann.get("uuid"), "state", "review_completed",
                "submission_count", 1, "submitted_count", 1, "last_submitted_at", "2026-12-01T10:00:00.000Z",
                "last_reviewed_at", "2026-12-02T10:00:00.000Z", "last_reviewer_nickname", "Ms Lee"));
        Map<String, Object> item = server.seed("homework_items", map("bundle_uuid", "b-1", "user_uuid", ann.get("uuid"),
                "category", "normal", "assessment_status", "met", "submission", 1, "created_at", "2026-12-01T10:00:00.000Z",
                "issues", new ArrayList<>(), "issuable", true,
                "evaluation", map("id", 9, "content", "Good stress on key words", "created_at", "2026-12-02T10:00:00.000Z",
                        "user", map("nickname", "Ms Lee", "image_url", "", "uuid", "t-1"))));

        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        tap(waitForText(open(HomeWorkListActivity.class), "Reviewed"));
        HomeWorkDetailActivity detail = open(HomeWorkDetailActivity.class);
        tap(waitForText(detail, "My answers"));
        waitForText(detail, "Good stress on key words");
        tap(waitForText(detail, "Ask teacher"));

        HomeWorkCommentActivity ask = open(HomeWorkCommentActivity.class);
        Object form = field(ask, "binding");
        ((EditText) field(form, "inputText")).setText("Why was my pause marked down?");
        ((View) field(field(form, "inputBar"), "rightText")).performClick();

        waitFor("the question sent", () -> !server.received("POST", "api/v1/educational/homework_bundles/issues/question").isEmpty());
        StubCall sent = server.received("POST", "api/v1/educational/homework_bundles/issues/question").get(0);
        assertEquals(String.valueOf(item.get("id")), sent.param("item_id"));
        assertEquals("Why was my pause marked down?", sent.param("content"));
        waitFor("the question screen closed", ask::isFinishing);
        waitForText(detail, "Why was my pause marked down?");
        waitFor("no second question offered", () -> findText(detail.getWindow().getDecorView(), "Ask teacher") == null);
    }

    /** A homework sent back for rework lists the answers the teacher wants redone; one opens its question to practise. */
    @Test
    public void reworkListsTheAnswersToRedo() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-2", "user_uuid", ann.get("uuid"), "state", "rework_required",
                "submission_count", 1, "submitted_count", 1, "last_submitted_at", "2026-12-01T10:00:00.000Z"));
        server.seed("homework_items", map("bundle_uuid", "b-2", "user_uuid", ann.get("uuid"), "category", "normal",
                "assessment_status", "need_rework", "submission", 1, "rework", true, "created_at", "2026-12-01T10:00:00.000Z",
                "issues", new ArrayList<>(), "issuable", false, "answer_type", "normal",
                "question", map("id", 12, "model", "read_alouds", "num", 12, "short_name", "RA", "title", null, "answer_type", "normal")));

        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        tap(waitForText(open(HomeWorkListActivity.class), "To redo"));
        HomeWorkDetailActivity detail = open(HomeWorkDetailActivity.class);
        View redo = waitForText(detail, "RA #12 ");
        assertEquals(false, server.received("GET", "api/v1/educational/homework_bundles/b-2/rework_items").isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        redo.performClick();
        Intent practise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(12, ((com.rennevio.ui.practice.entity.QuestionIntentParam) practise.getSerializableExtra("INTENT_PARAM")).getTopicNum());
    }

    /** My question on an answer I may still edit, deleted from the answer's screen: the question itself is deleted and leaves the list. */
    @Test
    @SuppressWarnings("unchecked")
    public void myQuestionDeletedFromTheAnswerScreen() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        Map<String, Object> answer = server.seed("answers", map("user_uuid", ann.get("uuid"), "model_class", "read_alouds", "model_id", 12,
                "score_status", "ai_completed", "total_score", 72, "plain_max_score", 90));
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", ann.get("uuid"), "state", "review_completed"));
        Map<String, Object> item = server.seed("homework_items", map("id", answer.get("id"), "bundle_uuid", "b-1", "user_uuid", ann.get("uuid"),
                "category", "normal", "assessment_status", "met", "submission", 1, "created_at", "2026-12-01T10:00:00.000Z", "answer", answer,
                "issues", new ArrayList<>(java.util.Arrays.asList(map("id", 5, "questionable", true, "answerable", false,
                        "issue_question", map("id", 5, "content", "Why was my pause marked down?", "created_at", "2026-12-03T10:00:00.000Z"))))));
        com.rennevio.ui.course.entity.HWItem hwItem = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(item),
                com.rennevio.ui.course.entity.HWItem.class);
        hwItem.setCanEdit(true); // as the homework screen hands over an answer I may still edit

        android.os.Bundle bundle = new android.os.Bundle(); // as HomeWorkDetailActivity opens it
        bundle.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        bundle.putSerializable("DETAIL_QUESTION_TYPE", "TOP_SPEAKING");
        bundle.putSerializable(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.Companion.getHwItemKey(), hwItem);
        AppNavigator.toHomeWorkAnswerDetail(RuntimeEnvironment.getApplication(), bundle);
        Activity answerScreen = open(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.class);
        View row = waitForText(answerScreen, "Why was my pause marked down?");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(com.rennevio.R.id.image_star).performClick();
        ((View) field(field(field(answerScreen, "selectPopup"), "binding"), "selectText")).performClick();
        android.app.Dialog[] shown = new android.app.Dialog[1];
        waitFor("the confirm dialog", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(com.rennevio.R.id.btn_main) != null).peek(d -> shown[0] = d).count() > 0);
        shown[0].findViewById(com.rennevio.R.id.btn_main).performClick();

        waitFor("the question deleted", () -> ((List<?>) item.get("issues")).isEmpty());
        assertEquals(1, server.received("DELETE", "api/v1/educational/homework_bundles/issues/5").size());
        waitFor("the question gone from the list", () -> findText(answerScreen.getWindow().getDecorView(), "Why was my pause marked down?") == null);
    }

    /** Starts the screen the app's navigation asked for last (kept, to be destroyed after the test). */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }
}
