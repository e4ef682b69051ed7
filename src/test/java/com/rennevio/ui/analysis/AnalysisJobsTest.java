package com.rennevio.ui.analysis;

import static com.rennevio.ui.analysis.AnalysisTestSupport.nextStarted;
import static com.rennevio.ui.analysis.AnalysisTestSupport.open;
import static com.rennevio.ui.analysis.AnalysisTestSupport.signIn;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitFor;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitForText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import app.device.QuestionTypeHelper;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import com.branelix.api.ApiEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.view.activity.AbilityDetailActivity;
import com.rennevio.ui.analysis.view.activity.LearningAddGradeActivity;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradePluginActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeNewActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity;
import com.rennevio.ui.analysis.view.activity.LearningHistoryLsitActivity;
import com.rennevio.ui.analysis.view.fragment.GoalScoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/** The learning centre's jobs, from the screen the app's navigation opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void seedGoal(Object uuid, int total) {
        server.seed("goals", "{\"user_uuid\":\"" + uuid + "\",\"exam_date\":\""
                + LocalDate.now(ZoneId.systemDefault()).plusDays(30) + "\",\"total_score\":" + total
                + ",\"speaking_score\":60,\"writing_score\":61,\"reading_score\":62,\"listening_score\":63}");
    }

    @Test
    public void theCentreShowsTheGoalAndTheAccuracyOfTheMocks() {
        Map<String, Object> user = signIn(server, "ann@example.com", true);
        seedGoal(user.get("uuid"), 65);
        server.seed("mock_exam_records", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"mock_exam_id\":7,"
                + "\"mock_exam_title\":\"Mock Test 1\",\"status\":\"finished\",\"scoring_status\":\"scored\","
                + "\"accuracies\":[{\"model\":\"wfds\",\"short_name\":\"WFD\",\"section\":\"listening\",\"accuracy\":80}]}");

        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));

        waitForText(centre, "30 days to go");
        waitForText(centre, "65");
        waitForText(centre, "Listening");

        View row = waitForText(centre, "Mine: 80%");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent type = nextStarted(centre);
        assertEquals("wfds", type.getStringExtra("ACC_MODEL"));
        AbilityDetailActivity detail = open(AbilityDetailActivity.class, type);
        waitForText(detail, "WFD accuracy in your mocks");
        waitForText(detail, "80%");
    }

    @Test
    public void studyRecordsByDayAndTypeOpenTheQuestions() {
        Map<String, Object> user = signIn(server, "bob@example.com", false);
        String today = LocalDate.now(ZoneId.systemDefault()).toString();
        for (int i = 1; i <= 3; i++) {
            server.seed("study_records", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"date\":\"" + today
                    + "\",\"question_type\":\"wfds\",\"question_id\":" + (i == 3 ? 2 : 1)
                    + ",\"name_without_num\":\"Library hours\",\"num\":" + (i == 3 ? 12 : 11) + "}");
        }

        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        TextView count = waitForText(centre, "2 questions practised");

        View row = waitForText(centre, QuestionTypeHelper.getTopicTitle("wfds"));
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent list = nextStarted(centre);
        assertEquals("wfds", list.getSerializableExtra("QUESTION_TYPE"));
        LearningHistoryLsitActivity questions = open(LearningHistoryLsitActivity.class, list);
        View question = waitForText(questions, "#11");
        waitForText(questions, "#12");
        while (!(question.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            question = (View) question.getParent();
        }
        View tapped = question;
        assertEquals("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2",
                AnalysisTestSupport.screenStartedBy(questions, () -> {
                    tapped.performClick();
                    AnalysisTestSupport.waitFor("the question", () -> shadowOf(questions).peekNextStartedActivity() != null);
                }));
    }

    @Test
    public void aRecordedReportIsOpenedEditedAndDeleted() {
        Map<String, Object> user = signIn(server, "cy@example.com", false);
        seedGoal(user.get("uuid"), 65);
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v1\","
                + "\"exam_type\":\"formal\",\"exam_date\":\"2026-01-10\",\"total_score\":79,\"speaking_score\":70,"
                + "\"writing_score\":71,\"reading_score\":72,\"listening_score\":73}");

        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        View row = waitForText(centre, "79");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = nextStarted(centre);
        assertEquals("TYPE_DETAIL", detail.getSerializableExtra("PAGE_TYPE"));
        LearningAddGradeActivity report = open(LearningAddGradeActivity.class, detail);
        waitFor("the report", () -> server.received("GET", "api/v1/studies/score_reports/single").size() == 1);
        waitForText(report, "73");

        report.findViewById(com.rennevio.R.id.rl_right).performClick();
        report.findViewById(com.rennevio.R.id.rl_right).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AnalysisTestSupport.findText(dialog.getWindow().getDecorView(), report.getString(com.rennevio.R.string.tv_sure)).performClick();
        waitFor("the deletion", () -> server.items("score_reports").isEmpty());
    }

    /** Editing a recorded report shows the button that saves the edit. */
    @Test
    public void anEditedReportCanBeSubmitted() throws Exception {
        Map<String, Object> user = signIn(server, "cyd@example.com", false);
        seedGoal(user.get("uuid"), 65);
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v1\","
                + "\"exam_type\":\"formal\",\"exam_date\":\"2026-01-10\",\"total_score\":79,\"speaking_score\":70,"
                + "\"writing_score\":71,\"reading_score\":72,\"listening_score\":73}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        View row = waitForText(centre, "79");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        LearningAddGradeActivity report = open(LearningAddGradeActivity.class, nextStarted(centre));
        waitForText(report, "73");

        report.findViewById(com.rennevio.R.id.rl_right).performClick();
        java.lang.reflect.Field field = LearningAddGradeActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        View submit = ((com.rennevio.databinding.LearnAddgradeActivityBinding) field.get(report)).submitButton;
        assertTrue("submit is on the screen", submit.isShown());
    }

    /** A mock's report opens on the older report page: its scores by their names, and its edit control on the screen. */
    @Test
    public void aMockReportOpensOnTheOlderReportPage() {
        Map<String, Object> user = signIn(server, "gil@example.com", false);
        seedGoal(user.get("uuid"), 65);
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v2\",\"exam_type\":\"mock_b\","
                + "\"exam_date\":\"2026-01-10\",\"total_score\":68,\"speaking_score\":70,\"writing_score\":71,\"reading_score\":72,\"listening_score\":73}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        View row = waitForText(centre, "68");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        LearningGradeNewActivity report = open(LearningGradeNewActivity.class, nextStarted(centre));
        waitForText(report, "73");

        View edit = report.findViewById(com.rennevio.R.id.text_view7);
        assertTrue("edit is on the screen", edit.isShown() && edit.getHeight() > 0);
        edit.performClick();
        assertEquals("TYPE_EDIT", nextStarted(report).getSerializableExtra("PAGE_TYPE"));
    }

    @Test
    public void aV2ReportIsViewedAndEdited() throws Exception {
        Map<String, Object> user = signIn(server, "fay@example.com", true);
        seedGoal(user.get("uuid"), 65);
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v2\","
                + "\"exam_type\":\"formal\",\"exam_date\":\"2026-01-10\",\"total_score\":81,\"speaking_score\":70,"
                + "\"writing_score\":71,\"reading_score\":72,\"listening_score\":73,\"score_report_url\":\"https://x/r.jpg\","
                + "\"multi_compre\":55,\"open_response\":56,\"reproducing\":57,\"single_compre\":58,\"extended_s\":59,"
                + "\"short_s\":60,\"extended_w\":61,\"short_w\":62}");
        server.seed("mock_exam_records", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"mock_exam_title\":\"Mock Test 1\","
                + "\"last_submission_at\":\"2026-01-05T10:00:00+08:00\",\"candidate_name\":\"FAY\",\"scores\":{\"overall_score\":66,"
                + "\"breakdown\":{\"speaking\":60,\"writing\":61,\"reading\":62,\"listening\":63}}}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        View row = waitForText(centre, "81");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity report =
                open(com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity.class, nextStarted(centre));
        waitFor("the report", () -> server.received("GET", "api/v1/studies/score_reports/single").size() == 1);
        waitForText(report, "73");

        // link one of the user's mocks to the report
        report.findViewById(com.rennevio.R.id.tv_link_b).performClick();
        com.rennevio.ui.analysis.view.activity.LinkMockListActivity mocks =
                open(com.rennevio.ui.analysis.view.activity.LinkMockListActivity.class, nextStarted(report));
        waitForText(mocks, "Mock Test 1");
        waitForText(mocks, app.getString(com.rennevio.R.string.tv_link)).performClick();
        waitFor("the link", () -> server.items("mock_exam_records").get(0).get("id")
                .equals(server.items("score_reports").get(0).get("mock_exam_record_id")));
        waitForText(report, "Mock Test 1(2026-01-05)");

        // edit it in the V3 editor: a new total (84, the wheel's 7th item), the precheck, the skills profile, saved
        java.lang.reflect.Field field = report.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        ((com.rennevio.databinding.LearningGradeV3DetailAcBinding) field.get(report)).layoutRow1.performClick();
        com.rennevio.databinding.LearningGradeV3CreateAcBinding views = AnalysisTestSupport.editorViews(open(
                com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity.class, nextStarted(report)));
        waitFor("the report in the editor", () -> "81".equals(views.totalScore.getText().toString()));
        views.groupRowSeven.performClick();
        ((com.rennevio.weight.wheel.WheelView) AnalysisTestSupport.newestWindow().findViewById(com.rennevio.R.id.wv_first)).setCurrentItem(6);
        AnalysisTestSupport.newestWindow().findViewById(com.rennevio.R.id.tv_confirm).performClick();
        views.confirmButton.performClick();
        waitFor("the skills profile", () -> views.groupRowNine.getVisibility() == View.VISIBLE);
        // taps less than a second apart count once: tap until the server has the new total
        waitFor("the new total", () -> {
            views.confirmButton.performClick();
            return "84".equals(String.valueOf(server.items("score_reports").get(0).get("total_score")));
        });
        // the section scores the edit left alone keep their values
        Map<String, Object> saved = server.items("score_reports").get(0);
        assertEquals("[70, 71, 72, 73]", java.util.Arrays.asList(saved.get("speaking_score"), saved.get("writing_score"),
                saved.get("reading_score"), saved.get("listening_score")).toString());
    }

    @Test
    public void aiAdviceIsReadFromTheCentre() {
        Map<String, Object> user = signIn(server, "eve@example.com", true);
        seedGoal(user.get("uuid"), 65);
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v1\","
                + "\"exam_type\":\"formal\",\"exam_date\":\"2026-01-10\",\"total_score\":79,\"speaking_score\":70,"
                + "\"writing_score\":71,\"reading_score\":72,\"listening_score\":73}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        waitForText(centre, "30 days to go");

        centre.findViewById(com.rennevio.R.id.tab_container).performClick();
        Intent advice = nextStarted(centre);
        assertEquals("TYPE_ADVICE", advice.getSerializableExtra("PAGE_TYPE"));
        com.rennevio.ui.analysis.view.activity.LearningAdviceActivity page =
                open(com.rennevio.ui.analysis.view.activity.LearningAdviceActivity.class, advice);
        waitForText(page, "Goal: 65");
        waitForText(page, "You have 1 score report(s)");
    }

    @Test
    public void targetScoresAreSetInTheCentre() {
        Map<String, Object> user = signIn(server, "dee@example.com", true);
        seedGoal(user.get("uuid"), 65);
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        waitForText(centre, "30 days to go");

        GoalScoreFragment goal = null;
        for (androidx.fragment.app.Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoalScoreFragment) {
                goal = (GoalScoreFragment) fragment;
            }
        }
        goal.getView().findViewById(com.rennevio.R.id.linear_layout).performClick();
        View popup = AnalysisTestSupport.newestWindow();
        com.rennevio.weight.wheel.WheelView total = popup.findViewById(com.rennevio.R.id.wv_first);
        // the goal wheels run "--", 90, 89 ... 10: the preset 65 sits at 26, 79 at 12
        assertEquals(26, total.getCurrentItem());
        total.setCurrentItem(91 - 79);
        popup.findViewById(com.rennevio.R.id.tv_confirm).performClick();

        waitFor("the new goal", () -> server.received("POST", "api/v1/studies/goal/upsert").size() == 1);
        assertEquals("79", server.received("POST", "api/v1/studies/goal/upsert").get(0).param("total_score"));
        assertEquals(79, server.items("goals").get(0).get("total_score"));
        waitForText(centre, "79");

        // the exam date, picked in the date dialog
        LocalDate exam = LocalDate.now(ZoneId.systemDefault()).plusDays(45);
        goal.getView().findViewById(com.rennevio.R.id.relative_layout).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(exam.getYear(), exam.getMonthValue() - 1, exam.getDayOfMonth());
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the exam date", () -> server.received("POST", "api/v1/studies/goal/upsert").size() == 2);
        assertEquals(exam.toString(), server.items("goals").get(0).get("exam_date"));
        waitForText(centre, "45 days to go");
    }

    @Test
    public void aReportIsImportedFromTheExamSite() {
        signIn(server, "hal@example.com", true);
        server.seed("exam_site_reports", "{\"scoreReportNumber\":\"SR1234\",\"candidateId\":\"PTE555\",\"firstName\":\"Hal\","
                + "\"lastName\":\"Ng\",\"gseScore\":\"83\",\"testDate\":\"2025-11-03T09:30:00\",\"examSeriesCode\":\"PTE-A\","
                + "\"testCenter\":\"Harbour Centre\",\"testCenterId\":\"TC9\",\"communicativeSkills\":{\"listening\":80,"
                + "\"reading\":81,\"speaking\":84,\"writing\":85}}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));
        androidx.recyclerview.widget.RecyclerView reports = AnalysisTestSupport.reportList(centre);
        waitFor("the add card", () -> reports.getChildCount() > 0);
        reports.getChildAt(0).findViewById(com.rennevio.R.id.cl_ad).performClick();
        LearningGradePluginActivity plugin = open(LearningGradePluginActivity.class, nextStarted(centre));

        // the signed-in report page asks the exam site's API (this machine here) for its report
        WebView web = plugin.findViewById(com.rennevio.R.id.web_view);
        String url = ApiEndpoints.examSiteApiUrl + "appointments/api/scorereport/SR1234";
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.singletonMap("Authorization", "Bearer site-session"); }
        });
        waitForText(plugin, "83");
        plugin.findViewById(com.rennevio.R.id.row_five).performClick();

        waitFor("the import", () -> server.items("score_reports").size() == 1);
        Map<String, Object> saved = server.items("score_reports").get(0);
        assertEquals("import", saved.get("record_type"));
        assertEquals("2025-11-03", saved.get("exam_date"));
        assertEquals("HalNg", saved.get("candidate_name"));
        assertEquals(84, saved.get("speaking_score"));
        assertEquals(saved.get("id"), nextStarted(plugin).getSerializableExtra("GRADE_ID"));
        waitForText(centre, "83");
    }

    @Test
    public void anOfficialReportIsRecordedWithItsPhotoDateAndScores() throws Exception {
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 7, 7, 7, (byte) 0xFF, (byte) 0xD9};
        LearningGradeV3CreateActivity editor = AnalysisTestSupport.reportUpToSkillsProfile(server, "ida@example.com", bytes);
        com.rennevio.databinding.LearningGradeV3CreateAcBinding views = AnalysisTestSupport.editorViews(editor);
        for (android.widget.SeekBar bar : new android.widget.SeekBar[]{views.seekBarOne, views.seekBarTwo,
                views.seekBarThree, views.seekBarFour, views.seekBarFive, views.seekBarSix, views.seekBarSeven,
                views.seekBarEight}) {
            bar.setProgress(60);
            editor.onStopTrackingTouch(bar);
        }
        // taps less than a second apart count once: tap until the upload shows
        int windows = AnalysisTestSupport.windowCount();
        waitFor("the upload", () -> {
            views.confirmButton.performClick();
            return AnalysisTestSupport.windowCount() > windows;
        });

        waitFor("the report", () -> server.items("score_reports").size() == 1);
        Map<String, Object> saved = server.items("score_reports").get(0);
        assertEquals("formal", saved.get("exam_type"));
        assertEquals("pte_a", saved.get("formal_exam_type"));
        assertEquals("2025-11-03", saved.get("exam_date"));
        assertEquals(50, saved.get("total_score"));
        assertEquals(60, saved.get("short_w"));
        String url = String.valueOf(saved.get("score_report_url"));
        org.junit.Assert.assertArrayEquals(bytes, server.file(url.substring(url.indexOf("score_reports/"))));
        assertEquals(saved.get("id"), nextStarted(editor).getSerializableExtra("GRADE_ID"));
    }

    /** With the app setup choosing S3, an official report is saved with its uploaded photo's address. */
    @Test
    public void anOfficialReportPhotoGoesToS3WhenTheSetupChoosesIt() throws Exception {
        Map<String, Object> keys = new java.util.HashMap<>();
        keys.put("access_key", "stand-in-key");
        keys.put("secret", "stand-in-secret");
        Map<String, Object> storage = new java.util.HashMap<>();
        storage.put("endpoint", server.storageEndpoint());
        storage.put("bucket", "uploads");
        storage.put("sum_hash", com.rennevio.stub.server.Wire.encode(new com.google.gson.Gson().toJson(keys)));
        storage.put("type", "s3");
        storage.put("region", "us-east-1");
        Map<String, Object> setup = new java.util.HashMap<>();
        setup.put("aliyun_config", storage);
        setup.put("cs_info", new java.util.HashMap<>());
        setup.put("comment", java.util.Collections.singletonMap("tags", new java.util.HashMap<>()));
        com.rennevio.stub.server.HomeEndpoints.seedSetup(server, setup);
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 5, 5, (byte) 0xFF, (byte) 0xD9};
        LearningGradeV3CreateActivity editor = AnalysisTestSupport.reportUpToSkillsProfile(server, "ivy@example.com", bytes);
        com.rennevio.databinding.LearningGradeV3CreateAcBinding views = AnalysisTestSupport.editorViews(editor);
        for (android.widget.SeekBar bar : new android.widget.SeekBar[]{views.seekBarOne, views.seekBarTwo,
                views.seekBarThree, views.seekBarFour, views.seekBarFive, views.seekBarSix, views.seekBarSeven,
                views.seekBarEight}) {
            bar.setProgress(60);
            editor.onStopTrackingTouch(bar);
        }
        int windows = AnalysisTestSupport.windowCount();
        waitFor("the upload", () -> {
            views.confirmButton.performClick();
            return AnalysisTestSupport.windowCount() > windows;
        });

        waitFor("the report", () -> server.items("score_reports").size() == 1);
        String url = String.valueOf(server.items("score_reports").get(0).get("score_report_url"));
        assertTrue(url, url.contains("score_reports/"));
        org.junit.Assert.assertArrayEquals(bytes, server.file(url.substring(url.indexOf("score_reports/"))));
    }

}
