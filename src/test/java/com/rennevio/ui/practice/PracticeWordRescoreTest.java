package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.R;
import com.rennevio.databinding.AiScoringDetailActivityBinding;
import com.rennevio.databinding.WordRecordPupBinding;
import com.rennevio.databinding.WordRescorePopupBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;
import com.rennevio.utils.record.AudioUtils;
import com.rennevio.weight.pupwindow.WordReScorePopupWindow;
import com.rennevio.weight.pupwindow.WordRecordPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** Re-reading a badly scored word of a Read Aloud answer and having it re-scored. */
@RunWith(RobolectricTestRunner.class)
public class PracticeWordRescoreTest {
    private static final String EMAIL = "ann@example.com";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<AIScoringDetailActivity> screen;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** A VIP taps a red word of the report, re-reads it; the recording is sent for re-scoring and its new score shows. */
    @Test
    public void aVipReReadsABadlyScoredWordAndSeesItsNewScore() throws Exception {
        Map<String, Object> answer = openReportAndTapWord(true);
        WordReScorePopupWindow popup = field(screen.get(), "reScorePopupWindow");
        WordRescorePopupBinding word = field(popup, "binding");
        waitFor("the re-read control laid out", () -> word.buttonsLayout.isShown() && word.buttonsLayout.getHeight() > 0);
        word.buttonsLayout.performClick();

        WordRecordPopupWindow recorder = field(screen.get(), "wordRecordPopup");
        // the microphone's part: the recorder's file holds the recording
        Path file = Paths.get(((AudioUtils) field(recorder, "audioUtils")).getAudioPath());
        Files.createDirectories(file.getParent());
        Files.write(file, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ((WordRecordPupBinding) field(recorder, "binding")).contentText.performClick();

        waitFor("the word sent for re-scoring", () -> !server.received("POST", "api/v1/users/answers/words/create").isEmpty());
        StubCall call = server.received("POST", "api/v1/users/answers/words/create").get(0);
        assertEquals("dance", call.param("word"));
        assertEquals(String.valueOf(answer.get("id")), call.param("answer_id"));
        assertTrue(call.param("audio_url").contains("read_alouds"));
        String points = "75 " + app.getString(R.string.tv_score_t);
        waitFor("the new score shown", () -> points.equals(word.tipText.getText().toString()));
    }

    /** The gate: a non-VIP tapping "re-read" is offered VIP; nothing is recorded or sent. */
    @Test
    public void aNonVipIsOfferedVipInsteadOfReReading() {
        openReportAndTapWord(false);
        WordReScorePopupWindow popup = field(screen.get(), "reScorePopupWindow");
        ((WordRescorePopupBinding) field(popup, "binding")).buttonsLayout.performClick();

        android.app.Dialog gate = field(screen.get(), "toastDialog");
        assertTrue(gate.isShowing());
        assertTrue(PracticeTestSupport.texts(gate.getWindow().getDecorView()).contains(app.getString(R.string.tv_up_to_vip_to_use_this)));
        assertNull(field(screen.get(), "wordRecordPopup"));
        assertTrue(server.received("POST", "api/v1/users/answers/words/create").isEmpty());
    }

    /** A VIP plays the word's UK pronunciation, then closes the popup with back: its player is released as the close releases it. */
    @Test
    public void backClosesTheWordPopupAndReleasesItsPlayer() {
        server.seed("words", map("word", "dance", "prons", List.of(map("dialect", "UK", "sym", "dans", "sound", server.url() + "files/dance.mp3"))));
        openReportAndTapWord(true);
        WordReScorePopupWindow popup = field(screen.get(), "reScorePopupWindow");
        WordRescorePopupBinding word = field(popup, "binding");
        waitFor("the UK pronunciation shown", () -> word.okText.isShown() && word.okText.getHeight() > 0);
        word.divider.performClick();
        assertNotNull(field(popup, "ukPlayer"));
        pressBack(field(popup, "popupWindow"));
        assertFalse(popup.isShow());
        assertNull(field(popup, "ukPlayer"));
    }

    /** Back closes the re-read recorder while it records: the recording is dropped, and nothing is sent when its 10 s limit passes. */
    @Test
    public void aReReadClosedWithBackIsNotSent() throws Exception {
        openReportAndTapWord(true);
        WordReScorePopupWindow popup = field(screen.get(), "reScorePopupWindow");
        WordRescorePopupBinding word = field(popup, "binding");
        waitFor("the re-read control laid out", () -> word.buttonsLayout.isShown() && word.buttonsLayout.getHeight() > 0);
        word.buttonsLayout.performClick();
        WordRecordPopupWindow recorder = field(screen.get(), "wordRecordPopup");
        Path file = Paths.get(((AudioUtils) field(recorder, "audioUtils")).getAudioPath());
        Files.createDirectories(file.getParent());
        Files.write(file, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        WordRecordPupBinding controls = field(recorder, "binding");
        waitFor("the recorder shown", () -> controls.contentText.isShown() && controls.contentText.getHeight() > 0);
        pressBack(field(recorder, "popupWindow"));
        assertFalse(recorder.isShowing());
        long end = System.currentTimeMillis() + 13000;
        waitFor("the recorder's limit passed", () -> System.currentTimeMillis() > end);
        assertTrue(server.received("POST", "api/v1/users/answers/words/create").isEmpty());
        assertFalse(Files.exists(file));
    }

    /** The back key as the popup's window gets it: pressed and released. */
    private static void pressBack(PopupWindow window) {
        View root = window.getContentView().getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scored Read Aloud answer whose words all scored poorly, its report opened as the question page opens it; "dance" tapped. */
    private Map<String, Object> openReportAndTapWord(boolean vip) {
        Map<String, Object> user = signIn(server, EMAIL);
        if (vip) {
            server.setVip(EMAIL, 30);
            UserInfo info = SPUtils.getUserInfo(app);
            info.getVip_info().setIs_vip(true);
            SPUtils.saveUserInfo(app, new Gson().toJson(info));
        }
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
        screen = Robolectric.buildActivity(AIScoringDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AiScoringDetailActivityBinding b = field(screen.get(), "binding");
        waitFor("the scored words shown", () -> b.textItem14.getText().toString().contains("dance"));
        PracticeTestSupport.span(b.textItem14, "dance").onClick(b.textItem14);
        return answer;
    }
}
