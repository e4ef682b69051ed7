package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.clickText;
import static com.rennevio.ui.practice.PracticeTestSupport.findText;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.FrameWorkUser;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.FrameWorkEditActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkMineActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.MachineDownLoadActivity;
import com.rennevio.ui.practice.view.activity.SurePassedActivity;
import com.rennevio.ui.practice.view.activity.TestRecordActivity;
import com.rennevio.ui.practice.view.fragment.ProgressWordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Study aids of the practice section: downloads, word look-up, exam reports, answer templates. */
@RunWith(RobolectricTestRunner.class)
public class PracticeStudyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Map<String, Object> user;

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

    /** The predictions' downloads are listed; a free one opens in the web (PDF) screen, a VIP one stays locked. */
    @Test
    public void openADownloadAndSeeAVipOneLocked() {
        server.seed("downloads", map("type", "prediction_download", "title", "Week 50 predictions", "action", "download",
                "web_url", server.url() + "files/week50.pdf"));
        server.seed("downloads", map("type", "prediction_download", "title", "Full prediction book", "action", "download",
                "web_url", server.url() + "files/book.pdf", "vip", true, "contact_title", "Ask us", "contact_url", ""));

        AppNavigator.toMachineDownLoad(app, null);
        MachineDownLoadActivity downloads = next(MachineDownLoadActivity.class);
        View root = downloads.getWindow().getDecorView();
        PracticeTestSupport.shown(root, app.getString(R.string.tv_vip_predictions));
        clickText(root, "Week 50 predictions");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the download opened nothing", opened);
        LearnItem item = (LearnItem) opened.getSerializableExtra("WEB_INFO");
        assertEquals(server.url() + "files/week50.pdf", item.getWeb_url());
        View locked = (View) PracticeTestSupport.shown(root, "Full prediction book").getParent();
        assertEquals(R.drawable.ic_lock, shadowOf(((android.widget.ImageView) locked.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
    }

    /** My answer templates of a type are listed; a template's edit arrow opens it for editing. */
    @Test
    public void listMyTemplatesAndOpenOneToEdit() {
        server.seed("frameworks", map("user_uuid", user.get("uuid"), "model", "essays", "name", "Two sides",
                "content", "Intro, one side, the other, conclusion."));
        server.items("frameworks").get(0).put("question_framework_id", server.items("frameworks").get(0).get("id"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAMEWORK_QUESTION_TYPE", "essays");
        AppNavigator.openFrameWorkPage(app, bundle);
        FrameWorkMineActivity mine = next(FrameWorkMineActivity.class);
        View root = mine.getWindow().getDecorView();
        View row = (View) PracticeTestSupport.shown(root, "Intro, one side, the other, conclusion.").getParent();
        row.findViewById(R.id.arrow_view).performClick();

        waitFor("the template loaded", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).peekNextStartedActivity();
        assertEquals("Two sides", ((FrameWorkUser) edit.getSerializableExtra("FRAMEWORK_DETAIL")).getName());
        next(FrameWorkEditActivity.class);
        assertEquals(false, server.received("GET", "api/v1/frameworks/mine").isEmpty());
    }

    /** A word of the question tapped on its page is looked up, and added to the word book. */
    @Test
    public void lookUpAWordOfTheQuestionAndAddIt() {
        PracticeTestSupport.seedWord(server, "dance");
        com.rennevio.stub.server.PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees",
                "text", "Bees dance to music"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", "read_alouds", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        TextView text = PracticeTestSupport.shown(page.getWindow().getDecorView(), "Bees dance to music");
        PracticeTestSupport.span(text, "dance").onClick(text);

        View popup = PracticeTestSupport.field(PracticeTestSupport.field(page, "checkWordPopup"), "view");
        waitFor("the meaning shown", () -> PracticeTestSupport.texts(popup).contains("n. dance"));
        popup.findViewById(R.id.iv_add).performClick();
        waitFor("the word added", () -> app.getString(R.string.tv_word_have_add_to_book).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("dance", server.items("new_words").get(0).get("word"));
        assertEquals(user.get("uuid"), server.items("new_words").get(0).get("user_uuid"));
    }

    /** The word pane (ProgressWordFragment) shows the meaning of the word it looks up and plays its pronunciation. */
    @Test
    public void theWordPaneShowsTheWordAndPlaysItsPronunciation() {
        PracticeTestSupport.seedWord(server, "dance");
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProgressWordFragment pane = ProgressWordFragment.Factory.newInstance("read_alouds", false, "dance");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        waitFor("the meaning shown", () -> PracticeTestSupport.texts(pane.requireView()).contains("n. dance"));

        com.google.android.exoplayer2.SimpleExoPlayer player = PracticeTestSupport.field(pane, "player");
        assertNotNull("no sound given to the player", player.getCurrentMediaItem());
        assertEquals(server.url() + "files/dance.mp3", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue("the player was not prepared", player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_IDLE || player.getPlayerError() != null);
        host.finish();
    }

    /** Closing the word pane after its pronunciation played lets go of the player (its playback thread ends). */
    @Test
    public void closingTheWordPaneReleasesItsPlayer() throws InterruptedException {
        PracticeTestSupport.seedWord(server, "dance");
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProgressWordFragment pane = ProgressWordFragment.Factory.newInstance("read_alouds", false, "dance");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        waitFor("the sound given to the player", () -> PracticeTestSupport.field(pane, "player") != null);
        com.google.android.exoplayer2.SimpleExoPlayer player = PracticeTestSupport.field(pane, "player");

        host.getSupportFragmentManager().beginTransaction().remove(pane).commitNow();
        Thread playback = player.getPlaybackLooper().getThread();
        playback.join(5000);
        assertTrue("the player was not released", !playback.isAlive());
        host.finish();
    }

    /** The word pane recreated with its screen (a rotation) still shows and looks up its word. */
    @Test
    public void theWordPaneKeepsItsWordWhenRecreated() {
        PracticeTestSupport.seedWord(server, "dance");
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ProgressWordFragment.Factory.newInstance("read_alouds", false, "dance")).commitNow();

        controller.recreate();
        androidx.fragment.app.Fragment pane = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("dance", ((TextView) pane.requireView().findViewById(R.id.tv_word)).getText().toString());
        waitFor("the meaning shown", () -> PracticeTestSupport.texts(pane.requireView()).contains("n. dance"));
        controller.get().finish();
    }

    /** "I met this question in the exam" reported from its page (date picked, details typed) and listed as mine. */
    @Test
    public void reportMeetingTheQuestionInTheExamAndListIt() {
        com.rennevio.stub.server.PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees",
                "text", "Bees dance."));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", "read_alouds", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> PracticeTestSupport.field(page, "detailFragment") != null
                && PracticeTestSupport.field(PracticeTestSupport.field(page, "detailFragment"), "itemAddition") != null);
        com.rennevio.databinding.MachineDetailFragmentBinding question =
                PracticeTestSupport.field(PracticeTestSupport.field(page, "detailFragment"), "binding");
        // as in a fresh process: no exam date cached by an earlier report (the screen then opens the date picker)
        com.rennevio.ui.application.ApeApplication.versionName = null;
        question.scoreText.performClick();

        SurePassedActivity report = next(SurePassedActivity.class);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 30);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.rennevio.databinding.SurePassActivityBinding form = PracticeTestSupport.field(report, "binding");
        form.editPassword.setText("Sydney, morning session");
        form.buttonCancel.performClick();
        waitFor("the report saved", () -> !server.received("POST", "api/v1/comments/create").isEmpty());
        com.rennevio.stub.server.StubCall sent = server.received("POST", "api/v1/comments/create").get(0);
        assertEquals("exam", sent.param("category"));
        assertEquals("Sydney, morning session", sent.param("text"));
        waitFor("the report screen closed", report::isFinishing);

        question.scoreText.performClick();
        TestRecordActivity mine = next(TestRecordActivity.class);
        PracticeTestSupport.shown(mine.getWindow().getDecorView(), "Sydney, morning session");
    }
}
