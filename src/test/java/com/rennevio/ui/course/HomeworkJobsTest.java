package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.HomeWorkListActivity;
import com.rennevio.ui.course.view.activity.SassIntroductionActivity;
import com.rennevio.ui.course.view.activity.SassMainActivity;
import com.rennevio.ui.course.view.activity.SassSelectClassActivity;
import com.rennevio.ui.course.view.activity.SassSelectHomeWorkActivity;
import com.rennevio.ui.course.entity.HomeWorkParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;

import com.rennevio.R;

import java.util.Map;

/** Course homework (job 74) and the teacher-run homework (jobs 76, 77). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeworkJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 74, its first step: "more homework" lists the user's homework with each one's state. */
    @Test
    public void homeworkListShowsMyBundles() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        server.seed("homework_bundles", map("uuid", "b-2", "user_uuid", ann.get("uuid"), "state", "review_completed",
                "submitted_count", 2));
        Map<String, Object> bob = signIn(server, "bob@example.com");
        server.seed("homework_bundles", map("uuid", "b-3", "user_uuid", bob.get("uuid"), "state", "cancelled"));
        signIn(server, "ann@example.com");

        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        HomeWorkListActivity list = next(HomeWorkListActivity.class);

        waitForText(list, "Not submitted");
        waitForText(list, "Reviewed");
        waitFor("the list asked for", () -> !server.received("GET", "api/v1/educational/homework_bundles").isEmpty());
        StubCall call = server.received("GET", "api/v1/educational/homework_bundles").get(0);
        assertEquals("1", call.param("page"));
        assertEquals("20", call.param("page_size"));
        assertEquals(null, CourseTestSupport.findText(list.getWindow().getDecorView(), "You have canceled"));
    }

    /** Job 76: the "Teacher" tool explains the teacher-run homework before any class is joined. */
    @Test
    public void teacherToolOpensTheIntroduction() {
        signIn(server, "ann@example.com");

        AppNavigator.openAddTeacher(RuntimeEnvironment.getApplication(), null);
        SassIntroductionActivity intro = next(SassIntroductionActivity.class);

        waitForText(intro, "Add a teacher");
    }

    /** Job 76: a teacher's invitation is listed; declining it, once confirmed, tells the server and drops it from the list. */
    @Test
    public void declinedInvitationLeavesTheList() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("coursework_invitations", map("id", 5, "user_uuid", ann.get("uuid"), "school_name", "Green High"));

        AppNavigator.openSass(RuntimeEnvironment.getApplication(), null);
        SassMainActivity sass = next(SassMainActivity.class);
        View row = waitForText(sass, "Green High invites you to a class");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_secondary).performClick();

        waitFor("the invitation declined", () -> !server.received("POST", "api/v1/coursework/invitations/5/reject").isEmpty());
        waitFor("the invitation gone", () -> CourseTestSupport.findText(sass.getWindow().getDecorView(), "Green High invites you to a class") == null);
        assertEquals(0, server.items("coursework_invitations").size());
    }

    /** Job 77: an answer goes into a new homework of the class the user picks. */
    @Test
    public void answerAddedToAClassHomework() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("classrooms", map("id", 3, "name", "Class 3A", "students", java.util.Arrays.asList(ann.get("uuid"))));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("HOME_WORK_TYPE", 2);
        extras.putSerializable("HOME_WORK_PARAMS", new HomeWorkParam("normal", "read_alouds", 12, 99L, null, null, null));
        AppNavigator.openHomeworkCreate(RuntimeEnvironment.getApplication(), extras);

        SassSelectClassActivity select = next(SassSelectClassActivity.class);
        View classRow = waitForText(select, "Class 3A");
        while (!(classRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            classRow = (View) classRow.getParent();
        }
        classRow.findViewById(R.id.btn_add).performClick();

        waitFor("the homework made", () -> server.items("coursework_bundles").size() == 1);
        String uuid = (String) server.items("coursework_bundles").get(0).get("uuid");
        waitFor("the answer added", () -> !server.received("POST", "api/v1/coursework/homeworks/bundles/" + uuid + "/items").isEmpty());
        StubCall added = server.received("POST", "api/v1/coursework/homeworks/bundles/" + uuid + "/items").get(0);
        assertEquals(12, added.intParam("question_id", -1));
        assertEquals(99, added.intParam("answer_id", -1));
        assertEquals(3, server.received("POST", "api/v1/coursework/school_student/bundles").get(0).intParam("classroom_id", -1));
    }

    /** The teacher-run draft limit: with ten drafts open no new homework starts; below it the comment screen opens. */
    @Test
    public void newHomeworkRefusedAtTheDraftLimit() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        for (int i = 0; i < 10; i++) {
            server.seed("coursework_bundles", map("uuid", "d-" + i, "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        }
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("HOME_WORK_PARAMS", new HomeWorkParam("normal", "read_alouds", 12, 99L, null, null, null));
        AppNavigator.toHomeWorkAddExisting(RuntimeEnvironment.getApplication(), extras);
        SassSelectHomeWorkActivity select = next(SassSelectHomeWorkActivity.class);

        select.findViewById(R.id.btn_create).performClick();
        waitFor("the limit checked", () -> !server.received("GET", "api/v1/coursework/school_student/bundles/create_check").isEmpty());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.remove("coursework_bundles", server.items("coursework_bundles").get(0));
        select.findViewById(R.id.btn_create).performClick();
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor("the comment screen opened", () -> (started[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity", started[0].getComponent().getClassName());
    }

    /** A homework answer opens its answer screen (HomeWorkAnswerDetailActivity, now in the build) through the navigator. */
    @Test
    public void homeworkAnswerOpensTheAnswerScreen() {
        android.os.Bundle extras = new android.os.Bundle();
        AppNavigator.toHomeWorkAnswerDetail(RuntimeEnvironment.getApplication(), extras);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
