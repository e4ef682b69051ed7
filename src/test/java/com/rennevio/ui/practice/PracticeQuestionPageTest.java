package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.clickText;
import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.findText;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.shown;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.rennevio.databinding.MachineDetailFragmentBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.fragment.QuestionAudioFragment;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A question's page, opened as a row of the question list opens it. */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuestionPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<MachineDetailActivityV2> page;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    /** Opens the question's page with what a row of the question list sends (PracticeListFragment.openPractice). */
    private View open(Map<String, Object> question) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", (String) question.get("model"), null, null, null, "",
                ((Number) question.get("num")).intValue(), ((Number) question.get("id")).intValue(), (String) question.get("name_without_num")));
        bundle.putSerializable("NEED_CACHE", Boolean.TRUE);
        AppNavigator.openPracticeDetail(app, bundle);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MachineDetailActivityV2.class.getName(), opened.getComponent().getClassName());
        page = Robolectric.buildActivity(MachineDetailActivityV2.class, opened).setup();
        return page.get().getWindow().getDecorView();
    }

    /**
     * The question's text; its audio in the saved speed, switched to another accent (played and saved); others' answers
     * and the discussion listed in their tabs; the explanation button opens the question's course; the next question
     * plays in the accent chosen.
     */
    @Test
    public void openAQuestionSwitchItsAccentAndSeeAnswersDiscussionAndCourse() {
        Map<String, Object> bob = server.createUser("bob@example.com", "secret");
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "repeat_sentences", "name_without_num", "Bees",
                "text", "Bees dance to tell the hive.", "has_video_explanation", true, "audios", Arrays.asList(
                        map("label", "US", "tag", "us", "audio_url", server.url() + "files/us.mp3"),
                        map("label", "UK", "tag", "uk", "audio_url", server.url() + "files/uk.mp3"))));
        PracticeEndpoints.seedQuestion(server, map("model", "repeat_sentences", "name_without_num", "Tides", "text", "The moon pulls the sea.",
                "audios", Arrays.asList(map("label", "US", "tag", "us", "audio_url", server.url() + "files/tides-us.mp3"),
                        map("label", "UK", "tag", "uk", "audio_url", server.url() + "files/tides-uk.mp3"))));
        server.seed("answers", map("user_uuid", bob.get("uuid"), "model_class", "repeat_sentences", "model_id", question.get("id"),
                "audio_url", server.url() + "files/bob.mp3", "timetaken", 7, "score_status", "unscored",
                "created_at", String.valueOf(System.currentTimeMillis() / 1000), "at", System.nanoTime()));
        server.seed("comments", map("commentable_type", "repeat_sentences", "commentable_id", question.get("id"),
                "text", "Stress the verbs.", "user_uuid", bob.get("uuid"), "created_at", System.currentTimeMillis() / 1000, "likes", 0));
        server.seed("video_explanations", map("model", "repeat_sentences", "num", question.get("num"), "paid_class_id", 42));
        // the listening speed the user chose earlier
        UserInfo user = SPUtils.getUserInfo(app);
        user.setRedioSpeed(1.5f);
        SPUtils.saveUserInfo(app, new Gson().toJson(user));

        View root = open(question);
        shown(root, "Bees dance to tell the hive.");

        // the first accent plays, at the saved speed
        QuestionAudioFragment audio = field(page.get(), "detailFragment");
        MachineDetailFragmentBinding controls = field(audio, "binding");
        waitFor("the audio prepared", () -> field(audio, "player") != null);
        SimpleExoPlayer player = field(audio, "player");
        String https = server.url().replace("http:", "https:");
        assertEquals("US", controls.tipText.getText().toString());
        assertEquals(https + "files/us.mp3", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("1.5X", controls.timeText.getText().toString());
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);

        // another accent: played, shown and kept for the next question
        controls.tipText.performClick();
        PopupWindow accents = field((ButtonPopupwindow) field(audio, "audioPopup"), "popupWindow");
        clickText(accents.getContentView(), "UK");
        assertEquals(https + "files/uk.mp3", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("UK", controls.tipText.getText().toString());
        assertEquals("uk", SPUtils.getUserInfo(app).getAudioTag());

        // others' answers (the first tab): bob's, with its length; then the discussion tab, tapped: its comment
        List<Fragment> tabs = field(page.get(), "fragments");
        shown(tabs.get(0).getView(), "7″");
        assertNotNull(findText(tabs.get(0).getView(), "bob"));
        clickText(root, "Comment");
        assertEquals(1, ((ViewPager) field(page.get(), "viewPager")).getCurrentItem());
        shown(tabs.get(1).getView(), "Stress the verbs.");
        assertNotNull(findText(tabs.get(1).getView(), "bob"));

        // the explanation button opens the question's course
        shown(root, app.getString(com.rennevio.R.string.tv_explanation)).performClick();
        waitFor("the course opened", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && MyCourseHomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(42, shadowOf(app).getNextStartedActivity().getSerializableExtra("COURSE_ID"));

        // the next question opens in the accent chosen
        page.get().findViewById(com.rennevio.R.id.iv_next).performClick();
        shown(root, "The moon pulls the sea.");
        QuestionAudioFragment nextAudio = field(page.get(), "detailFragment");
        waitFor("the next audio prepared", () -> field(nextAudio, "player") != null);
        assertEquals("UK", ((MachineDetailFragmentBinding) field(nextAudio, "binding")).tipText.getText().toString());
        assertEquals(https + "files/tides-uk.mp3", ((SimpleExoPlayer) field(nextAudio, "player")).getCurrentMediaItem().playbackProperties.uri.toString());
    }

    /** Rule: a question's course with a web page opens that page, though it also names a video and a class. */
    @Test
    public void anExplanationWithAWebPageOpensThePage() {
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "describe_images", "name_without_num", "Chart",
                "text", "A bar chart.", "has_video_explanation", true));
        server.seed("video_explanations", map("model", "describe_images", "num", question.get("num"), "paid_class_id", 42,
                "web_url", "https://learn.example/chart", "video_link", server.url() + "files/chart.mp4"));
        View root = open(question);
        shown(root, app.getString(com.rennevio.R.string.tv_explanation)).performClick();
        waitFor("the web page opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(com.rennevio.ui.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://learn.example/chart", web.getSerializableExtra("web_url"));
    }

    /** An essay question with labels (their chips drawn from prac_we_lable_item): its question text and its labels show. */
    @Test
    public void anEssayWithLabelsShowsItsTextAndLabels() {
        Map<String, Object> question = PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Libraries",
                "question", "Are public libraries still needed?", "labels", Arrays.asList(map("label", "Society", "color", "#1565C0"))));
        View root = open(question);
        shown(root, "Are public libraries still needed?");
        shown(root, "Society");
    }
}
