package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.field;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rennevio.R;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity;
import com.rennevio.ui.course.view.activity.SassMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 76: a teacher-run class joined by invitation, its homework opened, an item practised and the homework submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SassHomeworkTest {
    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        ApeApplication.sassInfo = null; // no school bound yet in this app run
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ApeApplication.sassInfo = null;
        server.stop();
    }

    @Test
    public void invitationAcceptedThenHomeworkDoneAndSubmitted() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("coursework_schools", map("id", 4, "name", "Green High"));
        server.seed("coursework_invitations", map("id", 5, "user_uuid", ann.get("uuid"), "school_id", 4, "school_name", "Green High"));
        Map<String, Object> classroom = map("id", 3, "name", "Class 3A");
        server.seed("coursework_bundles", map("uuid", "c-1", "bundle_uuid", "c-1", "user_uuid", ann.get("uuid"), "state", "pending_submission",
                "classroom", classroom, "submission_category", "student", "submission_count", 0, "submitted_count", 0,
                "homework", map("id", 8, "title", "Read aloud week 3", "content", "Read two passages", "deadline", 1_800_000_000L,
                        "created_at", 1_790_000_000L, "classroom", classroom, "assigner", map("member_id", 1, "name", "Ms Lee"),
                        "submission_stats", map("pending_review_count", 0, "submitted_count", 0, "total_count", 1))));
        server.seed("homework_items", map("bundle_uuid", "c-1", "user_uuid", ann.get("uuid"), "category", "normal", "assessment_status", "pending",
                "created_at", "2026-12-01T10:00:00.000Z", "issues", new ArrayList<>(), "issuable", true,
                "question", map("id", 12, "model", "read_alouds", "num", 12, "short_name", "RA", "title", "Solar power"),
                "answer", map("id", 99, "model_class", "read_alouds", "total_score", 60, "plain_max_score", 90)));

        AppNavigator.openSass(RuntimeEnvironment.getApplication(), null);
        SassMainActivity sass = start(SassMainActivity.class);
        View row = waitForText(sass, "Green High invites you to a class");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_subtitle).performClick();
        confirm(); // "accept the invitation of Green High?"
        waitFor("the invitation accepted", () -> !server.received("POST", "api/v1/coursework/invitations/5/accept").isEmpty());
        confirm(); // "bound to the school": the class's homework pages open
        tap(waitForText(sass, "Read aloud week 3"));

        SassHomeWorkDetailActivity detail = start(SassHomeWorkDetailActivity.class);
        waitForText(detail, "Ms Lee");
        View item = waitForText(detail, "RA #12 ");
        item.performClick();
        Intent practice = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_", practice.getComponent().getClassName());
        assertEquals(12, ((com.rennevio.ui.practice.entity.QuestionIntentParam) practice.getSerializableExtra("INTENT_PARAM")).getTopicId());

        ((com.rennevio.databinding.SassHomeWorkDetailAcBinding) field(detail, "binding")).textFirst.performClick();
        waitFor("the homework submitted", () -> !server.received("PUT", "api/v1/coursework/homeworks/bundles/c-1/submit").isEmpty());
        assertEquals(1, server.received("GET", "api/v1/coursework/homeworks/bundles/c-1/prepare_submit").size());
        assertEquals("pending_review", server.items("coursework_bundles").get(0).get("state"));
        waitFor("the detail closed", detail::isFinishing);
        waitForText(sass, "Awaiting review");
    }

    private <T extends android.app.Activity> T start(Class<T> screen) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Taps the main button of the dialog now showing. */
    private static void confirm() {
        Dialog[] shown = new Dialog[1];
        waitFor("a dialog", () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_main) != null)
                .peek(d -> shown[0] = d).count() > 0);
        shown[0].findViewById(R.id.btn_main).performClick();
    }
}
