package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.databinding.AiScoringDetailActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** The AI score report of a typed answer: its marked words and the rules they broke. */
@RunWith(RobolectricTestRunner.class)
public class PracticeWritingReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private AIScoringDetailActivity report;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        closeScreens();
        if (report != null) {
            report.finish();
        }
        server.stop();
    }

    /** Tapping a red word of a scored essay's report shows the rule it broke and the comment on it. */
    @Test
    public void tapAMarkedWordOfAnEssayReportToReadItsRule() {
        Map<String, Object> user = signIn(server, "ann@example.com");
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities",
                "content", "Cities grow."));
        Map<String, Object> answer = server.seed("answers", map("user_uuid", user.get("uuid"), "model_class", "essays",
                "model_id", question.get("id"), "text", "Cities grows fast.", "timetaken", 60,
                "score_status", "ai_completed", "total_score", 64, "plain_max_score", 90,
                "details", Arrays.asList(map("target", "grows", "beg_pos", 7, "comment", "Use grow after a plural subject.",
                        "rules", Arrays.asList(map("rule_name", "Subject-verb agreement", "rule_type", "grammar"))))));

        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_NUM", 1);
        bundle.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        bundle.putSerializable("DETAIL_QUESTION_TYPE", "TOP_WRITING");
        AppNavigator.toAnswerDetail(app, bundle);
        report = next(AIScoringDetailActivity.class);
        AiScoringDetailActivityBinding b = field(report, "binding");
        waitFor("the essay shown", () -> "Cities grows fast.".equals(b.textItem14.getText().toString()));
        PracticeTestSupport.span(b.textItem14, "grows").onClick(b.textItem14);

        Object popup = field(report, "answerDetailPopup");
        assertNotNull("no rule popup", popup);
        View shown = ((PopupWindow) field(popup, "popupWindow")).getContentView();
        assertEquals("Subject-verb agreement", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Use grow after a plural subject.", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }
}
