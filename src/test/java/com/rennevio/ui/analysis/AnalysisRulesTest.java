package com.rennevio.ui.analysis;

import static com.rennevio.ui.analysis.AnalysisTestSupport.nextStarted;
import static com.rennevio.ui.analysis.AnalysisTestSupport.open;
import static com.rennevio.ui.analysis.AnalysisTestSupport.signIn;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitFor;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.view.activity.LearningAddGradeActivity;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the learning centre and the report editor rest on: what a report needs, what needs VIP or a goal. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {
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

    @Test
    public void aNewReportIsNotSentWithoutItsPhotoDateAndScores() {
        signIn(server, "eve@example.com", false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_CREAT");
        AppNavigator.openGradePage(app, bundle);
        LearningAddGradeActivity editor = open(LearningAddGradeActivity.class, nextStarted(null));

        editor.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.tv_please_update_grade), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("POST", "api/v1/studies/score_reports").isEmpty());
        assertTrue(server.items("score_reports").isEmpty());
    }

    @Test
    public void withoutVipTheAccuracyAsksForIt() {
        Map<String, Object> user = signIn(server, "fay@example.com", false);
        server.seed("goals", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"exam_date\":\"2030-01-01\",\"total_score\":65}");
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));

        waitForText(centre, app.getString(R.string.tv_buy_vip_to_see_acc));
    }

    @Test
    public void withoutAGoalTheAccuracyAsksForOne() {
        signIn(server, "gus@example.com", true);
        AppNavigator.openAbilityAnalysis(app);
        LearningCenterActivity centre = open(LearningCenterActivity.class, nextStarted(null));

        waitForText(centre, app.getString(R.string.tv_input_goal_to_see_acc));
    }

    @Test
    public void anOfficialReportIsNotSentWithoutItsWholeSkillsProfile() throws Exception {
        LearningGradeV3CreateActivity editor = AnalysisTestSupport.reportUpToSkillsProfile(server, "jo@example.com",
                new byte[]{1, 2, 3});
        com.rennevio.databinding.LearningGradeV3CreateAcBinding views = AnalysisTestSupport.editorViews(editor);
        // seven of the eight skills set, one left empty
        for (android.widget.SeekBar bar : new android.widget.SeekBar[]{views.seekBarOne, views.seekBarTwo,
                views.seekBarThree, views.seekBarFour, views.seekBarFive, views.seekBarSix, views.seekBarSeven}) {
            bar.setProgress(60);
            editor.onStopTrackingTouch(bar);
        }
        // taps less than a second apart count once: tap until the notice shows
        String notice = app.getString(R.string.tv_grade_input_notice);
        waitFor("the notice", () -> {
            views.confirmButton.performClick();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && AnalysisTestSupport.findText(dialog.getWindow().getDecorView(), notice) != null;
        });

        assertTrue(server.received("POST", "api/v1/studies/score_reports_v2").isEmpty());
        assertTrue(server.items("score_reports").isEmpty());
    }
}
