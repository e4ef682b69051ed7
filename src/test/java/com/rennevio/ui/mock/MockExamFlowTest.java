package com.rennevio.ui.mock;

import static com.rennevio.ui.mock.MockTestSupport.nextStarted;
import static com.rennevio.ui.mock.MockTestSupport.open;
import static com.rennevio.ui.mock.MockTestSupport.screenStartedBy;
import static com.rennevio.ui.mock.MockTestSupport.seedExam;
import static com.rennevio.ui.mock.MockTestSupport.signIn;
import static com.rennevio.ui.mock.MockTestSupport.tapOnScreen;
import static com.rennevio.ui.mock.MockTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.mock.view.activity.MockTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The rules of taking a mock exam (MockTestActivity with MockExamViewModel2): progress and the
 * hand-over after the last item, resuming a record, the group timer, a refused answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamFlowTest {
    private static final String SUBMISSIONS = "api/v1/mock_exams/submissions/create";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "taker@example.com", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the exam screen the way the paper list does: a new record of paper 7. */
    private MockTestActivity startExam(int secondGroupDuration, Integer currentTaskId) {
        seedExam(server, 7, "Mock Test 1", secondGroupDuration);
        return openExam(currentTaskId);
    }

    private MockTestActivity openExam(Integer currentTaskId) {
        Map<String, Object> record = server.seed("mock_exam_records", "{\"mock_exam_id\":7,\"mock_exam_title\":\"Mock Test 1\","
                + "\"category\":\"mock_exam\",\"status\":\"doing\",\"scoring_status\":\"unscored\",\"latest_task_id\":0}");
        record.put("user_uuid", server.user("taker@example.com").get("uuid"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOCK_EXAM_ID", 7);
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", ((Number) record.get("id")).longValue());
        if (currentTaskId != null) {
            bundle.putSerializable("MOCK_CURRENT_ID", currentTaskId);
        }
        AppRouter.openMockExam(RuntimeEnvironment.getApplication(), bundle);
        MockTestActivity exam = open(MockTestActivity.class, nextStarted(null));
        waitFor("the exam", () -> server.received("GET", "api/v1/mock_exams/detail").size() == 1
                && text(exam, R.id.text_one).equals("Mock Test 1"));
        return exam;
    }

    private static String text(MockTestActivity exam, int id) {
        return String.valueOf(((TextView) exam.findViewById(id)).getText());
    }

    private void answer(MockTestActivity exam, String text) {
        int before = server.received("POST", SUBMISSIONS).size();
        if (text != null) ((EditText) exam.findViewById(R.id.edit_text)).setText(text);
        tapOnScreen(exam.findViewById(R.id.text_five));
        waitFor("the answer", () -> server.received("POST", SUBMISSIONS).size() == before + 1);
    }

    @Test
    public void progressCountsTheItemsAndTheLastAnswerOpensTheReport() {
        MockTestActivity exam = startExam(0, null);
        assertEquals("Answer every question before the time runs out.", text(exam, R.id.text_four));

        tapOnScreen(exam.findViewById(R.id.text_five));
        assertEquals("1/2", text(exam, R.id.text_two));
        assertTrue(text(exam, R.id.text_four).startsWith("SWT #1"));

        answer(exam, "The passage says reading helps.");
        waitFor("item 2", () -> text(exam, R.id.text_two).equals("2/2"));
        String report = screenStartedBy(exam, () -> {
            answer(exam, "the library opens at nine");
            waitFor("the report", () -> exam.isFinishing());
        });

        assertEquals("com.rennevio.ui.mock.view.activity.MockScoreActivity", report);
        List<StubCall> answers = server.received("POST", SUBMISSIONS);
        assertEquals("102", answers.get(0).param("mock_exam_task_id"));
        assertEquals("the library opens at nine", answers.get(1).param("text"));
        assertEquals(String.valueOf(server.items("mock_exam_records").get(0).get("id")), answers.get(1).param("mock_exam_record_id"));
        assertEquals("finished", server.items("mock_exam_records").get(0).get("status"));
    }

    @Test
    public void continuingARecordSkipsTheInstructionsAndStartsAfterItsLastTask() {
        MockTestActivity exam = startExam(0, 102);

        assertEquals("2/2", text(exam, R.id.text_two));
        assertTrue(text(exam, R.id.text_four).startsWith("WFD #1"));
    }

    @Test
    public void continuingAfterATaskWithoutItemsStartsAtTheFirstItem() {
        MockTestActivity exam = startExam(0, 101);

        assertEquals("1/2", text(exam, R.id.text_two));
        assertTrue(text(exam, R.id.text_four).startsWith("SWT #1"));
    }

    @Test
    public void whenTheGroupTimeRunsOutTheAnswerIsHandedInAsItStands() {
        MockTestActivity exam = startExam(30, 102);
        ((EditText) exam.findViewById(R.id.edit_text)).setText("the library");
        assertEquals("00:30", text(exam, R.id.text_three));

        String report = screenStartedBy(exam, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            waitFor("the timed-out answer", () -> server.received("POST", SUBMISSIONS).size() == 1);
            waitFor("the report", () -> exam.isFinishing());
        });

        assertEquals("the library", server.received("POST", SUBMISSIONS).get(0).param("text"));
        assertEquals("com.rennevio.ui.mock.view.activity.MockScoreActivity", report);
    }

    /** A paper of a read-aloud item and a dictation item whose audio is on the file host. */
    private MockTestActivity startSpokenAndListening(Integer currentTaskId) {
        seedExam(server, 7, "Mock Test 1", 0, "read_alouds", "{\"id\":201,\"model_class\":\"read_alouds\",\"name\":\"RA #1\",\"text\":\"Bees dance to share news.\"}",
                "{\"id\":202,\"model_class\":\"wfds\",\"name\":\"WFD #1\",\"audio_url\":\"https://" + server.storageEndpoint() + "/audio/wfd1.mp3\"}");
        return openExam(currentTaskId);
    }

    @Test
    public void aSpokenAnswerIsUploadedAndItsAddressHandedIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the storage's key pair comes from the app setup, as home loads it
        com.rennevio.ui.home.AppStart.loadSetup();
        MockTestActivity exam = startSpokenAndListening(null);
        tapOnScreen(exam.findViewById(R.id.text_five));
        waitFor("the recording", () -> exam.getRecordedFilePath() != null);
        byte[] spoken = new byte[3000];
        java.nio.file.Files.write(java.nio.file.Paths.get(exam.getRecordedFilePath()), spoken);

        answer(exam, null);

        String address = server.received("POST", SUBMISSIONS).get(0).param("text");
        assertTrue(address, address.startsWith("https://" + server.storageEndpoint() + "/answers/read_alouds/"));
        org.junit.Assert.assertArrayEquals(spoken, server.file(java.net.URI.create(address).getPath()));
        waitFor("item 2", () -> text(exam, R.id.text_two).equals("2/2"));
    }

    @Test
    public void aDeniedRecordingIsCounted() {
        MockTestActivity exam = startSpokenAndListening(null);

        tapOnScreen(exam.findViewById(R.id.text_five));

        assertEquals(1, exam.getRetryCount());
    }

    @Test
    public void aListeningItemsAudioPlaysFromItsAddress() {
        server.putFile("audio/wfd1.mp3", new byte[2048]);
        MockTestActivity exam = startSpokenAndListening(102);

        tapOnScreen(exam.findViewById(R.id.image_two));

        waitFor("the audio fetched", () -> !server.received("GET", "audio/wfd1.mp3").isEmpty());
    }

    @Test
    public void aRefusedAnswerKeepsTheItemAndSaysSo() {
        MockTestActivity exam = startExam(0, 102);
        server.items("mock_exam_records").get(0).put("status", "finished");

        answer(exam, "the library opens at nine");

        waitFor("the failure", () -> exam.findViewById(R.id.text_five).isEnabled());
        assertEquals("Submit failed", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", text(exam, R.id.text_two));
        assertTrue(!exam.isFinishing());
    }
}
