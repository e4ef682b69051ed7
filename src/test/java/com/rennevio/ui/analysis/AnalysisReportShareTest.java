package com.rennevio.ui.analysis;

import static com.rennevio.ui.analysis.AnalysisTestSupport.findText;
import static com.rennevio.ui.analysis.AnalysisTestSupport.newestWindow;
import static com.rennevio.ui.analysis.AnalysisTestSupport.nextStarted;
import static com.rennevio.ui.analysis.AnalysisTestSupport.open;
import static com.rennevio.ui.analysis.AnalysisTestSupport.signIn;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitFor;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitForText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branelix.api.ApiEndpoints;
import com.rennevio.R;
import com.rennevio.databinding.LearningGradeV3DetailAcBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity;
import com.rennevio.ui.analysis.view.activity.LinkMockListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A score report's candidate name, its accuracy tabs and its shared link, from the learning centre, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisReportShareTest {
    private StubServer server;
    private Context app;
    private Map<String, Object> user;
    private ActivityController<LearningCenterActivity> centre;
    private ActivityController<LearningGradeV3DetailActivity> report;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (report != null) {
            report.pause().stop().destroy();
        }
        if (centre != null) {
            centre.pause().stop().destroy();
        }
        server.stop();
    }

    /** A VIP user's complete v2 report, with no candidate name, opened from the centre's report list; with no goal, linked to its mock. */
    private LearningGradeV3DetailAcBinding openReport(String email, boolean goal) throws Exception {
        user = signIn(server, email, true);
        Map<String, Object> mock = server.seed("mock_exam_records", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"mock_exam_title\":\"Mock Test 1\","
                + "\"last_submission_at\":\"2026-01-05T10:00:00+08:00\",\"candidate_name\":\"GIL NG\",\"accuracies\":[{\"model\":\"wfds\",\"short_name\":\"WFD\","
                + "\"section\":\"listening\",\"accuracy\":80}],\"scores\":{\"overall_score\":66,"
                + "\"breakdown\":{\"speaking\":60,\"writing\":61,\"reading\":62,\"listening\":63}}}");
        if (goal) {
            server.seed("goals", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"exam_date\":\"2026-12-01\",\"total_score\":65,"
                    + "\"speaking_score\":60,\"writing_score\":61,\"reading_score\":62,\"listening_score\":63}");
        }
        server.seed("score_reports", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"report_version\":\"v2\","
                + (goal ? "" : "\"mock_exam_record_id\":" + mock.get("id") + ",")
                + "\"exam_type\":\"formal\",\"exam_date\":\"2026-01-10\",\"total_score\":81,\"speaking_score\":70,"
                + "\"writing_score\":71,\"reading_score\":72,\"listening_score\":73,\"score_report_url\":\"https://x/r.jpg\","
                + "\"multi_compre\":55,\"open_response\":56,\"reproducing\":57,\"single_compre\":58,\"extended_s\":59,"
                + "\"short_s\":60,\"extended_w\":61,\"short_w\":62}");
        AppNavigator.openAbilityAnalysis(app);
        centre = org.robolectric.Robolectric.buildActivity(LearningCenterActivity.class, nextStarted(null)).setup();
        View row = waitForText(centre.get(), "81");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        report = org.robolectric.Robolectric.buildActivity(LearningGradeV3DetailActivity.class, nextStarted(centre.get())).setup();
        waitFor("the report", () -> server.received("GET", "api/v1/studies/score_reports/single").size() == 1);
        waitForText(report.get(), "73");
        java.lang.reflect.Field field = LearningGradeV3DetailActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (LearningGradeV3DetailAcBinding) field.get(report.get());
    }

    /** The name prompt, opened from the report's "add a name" link once the recent names have come. */
    private View namePrompt(LearningGradeV3DetailAcBinding views) {
        assertEquals(View.VISIBLE, views.textNote.getVisibility());
        views.textNote.performClick();
        waitFor("the name prompt", () -> newestWindow() != null && newestWindow().findViewById(R.id.name_input) != null
                && findText(newestWindow(), "GIL NG") != null);
        return newestWindow();
    }

    @Test
    public void aReportIsNamedLinkedToTheNamesMockAndShared() throws Exception {
        LearningGradeV3DetailAcBinding views = openReport("gil@example.com", true);

        // the name, picked from the names of the user's mocks
        View prompt = namePrompt(views);
        findText(prompt, "GIL NG").performClick();
        prompt.findViewById(R.id.subtitle_view).performClick();
        waitFor("the name", () -> server.received("POST", "api/v1/studies/score_reports/submit_candidate_name").size() == 1);
        assertEquals("GIL NG", server.received("POST", "api/v1/studies/score_reports/submit_candidate_name").get(0).param("candidate_name"));
        assertEquals("GIL NG", server.items("score_reports").get(0).get("candidate_name"));
        waitFor("the name shown", () -> "GIL NG".contentEquals(views.textDesc.getText())
                && views.flexLabels.getVisibility() == View.VISIBLE);
        // a mock under that name can be linked: its list opens, and the linked mock's accuracy shows in the tabs
        ActivityController<LinkMockListActivity> mocks = org.robolectric.Robolectric.buildActivity(
                LinkMockListActivity.class, nextStarted(report.get())).setup();
        waitForText(mocks.get(), app.getString(R.string.tv_link)).performClick();
        waitForText(report.get(), "Listening");
        waitForText(report.get(), "WFD");
        waitForText(report.get(), "80%");
        mocks.pause().stop().destroy();

        // share: the report's link, copied
        views.header.rightRelative.performClick();
        View share = newestWindow();
        String url = ApiEndpoints.wwwUrlEnglish + "en/practice/transcript_share?uuid=" + user.get("uuid")
                + "&id=" + server.items("score_reports").get(0).get("id");
        assertEquals(url, ((TextView) share.findViewById(R.id.tv_url)).getText().toString());
        share.findViewById(R.id.btn_copy).performClick();
        CharSequence copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText();
        assertTrue("copied: " + copied, copied.toString().contains(url));
        assertEquals(app.getString(R.string.tv_copied_new), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankCandidateNameIsRefused() throws Exception {
        View prompt = namePrompt(openReport("hue@example.com", true));
        ((TextView) prompt.findViewById(R.id.name_input)).setText("   ");
        prompt.findViewById(R.id.subtitle_view).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.tv_can_not_input_blank), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("POST", "api/v1/studies/score_reports/submit_candidate_name").isEmpty());
    }

    /** Once a goal is set from the report, its accuracy tab shows its rows in full, within the pager. */
    @Test
    public void theAccuracyRowsShowOnceAGoalIsSet() throws Exception {
        LearningGradeV3DetailAcBinding views = openReport("ivy@example.com", false);
        waitForText(report.get(), app.getString(R.string.tv_grade_plz_input_goal));
        views.layoutRow2.performClick();
        View picker = newestWindow();
        ((com.rennevio.weight.wheel.WheelView) picker.findViewById(R.id.wv_first)).setCurrentItem(91 - 75);
        picker.findViewById(R.id.tv_confirm).performClick();
        waitFor("the goal", () -> !server.items("goals").isEmpty());
        View accuracy = waitForText(report.get(), "80%");
        shadowOf(Looper.getMainLooper()).idle();
        int[] row = new int[2], pager = new int[2];
        accuracy.getLocationInWindow(row);
        views.pager.getLocationInWindow(pager);
        assertTrue(accuracy.getHeight() > 0 && row[1] + accuracy.getHeight() <= pager[1] + views.pager.getHeight());
    }
}
