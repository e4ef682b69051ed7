package com.rennevio.ui.mock;

import static com.rennevio.ui.mock.MockTestSupport.findText;
import static com.rennevio.ui.mock.MockTestSupport.finishedRecord;
import static com.rennevio.ui.mock.MockTestSupport.nextStarted;
import static com.rennevio.ui.mock.MockTestSupport.open;
import static com.rennevio.ui.mock.MockTestSupport.seedExam;
import static com.rennevio.ui.mock.MockTestSupport.signIn;
import static com.rennevio.ui.mock.MockTestSupport.tapOnScreen;
import static com.rennevio.ui.mock.MockTestSupport.tapRow;
import static com.rennevio.ui.mock.MockTestSupport.waitFor;
import static com.rennevio.ui.mock.MockTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.mock.view.activity.MockCategoryActivity;
import com.rennevio.ui.mock.view.activity.MockScoreActivity;
import com.rennevio.ui.mock.view.activity.MockTestActivity;
import com.rennevio.ui.mock.view.activity.MyMockListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The jobs of the mock exams, from the screens the app's navigation opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MockExamJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        server.seed("mock_categories", "{\"category\":\"mock_exam\",\"title\":\"Full Mock\",\"description\":\"The whole exam\",\"exam_type\":\"pte_a\"}");
        seedExam(server, 7, "Mock Test 1", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The paper list reads the app setup home stored: with none seeded, the stand-in's plain default. */
    @Test
    public void thePaperListOpensOnTheSetupHomeLoaded() {
        signIn(server, "plain@example.com", false);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_info", 0).edit().clear().commit();
        org.robolectric.Robolectric.buildActivity(com.rennevio.ui.home.view.activity.HomeActivity_.class).setup();
        waitFor("the setup stored", () -> com.branelix.util.sp.SPUtils.getApeInfo(RuntimeEnvironment.getApplication()) != null);

        AppNavigator.openMock(RuntimeEnvironment.getApplication());
        MockCategoryActivity categories = open(MockCategoryActivity.class, nextStarted(null));
        tapRow(categories, "Full Mock");
        waitForText(open(com.rennevio.ui.mock.view.activity.MockListActivity.class, nextStarted(categories)), "Mock Test 1");
    }

    @Test
    public void chooseAMockAndTakeIt() {
        signIn(server, "taker@example.com", false);
        AppNavigator.openMock(RuntimeEnvironment.getApplication());
        MockCategoryActivity categories = open(MockCategoryActivity.class, nextStarted(null));

        tapRow(categories, "Full Mock");
        com.rennevio.ui.mock.view.activity.MockListActivity papers =
                open(com.rennevio.ui.mock.view.activity.MockListActivity.class, nextStarted(categories));
        waitForText(papers, "Mock Test 1");
        tapRow(papers, "Mock Test 1");
        waitFor("a new record", () -> server.items("mock_exam_records").size() == 1);

        MockTestActivity exam = open(MockTestActivity.class, nextStarted(papers));
        waitForText(exam, "Answer every question before the time runs out.");
        tapOnScreen(exam.findViewById(R.id.text_five));
        ((EditText) exam.findViewById(R.id.edit_text)).setText("Reading helps.");
        tapOnScreen(exam.findViewById(R.id.text_five));
        waitForText(exam, "2/2");
        ((EditText) exam.findViewById(R.id.edit_text)).setText("the library opens at nine");
        String report = MockTestSupport.screenStartedBy(exam, () -> {
            tapOnScreen(exam.findViewById(R.id.text_five));
            waitFor("the report", exam::isFinishing);
        });

        assertEquals("com.rennevio.ui.mock.view.activity.MockScoreActivity", report);
        assertEquals("finished", server.items("mock_exam_records").get(0).get("status"));
        assertEquals(2, server.items("mock_exam_submissions").size());
    }

    @Test
    public void myMockRecordsContinueRedoAndDelete() {
        signIn(server, "taker@example.com", false);
        long finished = finishedRecord(server, "taker@example.com");
        Map<String, Object> doing = server.seed("mock_exam_records", "{\"mock_exam_id\":7,\"mock_exam_title\":\"Mock Test 2\","
                + "\"category\":\"mock_exam\",\"status\":\"doing\",\"scoring_status\":\"unscored\",\"latest_task_id\":102,\"last_submission_at\":1700000100}");
        doing.put("user_uuid", server.user("taker@example.com").get("uuid"));
        MyMockListActivity records = open(MyMockListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMockListActivity.class));

        tapRow(records, "Mock Test 2");
        MockTestSupport.inNewestWindow(R.id.btn_continue).performClick();
        Intent resume = nextStarted(records);
        assertEquals(MockTestActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(102, resume.getSerializableExtra("MOCK_CURRENT_ID"));
        assertEquals(doing.get("id").toString(), resume.getSerializableExtra("MOCK_EXAM_RECORD_ID").toString());

        tapRow(records, "Mock Test 2");
        MockTestSupport.inNewestWindow(R.id.btn_redo).performClick();
        Intent redo = nextStarted(records);
        assertEquals(MockTestActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals(3, server.items("mock_exam_records").size());
        assertEquals(server.items("mock_exam_records").get(2).get("id").toString(), redo.getSerializableExtra("MOCK_EXAM_RECORD_ID").toString());
        assertNull(redo.getSerializableExtra("MOCK_CURRENT_ID"));

        TextView title = findText(records.getWindow().getDecorView(), "Mock Test 1");
        ((android.view.View) title.getParent()).findViewById(R.id.iv_delete).performClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        waitFor("the row to go", () -> findText(records.getWindow().getDecorView(), "Mock Test 1") == null);
        assertNull(server.find("mock_exam_records", "id", finished));
    }

    @Test
    public void myMockRecordsShowTheCandidateName() {
        signIn(server, "taker@example.com", false);
        long id = finishedRecord(server, "taker@example.com");
        server.find("mock_exam_records", "id", id).put("candidate_name", "Ada Lovelace");
        MyMockListActivity records = open(MyMockListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMockListActivity.class));

        // the row keeps its title and shows whose attempt it was
        TextView title = waitForText(records, "Mock Test 1");
        assertSame(MockTestSupport.rowOf(title), MockTestSupport.rowOf(waitForText(records, "Ada Lovelace")));
    }

    @Test
    public void theScoreSentWithAccuracyFeedbackStandsOnceAfterAReload() {
        signIn(server, "vip@example.com", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", finishedRecord(server, "vip@example.com"));
        AppRouter.openMockReport(RuntimeEnvironment.getApplication(), bundle);
        MockScoreActivity report = open(MockScoreActivity.class, nextStarted(null));
        waitForText(report, "82");

        // naming the candidate reloads the result
        int loads = server.received("GET", "api/v1/mock_exams/records/score").size();
        ((EditText) report.findViewById(R.id.et_name)).setText("Ada Lovelace");
        report.findViewById(R.id.tv_confirm).performClick();
        androidx.viewpager.widget.ViewPager pages = report.findViewById(R.id.view_pager);
        waitFor("the reload", () -> server.received("GET", "api/v1/mock_exams/records/score").size() > loads
                && pages.getAdapter() != null && pages.getAdapter().getCount() > 0);

        report.findViewById(R.id.rb_accurate0).performClick();
        String score = (String) nextStarted(report).getSerializableExtra("FB_ANSWER_SCORE");
        assertTrue(score, score.startsWith("\"总: 82,") && score.indexOf("总") == score.lastIndexOf("总"));
    }

    @Test
    public void seeTheResultRequestScoringAndNameTheCandidate() {
        signIn(server, "vip@example.com", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", finishedRecord(server, "vip@example.com"));
        AppRouter.openMockReport(RuntimeEnvironment.getApplication(), bundle);
        MockScoreActivity report = open(MockScoreActivity.class, nextStarted(null));

        // unscored + VIP: scoring is asked for at once; writing 90 (the SWT was answered), listening 74
        // (4 of the 5 words of the dictation), 82 in all
        waitFor("the score", () -> server.received("POST", "api/v1/mock_exams/records/complete").size() == 1);
        waitForText(report, "Mock Test 1");
        waitForText(report, "82");
        // a skill's score stands on its name's line, right of the name
        TextView skill = findText(report.getWindow().getDecorView(), report.getString(R.string.tv_listening));
        TextView listening = report.findViewById(R.id.tv_listening);
        assertEquals("74/90", listening.getText().toString());
        assertSame(skill.getParent(), listening.getParent());
        assertTrue(listening.getWidth() > 0 && listening.getLeft() >= skill.getRight());

        EditText name = report.findViewById(R.id.et_name);
        name.setText("Ada Lovelace");
        report.findViewById(R.id.tv_confirm).performClick();
        waitForText(report, "Ada Lovelace");
        // the field already shows the name typed: wait for the request that saves it
        waitFor("the name saved", () -> server.items("mock_exam_records").get(0).get("candidate_name") != null);
        assertEquals("Ada Lovelace", server.items("mock_exam_records").get(0).get("candidate_name"));

        report.findViewById(R.id.rl_right).performClick();
        waitFor("the share link", () -> server.received("GET", "api/v1/mock_exams/records/share_url").size() >= 2
                && MockTestSupport.inNewestWindow(R.id.btn_copy) != null);
    }

    @Test
    public void reviewTheAnswersCommentOnOneAndCollectIt() {
        signIn(server, "vip@example.com", true);
        long recordId = finishedRecord(server, "vip@example.com");
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", recordId);
        AppRouter.openMockReport(RuntimeEnvironment.getApplication(), bundle);
        MockScoreActivity report = open(MockScoreActivity.class, nextStarted(null));
        waitFor("the score", () -> "scored".equals(server.items("mock_exam_records").get(0).get("scoring_status")));

        report.findViewById(R.id.ll_view_record).performClick();
        com.rennevio.ui.mock.view.activity.MockDetailListActivity answers =
                open(com.rennevio.ui.mock.view.activity.MockDetailListActivity.class, nextStarted(report));
        tapRow(answers, "1.\tWFD\tWFD #1");
        com.rennevio.ui.mock.view.activity.MockScoreDetailActivity detail =
                open(com.rennevio.ui.mock.view.activity.MockScoreDetailActivity.class, nextStarted(answers));
        waitForText(detail, "the library opens at ten");

        ((EditText) detail.findViewById(R.id.et_input)).setText("Nearly right!");
        detail.findViewById(R.id.iv_send).performClick();
        waitFor("the comment", () -> server.received("POST", "api/v1/comments/create").size() == 1);
        assertEquals("Nearly right!", server.received("POST", "api/v1/comments/create").get(0).param("text"));
        TextView comment = waitForText(detail.findViewById(R.id.rv_comments), "Nearly right!");
        android.view.View row = MockTestSupport.rowOf(comment);
        row.findViewById(R.id.rl_like).performClick();
        waitFor("the like", () -> server.received("POST", "api/v1/likes").size() == 1);
        assertEquals("like", server.received("POST", "api/v1/likes").get(0).param("action"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());

        row.findViewById(R.id.iv_more).performClick();
        MockTestSupport.rowOf(waitForText(MockTestSupport.inNewestWindow(R.id.btn_cancel).getRootView(), "Delete comment")).performClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        waitFor("the comment to go", () -> server.items("comments").isEmpty() && !comment.isShown());

        detail.findViewById(R.id.tv_practice_again).performClick();
        Intent practice = nextStarted(detail);
        assertEquals(com.rennevio.ui.practice.view.activity.QuestionDetailActivity_.class.getName(), practice.getComponent().getClassName());
        com.rennevio.ui.practice.entity.QuestionIntentParam question =
                (com.rennevio.ui.practice.entity.QuestionIntentParam) practice.getSerializableExtra("INTENT_PARAM");
        assertEquals(202, question.getTopicId());
        assertEquals("wfds", question.getTopicType());

        detail.findViewById(R.id.ll_collection).performClick();
        detail.findViewById(R.id.iv_collect_yellow).performClick();
        waitFor("the colour tag", () -> server.received("POST", "api/v1/users/collections/create").size() == 1);
        assertEquals("orange", server.received("POST", "api/v1/users/collections/create").get(0).param("tag"));
        assertEquals("202", server.received("POST", "api/v1/users/collections/create").get(0).param("collectable_id"));
    }
}
