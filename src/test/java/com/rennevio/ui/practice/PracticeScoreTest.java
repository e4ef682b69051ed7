package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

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

import java.util.Map;

/** Scoring jobs of the practice section. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Map<String, Object> user;
    private AIScoringDetailActivity report;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        user = signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** A scored essay's AI score report shows its total out of the maximum, as the question page opens it, on the screen. */
    @Test
    public void readTheAiScoreReport() {
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities",
                "content", "Cities grow."));
        Map<String, Object> answer = server.seed("answers", map("user_uuid", user.get("uuid"), "model_class", "essays",
                "model_id", question.get("id"), "text", "Cities grow fast and wide.", "timetaken", 60,
                "score_status", "ai_completed", "total_score", 64, "plain_max_score", 90));

        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_NUM", 1);
        bundle.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        bundle.putSerializable("DETAIL_QUESTION_TYPE", "TOP_WRITING");
        AppNavigator.toAnswerDetail(app, bundle);
        report = next(AIScoringDetailActivity.class);
        AiScoringDetailActivityBinding b = field(report, "binding");

        waitFor("the total shown", () -> "Total: 64/90".equals(b.textItem25.getText().toString()));
        assertEquals("64/90", b.textItem24.getText().toString());
        assertEquals(false, server.received("GET", "api/v1/users/answers/info").isEmpty());
        // laid out on a phone screen, the report's score is on it with a size (it was pushed below the screen)
        View root = report.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        int[] at = new int[2];
        b.textItem26.getLocationInWindow(at);
        assertEquals("64/90", b.textItem26.getText().toString());
        assertEquals(true, b.textItem26.isShown() && b.textItem26.getHeight() > 0 && at[1] + b.textItem26.getHeight() <= 1280);
    }

    /** Score feedback: "accurate" on a scored essay's report is sent as the answer_score feedback of that answer. */
    @Test
    public void sendScoreFeedback() {
        readTheAiScoreReport();
        AiScoringDetailActivityBinding b = field(report, "binding");
        b.radioButton1.performClick();
        com.rennevio.ui.community.view.activity.ScoreFeedBackActivity feedback = next(com.rennevio.ui.community.view.activity.ScoreFeedBackActivity.class);
        ((com.rennevio.databinding.ActivityScoreFeedBackBinding) field(feedback, "binding")).titleText.performClick();
        waitFor("the feedback sent", () -> !server.received("POST", "api/v1/feedbacks").isEmpty());
        com.rennevio.stub.server.StubCall call = server.received("POST", "api/v1/feedbacks").get(0);
        assertEquals("answer_score", call.param("category"));
        assertEquals(true, call.param("content").contains("WE,准确"));
    }

    /** A spoken answer's report: a tap on play starts the recording (it never played unless the user was a guest). */
    @Test
    public void playTheAnswerRecording() {
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees",
                "text", "Bees dance to music"));
        Map<String, Object> answer = server.seed("answers", map("user_uuid", user.get("uuid"), "model_class", "read_alouds",
                "model_id", question.get("id"), "audio_url", server.url() + "files/answer.m4a", "timetaken", 5,
                "score_status", "ai_completed", "total_score", 30, "plain_max_score", 90));
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_NUM", 1);
        bundle.putSerializable("DETAIL_ANSWER_ID", ((Number) answer.get("id")).longValue());
        bundle.putSerializable("DETAIL_QUESTION_TYPE", "TOP_SPEAKING");
        AppNavigator.toAnswerDetail(app, bundle);
        report = next(AIScoringDetailActivity.class);
        AiScoringDetailActivityBinding b = field(report, "binding");
        waitFor("the scored words shown", () -> b.textItem14.getText().toString().contains("dance"));
        com.google.android.exoplayer2.Player player = field(report, "player");
        assertEquals(false, player.getPlayWhenReady());
        b.imageView6.performClick();
        assertEquals(true, player.getPlayWhenReady());
    }

    /** This week's predictions, opened from the practice list, list the predicted questions of the first type. */
    @Test
    public void listThisWeeksPredictions() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "preview", "Bees dance.",
                "tags", java.util.Arrays.asList("predict_cur_week")));
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Tides", "preview", "The sea."));

        AppNavigator.openPredictionList(app, null);
        com.rennevio.ui.practice.view.activity.MachineActivity machine = next(com.rennevio.ui.practice.view.activity.MachineActivity.class);
        View root = machine.getWindow().getDecorView();
        waitFor("the prediction listed", () -> PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Bees")));
        assertEquals(false, PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Tides")));
        PracticeTestSupport.shown(root, "RA\n1");
        boolean sent = false;
        for (com.rennevio.stub.server.StubCall call : server.received("GET", "api/v1/questions")) {
            sent |= "read_alouds".equals(call.param("model")) && "predict_cur_week".equals(call.param("tag"));
        }
        assertEquals(true, sent);
    }

    /** Predictions of the writing type only: the list's one tab is named for writing, not speaking. */
    @Test
    public void listPredictionsOfOneTypeUnderItsOwnTab() {
        PracticeEndpoints.seedQuestion(server, map("model", "swts", "name_without_num", "Tides", "preview", "The sea.",
                "tags", java.util.Arrays.asList("predict_cur_week")));

        AppNavigator.openPredictionList(app, null);
        com.rennevio.ui.practice.view.activity.MachineActivity machine = next(com.rennevio.ui.practice.view.activity.MachineActivity.class);
        View root = machine.getWindow().getDecorView();
        waitFor("the prediction listed", () -> PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Tides")));
        com.rennevio.databinding.MachineActivityBinding b = field(machine, "binding");
        assertEquals(1, b.tabLayout.getTabCount());
        assertEquals(app.getString(com.rennevio.R.string.tv_writing_no_null), b.tabLayout.getTitleView(0).getText().toString());
    }

    /** Tapping another type's tag and back before its list comes: that list is kept for its own tag, not shown under the first one. */
    @Test
    public void aTagsLateListStaysWithThatTag() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "preview", "Bees dance.",
                "tags", java.util.Arrays.asList("predict_cur_week")));
        PracticeEndpoints.seedQuestion(server, map("model", "repeat_sentences", "name_without_num", "Owls", "preview", "Owls hoot.",
                "tags", java.util.Arrays.asList("predict_cur_week")));

        AppNavigator.openPredictionList(app, null);
        com.rennevio.ui.practice.view.activity.MachineActivity machine = next(com.rennevio.ui.practice.view.activity.MachineActivity.class);
        View root = machine.getWindow().getDecorView();
        waitFor("the prediction listed", () -> PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Bees")));
        PracticeTestSupport.clickText(root, "RS\n1");
        PracticeTestSupport.clickText(root, "RA\n1");
        Map<String, ?> cache = field(machine, "questionCache");
        waitFor("the RS list answered", () -> cache.containsKey("repeat_sentences") || PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Owls")));
        assertEquals(false, PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Owls")));
        assertEquals(true, PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Bees")));
    }
}
