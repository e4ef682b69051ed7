package com.rennevio.ui.follow;

import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.map;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.shown;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.databinding.ActivityFollowDidetailBinding;
import com.rennevio.databinding.ActivityFollowReadCreateBinding;
import com.rennevio.databinding.FollowReadMaterialBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.ActivityLauncher;
import com.rennevio.ui.follow.view.activity.FollowDIDetailActivity;
import com.rennevio.ui.follow.view.activity.FollowReadCreateActivity;
import com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity;
import com.rennevio.ui.home.AppStart;
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The shadowing jobs, from the screens the app's navigation opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShadowingJobsTest {
    private static final String TEXT = "The picture shows a busy harbour at sunrise, with fishing boats coming back "
            + "and people unloading their catch on the pier.";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An own Describe-Image material written for a question, read aloud by the server, then practised. */
    @Test
    public void createsAnOwnDescribeImageMaterial() throws Exception {
        Map<String, Object> user = signIn(server, "ann@example.com");
        // the storage's bucket and key pair come from the app setup, as home loads it
        AppStart.loadSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PracticeEndpoints.seedQuestion(server, map("model", "describe_images", "num", 7, "title", "Harbour"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("DI_NUM", 7);
        ActivityLauncher.openDiShadowing(RuntimeEnvironment.getApplication(), bundle);
        FollowReadMaterialActivity materials = next(FollowReadMaterialActivity.class);
        FollowReadMaterialBinding page = field(materials, "binding");
        page.practiceView.performClick();
        FollowReadCreateActivity create = next(FollowReadCreateActivity.class);
        ActivityFollowReadCreateBinding form = field(create, "binding");

        form.etAnswer.setText("Too short.");
        assertFalse(form.tvSubmit.isEnabled());
        form.etAnswer.setText(TEXT);
        assertTrue(form.tvSubmit.isEnabled());
        form.tvSubmit.performClick();
        waitFor("the material stored", () -> !server.items("shadowing_materials").isEmpty());
        StubCall sent = server.received("POST", "api/v1/shadowings/materials/create").get(0);
        assertEquals("7", sent.param("num"));
        assertEquals(TEXT, sent.param("text"));
        Map<String, Object> material = server.items("shadowing_materials").get(0);
        assertEquals(user.get("uuid"), material.get("user_uuid"));
        assertEquals("succeeded", material.get("gen_status"));
        // the new material opens for practice, its answer lists still empty
        waitFor("the material's page started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FollowDIDetailActivity detail = next(FollowDIDetailActivity.class);
        shown(detail.getWindow().getDecorView(), detail.getString(R.string.tv_board_null));

        // practise it: Record, the notice page's Record, then the recorder's stop and submit
        ActivityFollowDidetailBinding practice = field(detail, "binding");
        practice.llRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        practice.frBlog.findViewById(R.id.tv_sure).performClick();
        FollowRecordPopupwindow recorder = field(detail, "recordPopup");
        TextView finish = ((PopupWindow) field(recorder, "popupWindow")).getContentView().findViewById(R.id.btn_finish);
        waitFor("the recording started", finish::isEnabled);
        finish.performClick();
        waitFor("the recording ready to submit", () -> detail.getString(R.string.tv_commit).contentEquals(finish.getText()));
        // the device's microphone would have written the file; Robolectric's recorder writes none
        File recording = new File((String) field(recorder, "pathString"));
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), new byte[2048]);
        finish.performClick();
        waitFor("the answer stored", () -> !server.items("shadowing_answers").isEmpty());
        assertEquals(2048, server.file("uploads/" + field(detail, "ossKey")).length);
        shown(practice.getRoot(), "#7 1.0X");
    }

    /** A second recording on the same material is a new file, and the first stays as it was. */
    @Test
    public void aSecondRecordingKeepsTheFirst() throws Exception {
        Map<String, Object> user = signIn(server, "ann@example.com");
        AppStart.loadSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PracticeEndpoints.seedQuestion(server, map("model", "describe_images", "num", 7, "title", "Harbour"));
        Map<String, Object> material = server.seed("shadowing_materials", map("num", 7, "user_uuid", user.get("uuid"), "text", TEXT, "gen_status", "succeeded"));
        Bundle bundle = new Bundle();
        bundle.putInt("MATER_ID", ((Number) material.get("id")).intValue());
        ActivityLauncher.startFollowDIDetailActivity(RuntimeEnvironment.getApplication(), bundle);
        FollowDIDetailActivity detail = next(FollowDIDetailActivity.class);
        ActivityFollowDidetailBinding practice = field(detail, "binding");
        String[] keys = new String[2];
        for (int i = 0; i < 2; i++) {
            practice.llRecord.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (practice.frBlog.findViewById(R.id.tv_sure) != null) {
                practice.frBlog.findViewById(R.id.tv_sure).performClick();
            }
            FollowRecordPopupwindow recorder = field(detail, "recordPopup");
            TextView finish = ((PopupWindow) field(recorder, "popupWindow")).getContentView().findViewById(R.id.btn_finish);
            waitFor("the recording started", finish::isEnabled);
            finish.performClick();
            waitFor("the recording ready to submit", () -> detail.getString(R.string.tv_commit).contentEquals(finish.getText()));
            File recording = new File((String) field(recorder, "pathString"));
            recording.getParentFile().mkdirs();
            Files.write(recording.toPath(), new byte[2048 - i * 1024]);
            finish.performClick();
            int stored = i + 1;
            waitFor("the answer stored", () -> server.items("shadowing_answers").size() == stored);
            keys[i] = field(detail, "ossKey");
        }
        assertFalse(keys[0].equals(keys[1]));
        assertEquals(2048, server.file("uploads/" + keys[0]).length);
        assertEquals(1024, server.file("uploads/" + keys[1]).length);
    }

    /** The read-aloud demo page shows the question and its first teacher recording. */
    @Test
    public void demoPageShowsTheQuestionAndItsRecording() {
        signIn(server, "ann@example.com");
        server.seed("shadowings", map("model", "read_alouds", "num", 3, "name", "Coffee", "text", "Coffee is grown in many countries.",
                "audios", java.util.Arrays.asList(map("id", 11, "name", "Teacher Amy", "tag", "demo", "text", "",
                        "audio_url", server.url() + "files/amy.mp3"))));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_MODEL", "read_alouds");
        bundle.putSerializable("INTENT_NUM", 3);
        com.rennevio.ui.AppNavigator.toFollowDemoActivity(RuntimeEnvironment.getApplication(), bundle);
        com.rennevio.ui.follow.view.activity.RAExampleActivity demo = next(com.rennevio.ui.follow.view.activity.RAExampleActivity.class);
        com.rennevio.databinding.ExampleActivityBinding page = field(demo, "binding");
        waitFor("the question shown", () -> "#3 Coffee".contentEquals(page.textViewSeven.getText()));
        assertEquals("Coffee is grown in many countries.", page.textViewTwo.getText().toString());
        assertEquals("Teacher Amy", page.textViewFive.getText().toString());
        assertEquals("3", server.received("GET", "api/v1/shadowings/examples").get(0).param("num"));
    }
}
