package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.list;
import static com.rennevio.ui.looper.LooperTests.nextStarted;
import static com.rennevio.ui.looper.LooperTests.open;
import static com.rennevio.ui.looper.LooperTests.question;
import static com.rennevio.ui.looper.LooperTests.row;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static com.rennevio.ui.looper.LooperTests.texts;
import static com.rennevio.ui.word.WordTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.databinding.LoopPracticeActivityBinding;
import com.rennevio.ui.looper.entity.StreamQuesInfo;
import com.rennevio.ui.looper.view.activity.LoopAnswerActivity;
import com.rennevio.ui.looper.view.activity.LoopAnswerDetailActivity;
import com.rennevio.ui.looper.view.activity.LoopDIImproveActivity;
import com.rennevio.ui.looper.view.activity.LoopImproveActivity;
import com.rennevio.ui.looper.view.activity.LoopInputMainActivity;
import com.rennevio.ui.looper.view.activity.LoopListActivity;
import com.rennevio.ui.looper.view.activity.LoopPracticeActivity;
import com.rennevio.ui.looper.view.activity.LoopRAImproveActivity;
import com.rennevio.ui.looper.view.activity.LoopTestActivity;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loop practice: the loop tool opens a type's loop list; a question's "improve" page opens its loop lesson. */
@RunWith(RobolectricTestRunner.class)
public class LoopPracticeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, true);
        ApeApplication.typeIds.clear();
        ApeApplication.currentIndex = -1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLoopToolListsTheWfdQuestions() throws Exception {
        question(server, "wfds", "Students must register online.");
        question(server, "wfds", "The deadline is next Friday.");
        question(server, "repeat_sentences", "The library opens at nine.");

        AppNavigator.openLoop(app());
        LoopInputMainActivity loop = follow(LoopInputMainActivity.class);
        java.lang.reflect.Field binding = LoopInputMainActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((com.rennevio.databinding.LoopInputMainActivityBinding) binding.get(loop)).secondCard.performClick();

        Intent opened = nextStarted(loop);
        assertEquals("wfds", opened.getStringExtra("TOPIC_TYPE"));
        LoopListActivity batch = open(LoopListActivity.class, opened);
        RecyclerView rows = list(batch.getWindow().getDecorView());
        settle(() -> rows.getAdapter() != null && texts(rows).toString().contains("The deadline is next Friday."));
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("Students must register online."));
        assertFalse(texts(rows).toString().contains("The library opens at nine."));
    }

    /** Past the list: a VIP's batch of two, each answered in the test, is scored word by word in the results; a row opens its answer. */
    @Test
    public void aWfdLoopBatchIsAnsweredThenItsScoredResultsAreListed() throws Exception {
        question(server, "wfds", "Students must register online.");
        question(server, "wfds", "The deadline is next Friday.");
        QuestionIntentParam param = new QuestionIntentParam(null, "wfds", "all", null, "num", "");
        param.setTopicNum(1);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        AppNavigator.openLoopPractice(app(), bundle);
        LoopPracticeActivity practice = follow(LoopPracticeActivity.class);
        settle(() -> texts(practice.getWindow().getDecorView()).toString().contains("#1， #2"));
        java.lang.reflect.Field field = LoopPracticeActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        LoopPracticeActivityBinding shown = (LoopPracticeActivityBinding) field.get(practice);
        settle(() -> {
            shown.relativeLayoutH1.performClick();
            return shadowOf(practice).peekNextStartedActivity() != null;
        });

        LoopTestActivity test = open(LoopTestActivity.class, nextStarted(practice));
        assertTrue("the submit control is laid out", test.getBinding().imageFirst.isShown() && test.getBinding().imageFirst.getHeight() > 0);
        for (String typed : new String[]{"students must register online", "the deadline is friday"}) {
            test.getBinding().inputText.setText(typed);
            test.getBinding().imageFirst.performClick();
            settle(() -> shadowOf(app()).peekNextStartedActivity() != null || !test.getBinding().inputText.getText().toString().equals(typed));
        }
        LoopAnswerActivity results = follow(LoopAnswerActivity.class);
        RecyclerView rows = list(results.getWindow().getDecorView());
        settle(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle(() -> texts(rows).toString().split("/90").length > 2);
        assertTrue(texts(row(rows, 0)).toString(), texts(row(rows, 0)).contains("Your score:18/90"));
        android.text.Spanned marked = (android.text.Spanned) ((android.widget.TextView) row(rows, 1).findViewById(R.id.tv_content)).getText();
        int next = marked.toString().indexOf("next");
        android.text.style.ForegroundColorSpan[] colour = marked.getSpans(next, next + 4, android.text.style.ForegroundColorSpan.class);
        assertEquals(app().getColor(R.color.color_red_1), colour[0].getForegroundColor());
        assertEquals(server.items("answers").get(0).get("id") + "," + server.items("answers").get(1).get("id"),
                server.received("GET", "api/v1/users/answers/batch").get(0).param("answer_ids"));

        LooperTests.tapOnScreen(row(rows, 0).findViewById(R.id.view_detail));
        LoopAnswerDetailActivity detail = open(LoopAnswerDetailActivity.class, nextStarted(results));
        settle(() -> texts(detail.getWindow().getDecorView()).contains("Your score:18/90"));
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("students must register online"));
        // the answer's date as the other answer screens show theirs
        long at = Long.parseLong(String.valueOf(server.items("answers").get(0).get("created_at")));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(new java.text.SimpleDateFormat("MM / dd  HH:mm").format(at * 1000)));
    }

    /** An answer seeded for the signed-in user: a question's typed (or recorded) answer. */
    private String answer(Object questionId, String text, String audioUrl, String status) {
        java.util.Map<String, Object> answer = new java.util.LinkedHashMap<>();
        answer.put("user_uuid", server.user("learner@example.com").get("uuid"));
        answer.put("model_class", "wfds");
        answer.put("model_id", questionId);
        answer.put("text", text);
        answer.put("audio_url", audioUrl);
        answer.put("score_status", status);
        answer.put("total_score", 18);
        answer.put("plain_max_score", 90);
        answer.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        return String.valueOf(server.seed("answers", answer).get("id"));
    }

    /** The collect popup closed without a colour, the other answer picked instead, then red chosen: the answer picked last is collected. */
    @Test
    public void theCollectPopupCollectsTheAnswersSelectedWhenItIsOpenedAgain() {
        Object first = question(server, "wfds", "Students must register online.").get("id");
        Object second = question(server, "wfds", "The deadline is next Friday.").get("id");
        java.util.ArrayList<String> ids = new java.util.ArrayList<>(java.util.Arrays.asList(
                answer(first, "students must register online", null, "ai_completed"), answer(second, "the deadline is friday", null, "ai_completed")));
        LoopAnswerActivity results = open(LoopAnswerActivity.class, new Intent(app(), LoopAnswerActivity.class).putExtra("LOOP_ANSWERS", ids)
                .putExtra("INTENT_PARAM", new QuestionIntentParam(null, "wfds", "all", null, "num", "")));
        RecyclerView rows = list(results.getWindow().getDecorView());
        settle(() -> rows.getAdapter() != null);
        results.findViewById(R.id.text_three).performClick();
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        results.findViewById(R.id.text_two).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.label_three).performClick();
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        row(rows, 1).findViewById(R.id.iv_check).performClick();
        results.findViewById(R.id.text_two).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.label_six).performClick();

        settle(() -> !server.items("collections").isEmpty());
        assertEquals(1, server.items("collections").size());
        assertEquals(String.valueOf(second), String.valueOf(server.items("collections").get(0).get("collectable_id")));
    }

    /** A recorded answer played to its end plays again when play is tapped again. */
    @Test
    public void aRecordedAnswerPlayedToItsEndPlaysAgain() throws Exception {
        String id = answer(question(server, "wfds", "Students must register online.").get("id"), null, LoopDrillTest.silence(), "unscored");
        LoopAnswerDetailActivity detail = open(LoopAnswerDetailActivity.class, new Intent(app(), LoopAnswerDetailActivity.class)
                .putExtra("LOOP_ANSWER_ID", id).putExtra("MOCK_TOPIC_TYPE", "wfds"));
        java.lang.reflect.Field field = LoopAnswerDetailActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        View play = ((com.rennevio.databinding.LoopAnswerDetailActivityBinding) field.get(detail)).playImage;
        settle(() -> play.getVisibility() == View.VISIBLE);
        play.performClick();
        java.lang.reflect.Field playerField = LoopAnswerDetailActivity.class.getDeclaredField("player");
        playerField.setAccessible(true);
        com.google.android.exoplayer2.SimpleExoPlayer player = (com.google.android.exoplayer2.SimpleExoPlayer) playerField.get(detail);
        LoopDrillTest.play(() -> player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED);
        int[] played = {0};
        player.addListener(new com.google.android.exoplayer2.Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                played[0] += isPlaying ? 1 : 0;
            }
        });

        play.performClick();
        LoopDrillTest.play(() -> played[0] > 0);
        assertEquals(1, played[0]);
        detail.finish();
    }

    @Test
    public void theWfdImprovePageOpensTheLoopLesson() {
        QuestionIntentParam param = new QuestionIntentParam("practice", "wfds", "all", "", "", "");
        param.setTopicNum(3);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        AppNavigator.toImprovePractice(app(), bundle);
        LoopImproveActivity improve = follow(LoopImproveActivity.class);

        View lesson = improve.findViewById(R.id.card_second);
        assertEquals(View.VISIBLE, lesson.getVisibility());
        lesson.performClick();
        Intent opened = nextStarted(improve);
        assertEquals("com.rennevio.ui.looper.view.activity.LoopStartActivity", opened.getComponent().getClassName());
        assertEquals(3, ((QuestionIntentParam) opened.getSerializableExtra("INTENT_PARAM")).getTopicNum());
    }

    /** Read aloud: with shadowing paid, the main card opens shadowing for a VIP and the VIP offer otherwise. */
    @Test
    public void theRaImprovePageOpensShadowingOnlyForVipsWhenShadowingIsPaid() throws Exception {
        java.util.Map<String, String> appInfo = new java.util.HashMap<>();
        appInfo.put("user_key", "{\"shadowing_paid\":true}");
        com.branelix.util.sp.SPUtils.saveDatas(app(), "app_info", android.content.Context.MODE_PRIVATE, appInfo);
        QuestionIntentParam param = new QuestionIntentParam("practice", "read_alouds", "all", "", "", "");
        param.setTopicNum(5);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        java.lang.reflect.Field binding = LoopRAImproveActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);

        AppNavigator.toReadAloudPractice(app(), bundle);
        LoopRAImproveActivity vip = follow(LoopRAImproveActivity.class);
        ((com.rennevio.databinding.LoopRaImproveBinding) binding.get(vip)).cardView3.performClick();
        Intent opened = nextStarted(vip);
        assertEquals("com.rennevio.ui.follow.view.activity.FollowMainActivity", opened.getComponent().getClassName());
        assertEquals("read_alouds", opened.getSerializableExtra("INTENT_MODEL"));
        assertEquals(5, opened.getSerializableExtra("INTENT_NUM"));

        com.branelix.base.UserInfo user = com.branelix.util.sp.SPUtils.getUserInfo(app());
        user.getVip_info().setIs_vip(false);
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        saved.put("user_key", new com.google.gson.Gson().toJson(user));
        com.branelix.util.sp.SPUtils.saveDatas(app(), "user_file", android.content.Context.MODE_PRIVATE, saved);
        AppNavigator.toReadAloudPractice(app(), bundle);
        LoopRAImproveActivity free = follow(LoopRAImproveActivity.class);
        ((com.rennevio.databinding.LoopRaImproveBinding) binding.get(free)).cardView3.performClick();
        assertEquals(null, nextStarted(free));
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    /** Describe image: a VIP's shadowing button opens the shadowing material of the question's number. */
    @Test
    public void theDiImprovePageOpensTheQuestionsShadowingMaterial() throws Exception {
        QuestionIntentParam param = new QuestionIntentParam("practice", "describe_images", "all", "", "", "");
        param.setTopicNum(7);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        AppNavigator.toStreamPractice(app(), bundle);
        LoopDIImproveActivity improve = follow(LoopDIImproveActivity.class);
        java.lang.reflect.Field binding = LoopDIImproveActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((com.rennevio.databinding.LoopDiImproveBinding) binding.get(improve)).btnShadowing.performClick();
        Intent opened = nextStarted(improve);
        assertEquals("com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity", opened.getComponent().getClassName());
        assertEquals(7, opened.getSerializableExtra("DI_NUM"));
    }

    private LoopPracticeActivityBinding batchFrom(int num, boolean afterIt) throws Exception {
        QuestionIntentParam param = new QuestionIntentParam(null, "wfds", "all", null, "num", "");
        param.setTopicNum(num);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        bundle.putBoolean("IS_NEXT_START", afterIt);
        AppNavigator.openLoopPractice(app(), bundle);
        LoopPracticeActivity practice = follow(LoopPracticeActivity.class);
        java.lang.reflect.Field field = LoopPracticeActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        LoopPracticeActivityBinding shown = (LoopPracticeActivityBinding) field.get(practice);
        settle(() -> shown.textViewQ1.getText().toString().startsWith("Next") && !shown.textViewQ1.getText().toString().startsWith("Next 0")
                || shown.textViewO1.getVisibility() == View.VISIBLE);
        return shown;
    }

    /** The batch slider starts at the default batch of 30, and its first step is 5, not 0. */
    @Test
    public void theBatchSliderReadsThirtyByDefaultAndStartsAtFive() throws Exception {
        question(server, "wfds", "Students must register online.");
        LoopPracticeActivityBinding shown = batchFrom(1, false);
        assertTrue(texts(shown.getRoot()).toString(), texts(shown.getRoot()).contains("30 questions"));

        shown.seekBar.setProgress(0);
        assertTrue(texts(shown.getRoot()).toString(), texts(shown.getRoot()).contains("5 questions"));
    }

    /** A read-aloud answer cancelled in the recorder while it still uploads to S3: the upload stops and nothing is submitted. */
    @Test
    public void aRecordingCancelledWhileItUploadsToS3IsNotSubmitted() throws Exception {
        // the app setup choosing S3 for the uploads, with the stand-in's key pair
        com.rennevio.stub.server.HomeEndpoints.seedSetup(server, "{\"aliyun_config\":{\"bucket\":\"uploads\",\"type\":\"s3\",\"region\":\"us-east-1\",\"sum_hash\":\""
                + com.rennevio.stub.server.Wire.encode("{\"access_key\":\"stand-in-key\",\"secret\":\"stand-in-secret\"}") + "\"},\"cs_info\":{},\"comment\":{\"tags\":{}}}");
        com.rennevio.ui.home.AppStart.loadSetup();
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        int id = ((Number) question(server, "read_alouds", "The museum opens at ten.").get("id")).intValue();
        LoopTestActivity test = open(LoopTestActivity.class, new Intent(app(), LoopTestActivity.class)
                .putExtra("INTENT_PARAM", new QuestionIntentParam(null, "read_alouds", "all", null, "num", ""))
                .putExtra("AUDIO_NUMS", new java.util.ArrayList<>(java.util.Arrays.asList(
                        new StreamQuesInfo(id, 1, "The museum opens at ten.", null, null)))));
        test.getBinding().imageFirst.performClick();
        RecordVideoPopupwindow recorder = field(test, "recordPopup");
        // the recording handed over (Robolectric's recorder writes none): over 5 MB, it goes up in parts, the first request opening the upload
        java.io.File recording = new java.io.File(app().getCacheDir(), "answer.m4a");
        java.nio.file.Files.write(recording.toPath(), new byte[6 * 1024 * 1024]);
        synchronized (server) { // the server answers nothing until the recorder is cancelled
            ((RecordVideoPopupwindow.BtnClickListener) field(recorder, "listener")).confim(102, recording.getPath(), 5000L);
            settle(() -> uploadState(test) == TransferState.IN_PROGRESS);
            ((android.widget.PopupWindow) field(recorder, "popupWindow")).getContentView().findViewById(R.id.btn_cancel).performClick();
        }
        settle(() -> uploadState(test) == TransferState.CANCELED || !server.items("answers").isEmpty());
        assertTrue(server.items("answers").isEmpty());
        assertEquals(TransferState.CANCELED, uploadState(test));
    }

    /** The state of the screen's S3 upload: null before it starts, and once it completed (its record is dropped then). */
    private static TransferState uploadState(LoopTestActivity test) {
        Object uploader = field(test, "awsUtils");
        TransferObserver upload = uploader == null ? null : field(uploader, "observer");
        TransferObserver now = upload == null ? null : ((TransferUtility) field(uploader, "transfer")).getTransferById(upload.getId());
        return now == null ? null : now.getState();
    }

    /** The batch rules: a batch stops at the end of the list with a notice; after the last question none is left. */
    @Test
    public void aLoopBatchStopsAtTheEndOfTheListAndNoneIsLeftAfterTheLastQuestion() throws Exception {
        question(server, "wfds", "Students must register online.");
        question(server, "wfds", "The deadline is next Friday.");
        question(server, "wfds", "The library opens at nine.");

        LoopPracticeActivityBinding fromTwo = batchFrom(2, false);
        assertTrue(fromTwo.textViewQ1.getText().toString(), fromTwo.textViewQ1.getText().toString().startsWith("Next 2 "));
        assertEquals("#2， #3", fromTwo.textViewP1.getText().toString());
        assertEquals("Fewer than 30 questions are left", fromTwo.textViewO1.getText().toString());

        LoopPracticeActivityBinding afterLast = batchFrom(3, true);
        assertEquals("No questions are left", afterLast.textViewO1.getText().toString());
        assertEquals(View.GONE, afterLast.textViewP1.getVisibility());
        assertEquals("Back to the question list", afterLast.textViewK1.getText().toString());
        afterLast.relativeLayoutH1.performClick();
        assertTrue(ApeApplication.typeIds.isEmpty());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }
}
