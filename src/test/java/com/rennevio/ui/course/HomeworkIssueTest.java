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
