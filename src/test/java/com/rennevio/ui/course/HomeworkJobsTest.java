package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.field;
import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Course homework and the teacher-run homework. */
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

    /** Course homework: "more homework" lists the user's homework with each one's state. */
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

    /** A homework change (the bus's refresh event) reloads "more homework" from its first page. */
    @Test
    public void refreshEventReloadsTheFirstPage() {
        com.rennevio.ui.word.WordTestSupport.freshApp(); // screens earlier tests left open hear no events of this one
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        HomeWorkListActivity list = next(HomeWorkListActivity.class);
        waitForText(list, "Not submitted");

        com.branelix.rxbus.RxBus.getDefault().post(new com.rennevio.ui.course.entity.HomeWorkEvent(true));
        waitFor("the list asked again", () -> server.received("GET", "api/v1/educational/homework_bundles").size() == 2);
        assertEquals("1", server.received("GET", "api/v1/educational/homework_bundles").get(1).param("page"));
    }

    /** The "Teacher" tool explains the teacher-run homework before any class is joined. */
    @Test
    public void teacherToolOpensTheIntroduction() {
        signIn(server, "ann@example.com");

        AppNavigator.openAddTeacher(RuntimeEnvironment.getApplication(), null);
        SassIntroductionActivity intro = next(SassIntroductionActivity.class);

        waitForText(intro, "Add a teacher");
    }

    /** A teacher's invitation is listed; declining it, once confirmed, tells the server and drops it from the list. */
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

    /** After the teacher's invitation is accepted, an answer goes into a new homework of the class the user picks, joined today. */
    @Test
    public void answerAddedToAClassHomework() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("classrooms", map("id", 3, "name", "Class 3A", "students", java.util.Arrays.asList(ann.get("uuid"))));
        server.seed("coursework_invitations", map("id", 4, "user_uuid", ann.get("uuid"), "school_name", "Green High"));
        AppNavigator.openSass(RuntimeEnvironment.getApplication(), null);
        View invitation = waitForText(next(SassMainActivity.class), "Green High invites you to a class");
        while (!(invitation.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            invitation = (View) invitation.getParent();
        }
        invitation.findViewById(R.id.tv_subtitle).performClick();
        android.app.Dialog[] confirm = new android.app.Dialog[1];
        waitFor("the confirmation", () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_main) != null)
                .peek(d -> confirm[0] = d).count() > 0);
        confirm[0].findViewById(R.id.btn_main).performClick();
        waitFor("the invitation accepted", () -> !server.received("POST", "api/v1/coursework/invitations/4/accept").isEmpty());
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("HOME_WORK_TYPE", 2);
        extras.putSerializable("HOME_WORK_PARAMS", new HomeWorkParam("normal", "read_alouds", 12, 99L, null, null, null));
        AppNavigator.openHomeworkCreate(RuntimeEnvironment.getApplication(), extras);

        SassSelectClassActivity select = next(SassSelectClassActivity.class);
        View classRow = waitForText(select, "Class 3A");
        while (!(classRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            classRow = (View) classRow.getParent();
        }
        waitForText(select, com.branelix.util.date.DateUtils.timeStampToDateStr(System.currentTimeMillis(), com.branelix.util.date.DateUtils.FORMAT_LONG_YYYY_MM__DD));
        android.widget.TextView add = classRow.findViewById(R.id.btn_add);
        assertEquals("Add to this class", add.getText().toString());
        assertTrue("the add button has no size", add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);
        add.performClick();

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

    /** The answer screen: a reviewed answer opens with its score, the teacher's verdict and comment (on a phone's screen). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reviewedAnswerShowsScoreAndTeachersComment() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        Map<String, Object> answer = server.seed("answers", map("user_uuid", ann.get("uuid"), "model_class", "read_alouds",
                "model_id", 12, "audio_url", server.url() + "files/a.m4a", "score_status", "ai_completed", "total_score", 72, "plain_max_score", 90));
        Object item = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(map("id", 5, "category", "normal",
                "created_at", "2026-12-01T10:00:00.000Z", "bundle_uuid", "b-1", "assessment_status", "met", "issuable", false,
                "answer", map("id", answer.get("id"), "model_class", "read_alouds", "total_score", 72, "plain_max_score", 90),
                "evaluation", map("id", 9, "content", "Good stress on key words", "created_at", "2026-12-02T10:00:00.000Z",
                        "user", map("nickname", "Ms Lee", "image_url", "", "uuid", "t-1")))), com.rennevio.ui.course.entity.HWItem.class);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("DETAIL_NUM", 12);
        extras.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        extras.putSerializable("DETAIL_QUESTION_TYPE", "TOP_SPEAKING");
        extras.putSerializable(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.Companion.getHwItemKey(), (java.io.Serializable) item);
        AppNavigator.toHomeWorkAnswerDetail(RuntimeEnvironment.getApplication(), extras);
        android.app.Activity screen = next(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.class);

        android.graphics.Rect seen = new android.graphics.Rect();
        for (android.widget.TextView text : new android.widget.TextView[]{waitForText(screen, "Passed"), waitForText(screen, "Good stress on key words")}) {
            assertTrue("on the screen: " + text.getText(), text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight());
        }
        waitForText(screen, "Ms Lee");
        com.rennevio.databinding.HomeWorkAnswerAcBinding shown = (com.rennevio.databinding.HomeWorkAnswerAcBinding) field(screen, "binding");
        waitFor("the score shown", () -> "72/90".equals(shown.textView17.getText().toString()));
        assertEquals(String.valueOf(answer.get("id")), server.received("GET", "api/v1/users/answers/info").get(0).param("answer_id"));
    }

    /** Submitting: with an answer in, submit asks to confirm, and the homework goes for review. */
    @Test
    public void answeredHomeworkIsSubmittedForReview() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        seedAnsweredHomework(ann, false);
        com.rennevio.ui.course.view.activity.HomeWorkDetailActivity detail = submitFromTheList();

        android.app.Dialog[] confirm = new android.app.Dialog[1];
        waitFor("the confirmation", () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_main) != null)
                .peek(d -> confirm[0] = d).count() > 0);
        confirm[0].findViewById(R.id.btn_main).performClick();
        waitFor("the homework closed", detail::isFinishing);
        assertEquals(1, server.received("PUT", "api/v1/educational/homework_bundles/b-1/submit").size());
        assertEquals("pending_review", server.items("homework_bundles").get(0).get("state"));
    }

    /** A submit the server fails is reported as failed, and the homework stays open. */
    @Test
    public void failedSubmitIsReported() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        seedAnsweredHomework(ann, false);
        server.put("api/v1/educational/homework_bundles/b-1/submit", call -> call.httpError(500, "Server Error"));
        com.rennevio.ui.course.view.activity.HomeWorkDetailActivity detail = submitFromTheList();
        com.rennevio.ui.course.presenter.HomeWorkViewModel2 presenter = (com.rennevio.ui.course.presenter.HomeWorkViewModel2) field(detail, "presenter");

        android.app.Dialog[] confirm = new android.app.Dialog[1];
        waitFor("the confirmation", () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_main) != null)
                .peek(d -> confirm[0] = d).count() > 0);
        confirm[0].findViewById(R.id.btn_main).performClick();
        waitFor("the submit sent", () -> !server.received("PUT", "api/v1/educational/homework_bundles/b-1/submit").isEmpty());
        waitFor("the failure reported", () -> Boolean.FALSE.equals(presenter.getSubmitSuccess().getValue()));
        assertTrue(!detail.isFinishing());
    }

    /** Other work: a note written for an empty homework is sent into it, and the homework reloads. */
    @Test
    public void noteAddedToTheHomework() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-3", "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        CourseTestSupport.tap(waitForText(next(HomeWorkListActivity.class), "Not submitted"));
        com.rennevio.ui.course.view.activity.HomeWorkDetailActivity detail = next(com.rennevio.ui.course.view.activity.HomeWorkDetailActivity.class);
        waitFor("the homework loaded", () -> !server.received("GET", "api/v1/educational/homework_bundles/b-3").isEmpty());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        detail.findViewById(R.id.text_subtitle).performClick();
        com.rennevio.ui.course.view.activity.HomeWorkCommentActivity note = next(com.rennevio.ui.course.view.activity.HomeWorkCommentActivity.class);
        Object form = field(note, "binding");
        ((android.widget.EditText) field(form, "inputText")).setText("My essay plan");
        ((View) field(field(form, "inputBar"), "rightText")).performClick();

        waitFor("the note added", () -> server.items("homework_items").size() == 1);
        assertEquals("b-3", server.items("homework_items").get(0).get("bundle_uuid"));
        assertEquals("other", server.items("homework_items").get(0).get("category"));
        assertEquals("My essay plan", server.items("homework_texts").get(0).get("content"));
        waitFor("the homework reloaded", () -> server.received("GET", "api/v1/educational/homework_bundles/b-3").size() > 1);
        waitForText(detail, "My essay plan");
        waitForText(detail, "Submission date: Not submitted");
    }

    /** Submitting a homework that asks for a voiceprint opens the recorder; the recording is uploaded and enrolled. */
    @Test
    public void voiceprintRecordedWhenTheHomeworkAsksForIt() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        seedAnsweredHomework(ann, true);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        com.rennevio.ui.home.AppStart.loadSetup(); // the upload key pair, from the app setup as home loads it
        submitFromTheList();
        android.content.Intent started = nextStarted();
        com.rennevio.ui.course.view.activity.HomeWorkVoiceEnrollActivity enrol = org.robolectric.Robolectric.buildActivity(
                com.rennevio.ui.course.view.activity.HomeWorkVoiceEnrollActivity.class, started).setup().get();
        enrol.findViewById(R.id.textView54).performClick();
        Object recorder = field(enrol, "wordRecordPopup");
        String path = ((com.rennevio.utils.record.AudioUtils) field(recorder, "audioUtils")).getAudioPath();
        java.nio.file.Files.write(java.nio.file.Paths.get(path), new byte[4096]); // what the microphone recorded
        ((com.rennevio.databinding.WordRecordPupBinding) field(recorder, "binding")).contentText.performClick();

        waitFor("the voiceprint enrolled", () -> !server.items("voiceprints").isEmpty());
        assertEquals(ann.get("uuid"), server.items("voiceprints").get(0).get("user_uuid"));
        String url = (String) server.items("voiceprints").get(0).get("voiceprint_url");
        assertEquals(4096, server.file(url.substring(url.indexOf("homework/"))).length);
        waitFor("the recorder closed", enrol::isFinishing);
    }

    /** A user with a voiceprint of another homework is asked for one of this homework: the recorder opens for it. */
    @Test
    public void homeworkAsksForItsOwnVoiceprint() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("voiceprints", map("user_uuid", ann.get("uuid"), "bundle_uuid", "b-0", "voiceprint_url", server.url() + "files/v.m4a"));
        seedAnsweredHomework(ann, true);
        submitFromTheList();
        android.content.Intent started = nextStarted();
        assertEquals(com.rennevio.ui.course.view.activity.HomeWorkVoiceEnrollActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b-1", started.getStringExtra("HOME_WORK_UUID"));
    }

    /** Submitting with nothing answered: an empty homework shows how to add answers, and its submit button sends nothing. */
    @Test
    public void emptyHomeworkIsNotSubmitted() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-2", "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        CourseTestSupport.tap(waitForText(next(HomeWorkListActivity.class), "Not submitted"));
        com.rennevio.ui.course.view.activity.HomeWorkDetailActivity detail = next(com.rennevio.ui.course.view.activity.HomeWorkDetailActivity.class);
        waitFor("the homework loaded", () -> !server.received("GET", "api/v1/educational/homework_bundles/b-2").isEmpty());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scroll_content).getVisibility());

        detail.findViewById(R.id.text_title).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, server.received("GET", "api/v1/educational/homework_bundles/b-2/prepare_submit").size());
        assertEquals("pending_submission", server.items("homework_bundles").get(0).get("state"));
    }

    /** A homework b-1 of the user, not submitted, with one answer. */
    private void seedAnsweredHomework(Map<String, Object> user, boolean voiceprintRequired) {
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", user.get("uuid"), "state", "pending_submission", "voiceprint_required", voiceprintRequired));
        server.seed("homework_items", map("bundle_uuid", "b-1", "user_uuid", user.get("uuid"), "category", "normal", "assessment_status", "pending",
                "created_at", "2026-12-01T10:00:00.000Z", "issues", new java.util.ArrayList<>(), "issuable", true));
    }

    /** Opens the homework from "more homework" and taps submit once its answers are in. */
    private com.rennevio.ui.course.view.activity.HomeWorkDetailActivity submitFromTheList() {
        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        CourseTestSupport.tap(waitForText(next(HomeWorkListActivity.class), "Not submitted"));
        com.rennevio.ui.course.view.activity.HomeWorkDetailActivity detail = next(com.rennevio.ui.course.view.activity.HomeWorkDetailActivity.class);
        waitFor("the answers shown", detail::isHasAnswer);
        detail.findViewById(R.id.text_title).performClick();
        return detail;
    }

    private static android.content.Intent nextStarted() {
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor("a screen opened", () -> (started[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
