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
}
