package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.rennevio.R;
import com.rennevio.databinding.ActivityScoreFeedBackBinding;
import com.rennevio.databinding.AiScoringDetailActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.community.view.activity.ScoreFeedBackActivity;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A score that looks wrong reported from the AI score report, with a screenshot of the official score. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScoreFeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** "Too low" on a Read Aloud report: exam taken, score and date picked, screenshot picked and uploaded, all sent. */
    @Test
    public void reportALowScoreWithAScreenshot() throws Exception {
        Map<String, Object> user = signIn(server, "sam@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        app.getSharedPreferences("other_file", 0).edit().clear().commit(); // no grade saved by an earlier feedback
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
        AIScoringDetailActivity report = next(AIScoringDetailActivity.class);
        AiScoringDetailActivityBinding b = field(report, "binding");
        waitFor("the scored words shown", () -> b.textItem14.getText().toString().contains("dance"));
        b.radioButton5.performClick();

        ScoreFeedBackActivity feedback = next(ScoreFeedBackActivity.class);
        ActivityScoreFeedBackBinding form = field(feedback, "binding");
        form.ratingButton5.performClick(); // "did you take the exam?": yes
        form.optionLayout7.performClick();
        newestWindow().findViewById(R.id.tv_confirm).performClick();
        form.feedbackLabel5.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2025, 10, 3);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the screenshot: the gallery's own screen hands the app the picture picked there (the picker
        // takes no tap within 600 ms of its last one, kept across tests, while each test's clock starts again)
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        form.backImage.performClick();
        File shot = new File(app.getCacheDir(), "official-score.png");
        Files.write(shot.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2});
        LocalMedia media = LocalMedia.generateLocalMedia(shot.getPath(), "image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        form.feedbackInput.setText("My official speaking score was higher.");
        form.titleText.performClick();

        waitFor("the feedback sent", () -> !server.received("POST", "api/v1/feedbacks").isEmpty());
        StubCall sent = server.received("POST", "api/v1/feedbacks").get(0);
        assertEquals("answer_score", sent.param("category"));
        String row = sent.param("content").split("\n")[1];
        assertTrue(row, row.startsWith("RA,偏低,是,30,"));
        assertTrue(row, row.contains("My official speaking score was higher."));
        String url = row.split(",")[10];
        assertTrue(url, url.contains("/score_reports/" + user.get("uuid") + "/"));
        waitFor("the screenshot uploaded", () -> server.file(url.substring(url.indexOf("/score_reports/") + 1)) != null);
        assertEquals(6, server.file(url.substring(url.indexOf("/score_reports/") + 1)).length);
    }

    static View newestWindow() {
        List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(app().getSystemService(android.view.WindowManager.class))).getViews();
        return views.get(views.size() - 1);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
