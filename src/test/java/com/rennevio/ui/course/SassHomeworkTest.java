package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.field;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** A teacher-run class joined by invitation, its homework opened, an item practised and the homework submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SassHomeworkTest {
    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        com.rennevio.ui.word.WordTestSupport.freshApp(); // screens earlier tests left open hear no events of this one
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

    /** Once the invitation is accepted the class's homework is listed; its item opens practice, and it is submitted. */
    @Test
    public void invitationAcceptedThenHomeworkDoneAndSubmitted() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("coursework_schools", map("id", 4, "name", "Green High"));
        server.seed("coursework_invitations", map("id", 5, "user_uuid", ann.get("uuid"), "school_id", 4, "school_name", "Green High"));
        seedBundle(ann, "pending_submission", map("submission_count", 0, "submitted_count", 0));
        seedItem(ann, map("id", 99, "model_class", "read_alouds", "total_score", 60, "plain_max_score", 90));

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
        confirm(); // "once submitted, the homework can not be changed"
        waitFor("the homework submitted", () -> !server.received("PUT", "api/v1/coursework/homeworks/bundles/c-1/submit").isEmpty());
        assertEquals(1, server.received("GET", "api/v1/coursework/homeworks/bundles/c-1/prepare_submit").size());
        assertEquals("pending_review", server.items("coursework_bundles").get(0).get("state"));
        waitFor("the detail closed", detail::isFinishing);
        waitForText(sass, "Awaiting review");
    }

    /** Reporting an issue: a question on a reviewed answer goes from the teacher's marks to the teacher. */
    @Test
    public void questionAskedOnAReviewedAnswer() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        ApeApplication.sassInfo = new com.google.gson.Gson().fromJson("{\"identity_options\":{\"student\":{\"has_binding\":true}}}",
                com.rennevio.ui.course.entity.SassInfo.class); // already in a class
        Map<String, Object> answer = server.seed("answers", map("user_uuid", ann.get("uuid"), "model_class", "read_alouds", "model_id", 12,
                "audio_url", server.url() + "files/a.m4a", "score_status", "ai_completed", "total_score", 72, "plain_max_score", 90));
        seedBundle(ann, "review_completed", map("last_submitted_at", 1_790_000_000L, "last_reviewed_at", 1_790_100_000L,
                "last_reviewer_nickname", "Ms Lee", "submission_count", 1, "submitted_count", 1));
        Map<String, Object> item = seedItem(ann, map("id", answer.get("id"), "model_class", "read_alouds", "total_score", 72, "plain_max_score", 90));
        item.put("submission", 1);
        item.put("assessment_status", "met");
        item.put("evaluation", map("id", 9, "content", "", "created_at", "2026-12-02T10:00:00.000Z",
                "user", map("nickname", "Ms Lee", "image_url", "", "uuid", "t-1"),
                "details", java.util.Arrays.asList(map("id", 1, "content", "Watch the pauses", "created_at", "2026-12-02T10:00:00.000Z",
                        "mark", java.util.Arrays.asList(map("text", "solar", "index", "0")), "attachments", new ArrayList<>()))));

        AppNavigator.openSass(RuntimeEnvironment.getApplication(), null);
        SassMainActivity sass = start(SassMainActivity.class);
        tap(waitForText(sass, "Read aloud week 3"));
        SassHomeWorkDetailActivity detail = start(SassHomeWorkDetailActivity.class);
        List<?> tabs = (List<?>) field(detail, "fragments");
        waitFor("my reviewed answer", () -> tabs.size() == 2 && ((androidx.fragment.app.Fragment) tabs.get(1)).getView() != null // "My answers"
                && CourseTestSupport.findText(((androidx.fragment.app.Fragment) tabs.get(1)).getView(), "Marks: 1") != null);
        assertTrue("the answer's panel has a size", shownView(((androidx.fragment.app.Fragment) tabs.get(1)).getView(), R.id.view_c).getHeight() > 0);
        CourseTestSupport.findText(((androidx.fragment.app.Fragment) tabs.get(1)).getView(), "Marks: 1").performClick();

        android.app.Activity answerScreen = start(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.class);
        waitForText(answerScreen, "Watch the pauses");
        View[] ask = new View[1];
        View comments = ((com.rennevio.databinding.HomeWorkAnswerAcBinding) field(answerScreen, "binding")).recyclerView;
        waitFor("the ask button", () -> (ask[0] = shownView(comments, R.id.text_content)) != null);
        ask[0].performClick();
        android.app.Activity question = start(com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity.class);
        Object form = field(question, "binding");
        ((android.widget.EditText) field(form, "inputText")).setText("Why was my pause too long?");
        ((View) field(field(form, "inputBar"), "rightText")).performClick();

        waitFor("the question sent", () -> !server.received("POST", "api/v1/coursework/homeworks/bundles/c-1/issues/question").isEmpty());
        assertEquals(((Number) item.get("id")).intValue(),
                server.received("POST", "api/v1/coursework/homeworks/bundles/c-1/issues/question").get(0).intParam("item_id", -1));
        waitFor("the question screen closed", question::isFinishing);
        waitForText(answerScreen, "Why was my pause too long?");
    }

    /** Deleting my question from a teacher-run answer's screen: the question is deleted from the homework and leaves the list. */
    @Test
    public void myQuestionDeletedFromTheAnswerScreen() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        Map<String, Object> answer = server.seed("answers", map("user_uuid", ann.get("uuid"), "model_class", "read_alouds", "model_id", 12,
                "audio_url", server.url() + "files/a.m4a", "score_status", "ai_completed", "total_score", 72, "plain_max_score", 90));
        seedBundle(ann, "review_completed", map());
        Map<String, Object> item = seedItem(ann, map("id", answer.get("id"), "model_class", "read_alouds", "total_score", 72, "plain_max_score", 90));
        ((List<Object>) item.get("issues")).add(map("id", 5, "questionable", true, "answerable", false,
                "issue_question", map("id", 5, "content", "Why was my pause too long?", "created_at", "2026-12-03T10:00:00.000Z")));
        com.rennevio.ui.course.entity.HWItem hwItem = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(item),
                com.rennevio.ui.course.entity.HWItem.class);
        hwItem.setCanEdit(true); // as the homework screen hands over an answer I may still edit

        android.os.Bundle bundle = new android.os.Bundle(); // as SassHomeWorkDetailActivity.showAnswerDetail opens it
        bundle.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        bundle.putSerializable("DETAIL_QUESTION_TYPE", "TOP_SPEAKING");
        bundle.putSerializable("HOME_WORK_IS_SASS", true);
        bundle.putSerializable("HOME_WORK_UUID", "c-1");
        bundle.putSerializable(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.Companion.getHwItemKey(), hwItem);
        AppNavigator.openHomeWorkAnswerDetail(RuntimeEnvironment.getApplication(), bundle);
        android.app.Activity answerScreen = start(com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity.class);
        waitForText(answerScreen, "Why was my pause too long?");
        View comments = ((com.rennevio.databinding.HomeWorkAnswerAcBinding) field(answerScreen, "binding")).recyclerView;
        View[] edit = new View[1];
        waitFor("the edit star", () -> (edit[0] = shownView(comments, R.id.image_star)) != null);
        edit[0].performClick();
        ((View) field(field(field(answerScreen, "selectPopup"), "binding"), "selectText")).performClick();
        confirm();

        waitFor("the question deleted", () -> ((List<?>) item.get("issues")).isEmpty());
        assertEquals(1, server.received("DELETE", "api/v1/coursework/homeworks/bundles/c-1/issues/5").size());
        waitFor("the question gone from the list", () -> CourseTestSupport.findText(comments, "Why was my pause too long?") == null);
    }

    /** An item added while the homework is open, then both deleted: the emptied homework shows its empty view. */
    @Test
    public void bothItemsDeletedAfterOneAddedShowsTheEmptyHomework() throws Exception {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        ApeApplication.sassInfo = new com.google.gson.Gson().fromJson("{\"identity_options\":{\"student\":{\"has_binding\":true}}}",
                com.rennevio.ui.course.entity.SassInfo.class); // already in a class
        seedBundle(ann, "pending_submission", map("submission_count", 0, "submitted_count", 0));
        seedItem(ann, map("id", 99, "model_class", "read_alouds", "total_score", 60, "plain_max_score", 90));

        AppNavigator.openSass(RuntimeEnvironment.getApplication(), null);
        SassMainActivity sass = start(SassMainActivity.class);
        tap(waitForText(sass, "Read aloud week 3"));
        SassHomeWorkDetailActivity detail = start(SassHomeWorkDetailActivity.class);
        waitForText(detail, "RA #12 ");
        seedItem(ann, map("id", 100, "model_class", "read_alouds", "total_score", 70, "plain_max_score", 90));
        com.branelix.rxbus.RxBus.getDefault().post(new com.rennevio.ui.course.entity.HomeListRefresh(true)); // as adding an item does
        com.rennevio.databinding.SassHomeWorkDetailAcBinding screen = (com.rennevio.databinding.SassHomeWorkDetailAcBinding) field(detail, "binding");
        for (int left = 2; left > 0; left--) {
            int shown = left;
            waitFor(shown + " delete icons", () -> shownViews(screen.viewPager, R.id.iv_eidt) == shown);
            shownView(screen.viewPager, R.id.iv_eidt).performClick();
            ((View) field(field(field(detail, "selectPopupWindow"), "binding"), "selectText")).performClick();
            confirm(); // "delete this homework?"
            waitFor("the item deleted", () -> server.items("homework_items").size() == shown - 1);
        }
        waitFor("the empty homework shown", () -> screen.constraintThird.isShown());
        assertEquals(2, server.received("GET", "api/v1/coursework/homeworks/bundles/c-1").size()); // fetched again once emptied
    }

    private <T extends android.app.Activity> T start(Class<T> screen) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The teacher-run homework c-1 of class 3A, set by Ms Lee, in the given state. */
    private void seedBundle(Map<String, Object> user, String state, Map<String, Object> more) {
        Map<String, Object> classroom = map("id", 3, "name", "Class 3A");
        Map<String, Object> bundle = map("uuid", "c-1", "bundle_uuid", "c-1", "user_uuid", user.get("uuid"), "state", state,
                "classroom", classroom, "submission_category", "student",
                "homework", map("id", 8, "title", "Read aloud week 3", "content", "Read two passages", "deadline", 1_800_000_000L,
                        "created_at", 1_790_000_000L, "classroom", classroom, "assigner", map("member_id", 1, "name", "Ms Lee"),
                        "submission_stats", map("pending_review_count", 0, "submitted_count", 0, "total_count", 1)));
        bundle.putAll(more);
        server.seed("coursework_bundles", bundle);
    }

    /** The homework's one item: Read Aloud #12 with the user's answer. */
    private Map<String, Object> seedItem(Map<String, Object> user, Map<String, Object> answer) {
        return server.seed("homework_items", map("bundle_uuid", "c-1", "user_uuid", user.get("uuid"), "category", "normal",
                "assessment_status", "pending", "created_at", "2026-12-01T10:00:00.000Z", "issues", new ArrayList<>(), "issuable", true,
                "question", map("id", 12, "model", "read_alouds", "num", 12, "short_name", "RA", "title", "Solar power"), "answer", answer));
    }

    private static View shownView(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int shownViews(View view, int id) {
        int count = view.getId() == id && view.isShown() ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                count += shownViews(((android.view.ViewGroup) view).getChildAt(i), id);
            }
        }
        return count;
    }

    /** Taps the main button of the dialog now showing. */
    private static void confirm() {
        Dialog[] shown = new Dialog[1];
        waitFor("a dialog", () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_main) != null)
                .peek(d -> shown[0] = d).count() > 0);
        shown[0].findViewById(R.id.btn_main).performClick();
    }
}
