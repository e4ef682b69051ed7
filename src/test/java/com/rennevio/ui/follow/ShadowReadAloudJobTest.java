package com.rennevio.ui.follow;

import static com.rennevio.ui.word.WordTestSupport.clickText;
import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.map;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.shown;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rennevio.R;
import com.rennevio.databinding.FollowListBinding;
import com.rennevio.databinding.FollowMainActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.ActivityLauncher;
import com.rennevio.ui.follow.view.activity.FollowListActivityV2;
import com.rennevio.ui.follow.view.activity.FollowMainActivity;
import com.rennevio.ui.home.AppStart;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/**
 * Shadowing a Read-Aloud question: the model plays, the user records and submits, then comments;
 * the page's question link opens the question itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ShadowReadAloudJobTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void questionLinkOpensTheQuestionOnTheAnswerScreen() {
        signIn(server, "ann@example.com");
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "num", 3, "title", "Coffee",
                "name_without_num", "Coffee", "labels", Arrays.asList()));
        server.seed("shadowings", map("model", "read_alouds", "num", 3, "name", "Coffee", "text", "Coffee is grown.",
                "audios", Arrays.asList()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE", "read_alouds");
        ActivityLauncher.openTopicPage(RuntimeEnvironment.getApplication(), bundle);
        clickText(((FollowListBinding) field(next(FollowListActivityV2.class), "binding")).getRoot(), "3. Coffee");
        FollowMainActivityBinding page = field(next(FollowMainActivity.class), "binding");

        int asked = server.received("GET", "api/v1/questions/detail").size();
        page.headerBinding.countText.performClick();
        next(QuestionDetailActivity_.class);
        waitFor("the question asked for", () -> server.received("GET", "api/v1/questions/detail").size() > asked);
        StubCall question = server.received("GET", "api/v1/questions/detail").get(asked);
        assertEquals("read_alouds 3", question.param("model") + " " + question.param("num"));
    }

    @Test
    public void recordsSubmitsAndComments() throws Exception {
        signIn(server, "ann@example.com");
        // the storage's bucket and key pair come from the app setup, as home loads it
        AppStart.loadSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "num", 3, "title", "Coffee",
                "name_without_num", "Coffee", "labels", Arrays.asList()));
        server.seed("shadowings", map("model", "read_alouds", "num", 3, "name", "Coffee", "text", "Coffee is grown.",
                "audios", Arrays.asList(map("id", 11, "name", "Teacher Amy", "tag", "demo", "text", "Coffee is grown.",
                        "audio_url", server.url() + "files/amy.mp3"))));
        Map<String, Object> bob = server.createUser("bob@example.com", "secret");
        Map<String, Object> bobs = server.seed("shadowing_answers", map("num", 3, "demo_type", "whole",
                "answer_type", "shadowing", "demo_tag", "Bob", "demo_speed_times", "1.0", "timetaken", 9,
                "user_uuid", bob.get("uuid"), "created_at", "2026-12-01T10:00:00.000Z", "audio_url", server.url() + "files/b.mp3"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE", "read_alouds");
        bundle.putSerializable("TOPIC_TITLE", "Read Aloud");
        ActivityLauncher.openTopicPage(RuntimeEnvironment.getApplication(), bundle);
        FollowListBinding list = field(next(FollowListActivityV2.class), "binding");
        clickText(list.getRoot(), "3. Coffee");
        FollowMainActivity follow = next(FollowMainActivity.class);
        FollowMainActivityBinding page = field(follow, "binding");
        waitFor("the model recording chosen", () -> "Teacher Amy".contentEquals(page.sideBinding.textSecond.getText()));
        // the page is laid out: the microphone has a size on screen, and the comment bar below it covers nothing
        assertTrue(page.avatarImage.isShown() && page.avatarImage.getWidth() > 0);
        assertTrue(page.bottomBinding.getRoot().getTop() >= page.avatarImage.getBottom());
        // the player plays the model recording (the app asks for it over https)
        SimpleExoPlayer player = field(follow, "player");
        assertEquals(server.url().replace("http:", "https:") + "files/amy.mp3",
                player.getCurrentMediaItem().playbackProperties.uri.toString());

        // record after the model: the microphone button, then the recorder's countdown, stop and submit
        page.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.contentContainer.findViewById(R.id.tv_sure).performClick();
        FollowRecordPopupwindow recorder = field(follow, "recordPopup");
        TextView finish = ((PopupWindow) field(recorder, "popupWindow")).getContentView().findViewById(R.id.btn_finish);
        waitFor("the recording started", finish::isEnabled);
        finish.performClick();
        waitFor("the recording ready to submit", () -> "Submit".contentEquals(finish.getText()));
        // the device's microphone would have written the file; Robolectric's recorder writes none
        File recording = new File((String) field(recorder, "pathString"));
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), new byte[2048]);
        finish.performClick();
        waitFor("the answer stored", () -> server.items("shadowing_answers").size() == 2);
        Map<String, Object> mine = server.items("shadowing_answers").get(1);
        assertEquals("11", String.valueOf(mine.get("mini_tutorial_id")));
        assertEquals(2048, server.file("uploads/" + field(follow, "uploadKey")).length);
        shown(page.getRoot(), "#3 1.0X");
        assertEquals(1, page.viewPager.getCurrentItem());

        // comment on another learner's answer on the board
        page.viewPager.setCurrentItem(0);
        View row = shown(page.getRoot(), "Bob 1.0X");
        while (row.findViewById(R.id.relative_one) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.relative_one).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the comment bar opens at the bottom, the page above it, its send control laid out with a size
        View bar = page.bottomBinding.getRoot();
        assertTrue(page.bottomBinding.icon.isShown() && page.bottomBinding.icon.getHeight() > 0
                && bar.getBottom() == page.getRoot().getHeight() && bar.getHeight() < page.getRoot().getHeight() / 3);
        page.bottomBinding.input.setText("Nice pace");
        page.bottomBinding.icon.performClick();
        waitFor("the comment stored", () -> !server.items("comments").isEmpty());
        Map<String, Object> comment = server.items("comments").get(0);
        assertEquals(String.valueOf(bobs.get("id")), String.valueOf(comment.get("commentable_id")));
        assertEquals("Nice pace", comment.get("text"));
        waitFor("the input cleared", () -> page.bottomBinding.input.getText().length() == 0);
        shown(page.getRoot(), "Nice pace");
    }
}
