package com.rennevio.ui.mock;

import static com.rennevio.ui.mock.MockTestSupport.findText;
import static com.rennevio.ui.mock.MockTestSupport.nextStarted;
import static com.rennevio.ui.mock.MockTestSupport.open;
import static com.rennevio.ui.mock.MockTestSupport.seedExam;
import static com.rennevio.ui.mock.MockTestSupport.signIn;
import static com.rennevio.ui.mock.MockTestSupport.tapRow;
import static com.rennevio.ui.mock.MockTestSupport.waitFor;
import static com.rennevio.ui.mock.MockTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.mock.view.activity.MockCategoryActivity;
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

    /** A finished attempt of paper 7 with both answers handed in, as the exam screen leaves it. */
    private long finishedRecord(String email) {
        Map<String, Object> record = server.seed("mock_exam_records", "{\"mock_exam_id\":7,\"mock_exam_title\":\"Mock Test 1\","
                + "\"category\":\"mock_exam\",\"status\":\"finished\",\"scoring_status\":\"unscored\",\"latest_task_id\":103,\"last_submission_at\":1700000000}");
        record.put("user_uuid", server.user(email).get("uuid"));
        long id = ((Number) record.get("id")).longValue();
        server.seed("mock_exam_submissions", "{\"mock_exam_record_id\":" + id + ",\"mock_exam_task_id\":102,\"model_id\":201,"
                + "\"model\":\"swts\",\"text\":\"Reading helps.\",\"total_timetaken\":61,\"created_at\":1700000000}");
        server.seed("mock_exam_submissions", "{\"mock_exam_record_id\":" + id + ",\"mock_exam_task_id\":103,\"model_id\":202,"
                + "\"model\":\"wfds\",\"text\":\"the library opens at ten\",\"total_timetaken\":20,\"created_at\":1700000000}");
        return id;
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
        exam.findViewById(R.id.text_five).performClick();
        ((EditText) exam.findViewById(R.id.edit_text)).setText("Reading helps.");
        exam.findViewById(R.id.text_five).performClick();
        waitForText(exam, "2/2");
        ((EditText) exam.findViewById(R.id.edit_text)).setText("the library opens at nine");
        String report = MockTestSupport.screenStartedBy(exam, () -> {
            exam.findViewById(R.id.text_five).performClick();
            waitFor("the report", exam::isFinishing);
        });

        assertEquals("com.rennevio.ui.mock.view.activity.MockScoreActivity", report);
        assertEquals("finished", server.items("mock_exam_records").get(0).get("status"));
        assertEquals(2, server.items("mock_exam_submissions").size());
    }

    @Test
    public void myMockRecordsContinueAndDelete() {
        signIn(server, "taker@example.com", false);
        long finished = finishedRecord("taker@example.com");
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

        TextView title = findText(records.getWindow().getDecorView(), "Mock Test 1");
        ((android.view.View) title.getParent()).findViewById(R.id.iv_delete).performClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        waitFor("the row to go", () -> findText(records.getWindow().getDecorView(), "Mock Test 1") == null);
        assertNull(server.find("mock_exam_records", "id", finished));
    }

    @Test
    public void reviewTheAnswersOfARecord() {
        signIn(server, "vip@example.com", true);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", finishedRecord("vip@example.com"));
        // the result screen (MockScoreActivity, whose binding is still missing) opens this list by the same helper
        AppNavigator.openMockAnswerRecord(RuntimeEnvironment.getApplication(), bundle);
        com.rennevio.ui.mock.view.activity.MockDetailListActivity answers =
                open(com.rennevio.ui.mock.view.activity.MockDetailListActivity.class, nextStarted(null));
        waitForText(answers, "1.\tWFD\tWFD #1");
        // the answer page (MockScoreDetailActivity) waits for looper's LoopCollectionViewModel
        assertEquals("com.rennevio.ui.mock.view.activity.MockScoreDetailActivity",
                MockTestSupport.screenStartedBy(answers, () -> tapRow(answers, "1.\tWFD\tWFD #1")));
    }
}
