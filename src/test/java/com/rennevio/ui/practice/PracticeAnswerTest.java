package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.rennevio.R;
import com.rennevio.databinding.AiScoringDetailActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Answering a question and having it scored, from the question's page as the list opens it. */
@RunWith(RobolectricTestRunner.class)
public class PracticeAnswerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** The question page of a type, opened as the practice list opens a row, and its answer screen behind "practise". */
    private QuestionDetailActivity openAnswerScreen(String learnType, String model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam(learnType, model, null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        android.view.View action = field(page, "actionText");
        action.performClick();
        QuestionDetailActivity answer = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(answer, "detailFragment") != null);
        return answer;
    }

    private static void clickMain(String what) {
        waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_main).performClick();
    }

    /** An essay typed and submitted is created on the server, scored with a free credit, and its report shows the score. */
    @Test
    public void writeAnEssayAndGetItScored() {
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "content", "Do cities grow?"));
        PracticeEndpoints.seedCredits(server, "ann@example.com", 2);
        QuestionDetailActivity screen = openAnswerScreen("type_write", "essays");

        // typed in the question's answer box (the one that counts the words)
        android.widget.EditText input = ((com.rennevio.ui.practice.view.fragment.QuestionDetailFragment) field(screen, "detailFragment")).binding.editText;
        assertEquals(android.view.View.VISIBLE, ((android.view.View) input.getParent()).getVisibility());
        input.setText("Cities grow fast because people move to them for work");
        android.view.View action = field(screen, "mIvAction");
        action.performClick();

        waitFor("the answer created", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        List<StubCall> created = server.received("POST", "api/v1/users/answers/create");
        assertEquals("Cities grow fast because people move to them for work", created.get(0).param("text"));
        clickMain("the score question");
        Object popup = field(screen, "aiScorePopup");
        PopupWindow window = field(popup, "popupWindow");
        // the credit gate names the WeChat to add for more credits
        String gate = ((android.widget.TextView) window.getContentView().findViewById(R.id.tv_msg)).getText().toString();
        assertEquals(gate, false, gate.contains("null"));
        window.getContentView().findViewById(R.id.btn_confim).performClick();
        clickMain("the accent question");

        AIScoringDetailActivity report = waitForReport();
        AiScoringDetailActivityBinding b = field(report, "binding");
        // 10 words: the stand-in scores 10 + 2 a word
        waitFor("the score shown", () -> "Total: 30/90".equals(b.textItem25.getText().toString()));
        // a written answer's parts: content, grammar, vocabulary; no speaking parts
        android.view.View root = report.getWindow().getDecorView();
        PracticeTestSupport.shown(root, app.getString(R.string.tv_cid_grammar));
        PracticeTestSupport.shown(root, app.getString(R.string.tv_cid_vocab));
        assertEquals(null, PracticeTestSupport.findText(root, app.getString(R.string.tv_cid_pronunciation)));
        assertEquals("american", server.received("POST", "api/v1/users/answers/score").get(0).param("dialect"));
    }

    /** A VIP's essay answer screen shows its answer box, and none of the speaking switches, improve button, blank box or VIP offer. */
    @Test
    public void anEssayAnswerScreenShowsOnlyTheWritingParts() {
        com.branelix.base.UserInfo info = com.branelix.util.sp.SPUtils.getUserInfo(app);
        info.getVip_info().setIs_vip(true);
        com.branelix.util.sp.SPUtils.saveUserInfo(app, new com.google.gson.Gson().toJson(info));
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "content", "Do cities grow?"));
        QuestionDetailActivity screen = openAnswerScreen("type_write", "essays");
        PracticeTestSupport.shown(screen.getWindow().getDecorView(), "Words: 0");

        for (int part : new int[] {R.id.ll_switch, R.id.tv_read, R.id.ll_input, R.id.btn_purvip}) {
            assertEquals(screen.getResources().getResourceEntryName(part), false, screen.findViewById(part).isShown());
        }
    }

    /** Rules of submitting and scoring: an empty essay is refused unsent; without credits or VIP the score gate offers no scoring. */
    @Test
    public void emptyAnswerRefusedAndScoringGatedWithoutCredits() {
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "content", "Do cities grow?"));
        QuestionDetailActivity screen = openAnswerScreen("type_write", "essays");
        android.view.View action = field(screen, "mIvAction");
        action.performClick();
        assertEquals(app.getString(R.string.tv_input_your_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((com.rennevio.ui.practice.view.fragment.QuestionDetailFragment) field(screen, "detailFragment")).binding.editText.setText("Cities grow");
        action.performClick();
        clickMain("the score question");
        PopupWindow window = field(field(screen, "aiScorePopup"), "popupWindow");
        assertEquals(true, window.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, server.received("POST", "api/v1/users/answers/create").size());
        assertEquals(0, server.received("POST", "api/v1/users/answers/score").size());
    }

    /** A question tagged orange on its page is the one the list's orange collection filter shows. */
    @Test
    public void colourTagAQuestionAndFindItInTheCollectionFilter() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "text", "Bees dance."));
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Tides", "text", "The sea."));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", "read_alouds", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "itemAddition") != null);
        PracticeTestSupport.shown(page.getWindow().getDecorView(), "Bees dance.");
        ((android.view.View) field(page, "collectionImage")).performClick();
        android.view.View orange = field(page, "yellowCollectText");
        assertEquals(android.view.View.VISIBLE, ((android.view.View) field(page, "collectionLayout")).getVisibility());
        orange.performClick();
        waitFor("the tag stored", () -> !server.received("POST", "api/v1/users/collections/create").isEmpty());
        StubCall tagged = server.received("POST", "api/v1/users/collections/create").get(0);
        assertEquals("orange", tagged.param("tag"));

        Bundle list = new Bundle();
        list.putSerializable("TOPIC_TYPE", "read_alouds");
        list.putSerializable("TOPIC_TITLE", "Read Aloud");
        list.putSerializable("LEARN_TYPE", "type_voice");
        list.putSerializable("IMGE_TYPE", R.drawable.ic_ra_svg);
        AppNavigator.openTopicList(app, list);
        com.rennevio.ui.practice.view.activity.SubjectMainActivity subject = next(com.rennevio.ui.practice.view.activity.SubjectMainActivity.class);
        android.view.View root = subject.getWindow().getDecorView();
        // the practice tab's rows have loaded (the predictions tab beside it loads its own list, without counts)
        PracticeTestSupport.shown(root, "Done 0 times");
        android.view.View practiceTab = ((androidx.fragment.app.Fragment) field(subject, "currentFragment")).getView();
        assertEquals(true, PracticeTestSupport.findText(practiceTab, "2. Tides") != null);
        practiceTab.findViewById(R.id.tv_filtrate).performClick();
        PracticeTestSupport.clickText(root, "Orange");
        waitFor("only the orange question listed", () -> {
            boolean sent = false;
            for (StubCall call : server.received("GET", "api/v1/questions")) {
                sent |= String.valueOf(call.param("filter")).contains("col_orange");
            }
            return sent && PracticeTestSupport.shown(root, "1. Bees") != null && PracticeTestSupport.findText(practiceTab, "1. Bees") != null
                    && PracticeTestSupport.findText(practiceTab, "2. Tides") == null;
        });
    }

    /** A marked reading fill-in-the-blanks answer: a blank's mark opens its AI explanation (VIP), rated useful. */
    @Test
    @SuppressWarnings("unchecked")
    public void getABlanksExplanationAndRateIt() {
        ((Map<String, Object>) server.user("ann@example.com").get("vip_info")).put("is_vip", true);
        PracticeEndpoints.seedQuestion(server, map("model", "fib_rd", "name_without_num", "Bees", "text", "Bees **dance to tell.",
                "choices", java.util.Arrays.asList("dance", "sing")));
        QuestionDetailActivity screen = openAnswerScreen("type_read", "fib_rd");
        com.rennevio.ui.practice.view.fragment.QuestionDetailFragment fragment = field(screen, "detailFragment");
        com.rennevio.weight.textfillinview.FillBlankView blanks = fragment.binding.fillBlankView;
        waitFor("the blanks shown", () -> blanks.getText().toString().contains("________"));

        PracticeTestSupport.span(blanks, "________\u25bc").onClick(blanks);
        android.widget.ListPopupWindow options = field(blanks, "optionPopup");
        options.performItemClick(1);
        ((android.view.View) field(screen, "mIvAction")).performClick();
        waitFor("the answer marked", () -> blanks.getText().toString().contains("\u2753"));
        waitFor("the answer sent", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        assertEquals("[\"sing\"]", server.received("POST", "api/v1/users/answers/create").get(0).param("text"));

        PracticeTestSupport.span(blanks, "\u2753").onClick(blanks);
        waitFor("the explanation asked for", () -> !server.received("POST", "api/v1/ai_explans/create").isEmpty());
        assertEquals("sing", server.received("POST", "api/v1/ai_explans/create").get(0).param("word"));
        Object popup = field(fragment, "explanationPopup");
        android.view.View window = field(popup, "view");
        waitFor("the explanation shown", () -> ((android.widget.TextView) window.findViewById(R.id.tv_content)).getText().toString().contains("sing"));
        window.findViewById(R.id.rl_first).performClick();
        waitFor("the rating sent", () -> !server.received("POST", "api/v1/ai_explans/votes").isEmpty());
        assertEquals("like", server.received("POST", "api/v1/ai_explans/votes").get(0).param("field"));
    }

    /** A Read Aloud answer recorded, submitted (its audio uploaded to the file host), scored with a credit, its report opened. */
    @Test
    public void recordAReadAloudAnswerAndGetItScored() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "text", "Bees dance to music"));
        PracticeEndpoints.seedCredits(server, "ann@example.com", 2);
        QuestionDetailActivity screen = openAnswerScreen("type_voice", "read_alouds");
        assertEquals(true, screen.findViewById(R.id.tv_ra_mode).isShown() && screen.findViewById(R.id.btn_purvip).isShown());

        ((android.view.View) field(screen, "mIvAction")).performClick();
        com.rennevio.weight.pupwindow.SpeakingRecordPopupWindow recorder = field(screen, "speakingPopup");
        com.rennevio.databinding.SpeakRecordPopBinding controls = field(recorder, "binding");
        waitFor("the popup's finish control laid out", () -> controls.rightButton.isShown() && controls.rightButton.getHeight() > 0);
        controls.rightButton.performClick();
        waitFor("the recording finished", () -> recorder.getStatus() == 129);
        // the microphone's part: the recorder's file holds the recording
        java.nio.file.Files.write(java.nio.file.Paths.get(recorder.getAudioPath()), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        controls.rightButton.performClick();
        waitFor("the answer created", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        String audio = server.received("POST", "api/v1/users/answers/create").get(0).param("audio_url");
        assertEquals(true, audio.endsWith(".m4a") || audio.contains("read_alouds"));
        waitFor("the answer submitted", () -> recorder.getStatus() == 132);
        controls.rightButton.performClick();
        PopupWindow gate = field(field(screen, "aiScorePopup"), "popupWindow");
        gate.getContentView().findViewById(R.id.btn_confim).performClick();

        AIScoringDetailActivity report = waitForReport();
        assertEquals(false, server.received("POST", "api/v1/users/answers/score").isEmpty());
        assertEquals(1, ((Number) server.user("ann@example.com").get("ai_credits")).intValue());
    }

    private static AIScoringDetailActivity waitForReport() {
        waitFor("the report opened", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(AIScoringDetailActivity.class);
    }
}
