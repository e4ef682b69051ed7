package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.clickText;
import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.rennevio.R;
import com.rennevio.databinding.AskTeacherActivityBinding;
import com.rennevio.databinding.MachineDetailFragmentBinding;
import com.rennevio.databinding.QuestionFbActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.view.activity.LearningAddressActivity;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.AskTeacherActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.ui.practice.view.activity.QuestionFeedBackActivity;
import com.rennevio.ui.practice.view.activity.SurePassedActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The exam memory shared with its exam centre, and the ask-a-teacher page, from a question's page. */
@RunWith(RobolectricTestRunner.class)
public class PracticeFeedbackTest {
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

    private MachineDetailActivityV2 openQuestionPage() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "text", "Bees dance."));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", "read_alouds", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null && field(page, "detailFragment") != null
                && field(field(page, "detailFragment"), "itemAddition") != null);
        return page;
    }

    /** Met in the exam, reported from the question page; its exam memory then shared with the date, the centre picked and the text. */
    @Test
    public void shareTheExamMemoryWithItsExamCentre() {
        server.seed("exam_addresses", map("name", "Sydney Test Centre", "city", "Sydney", "country", "Australia"));
        MachineDetailActivityV2 page = openQuestionPage();
        MachineDetailFragmentBinding question = field(field(page, "detailFragment"), "binding");
        // the report's date as a report earlier in this process left it cached (no date picker)
        ApeApplication.language = "2026/11/30";
        ApeApplication.versionName = "2026-11-30";
        question.scoreText.performClick();
        SurePassedActivity report = next(SurePassedActivity.class);
        com.rennevio.databinding.SurePassActivityBinding met = field(report, "binding");
        met.editPassword.setText("Morning session");
        met.buttonCancel.performClick();

        waitFor("the report saved", () -> report.isFinishing());
        PopupWindow memory = shadowOf(app).getLatestPopupWindow();
        memory.getContentView().findViewById(R.id.btn_right).performClick();
        QuestionFeedBackActivity share = next(QuestionFeedBackActivity.class);
        QuestionFbActivityBinding form = field(share, "binding");
        form.indexText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.titleText.performClick();
        LearningAddressActivity centres = next(LearningAddressActivity.class);
        View list = centres.getWindow().getDecorView();
        clickText(list, "Australia");
        clickText(list, "Sydney");
        clickText(list, "Sydney Test Centre");
        Intent picked = shadowOf(centres).getResultIntent();
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals("Sydney Test Centre", form.titleText.getText().toString());
        form.answerInput.setText("Describe image: a bar chart of rainfall");
        form.nextButton.performClick();

        waitFor("the memory sent", () -> server.received("POST", "api/v1/comments/create").size() == 2);
        StubCall sent = server.received("POST", "api/v1/comments/create").get(1);
        assertEquals("exam_memory", sent.param("category"));
        assertEquals("Describe image: a bar chart of rainfall", sent.param("text"));
        assertEquals(String.valueOf(server.items("exam_addresses").get(0).get("id")), sent.param("exam_address_id"));
        assertEquals("2026-11-30", sent.param("exam_date"));
        waitFor("the form closed", share::isFinishing);
    }

    /** The memory's picture refused by the storage once: the next tap on send uploads it and sends the memory with it. */
    @Test
    public void aMemoryIsSentWithItsPictureAfterAFailedUpload() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        boolean[] refusing = {true};
        // the storage refuses the picture until the failure is shown, then keeps it
        StubServer.Handler storage = call -> {
            if (refusing[0]) {
                return call.httpError(403, "Forbidden");
            }
            server.putFile(call.path, call.body());
            return new MockResponse().setHeader("ETag", "\"0\"");
        };
        server.put("{bucket}/comments/{uuid}/{file}", storage);
        AppNavigator.openQuestionFeedback(app);
        QuestionFeedBackActivity share = next(QuestionFeedBackActivity.class);
        QuestionFbActivityBinding form = field(share, "binding");
        form.indexText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.answerInput.setText("Retell lecture: volcanoes");
        // the gallery hands the app the picture picked there (it takes no tap within 600 ms of its last one)
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View root = share.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        form.scrollList.findViewById(R.id.iv_add).performClick();
        File photo = new File(app.getCacheDir(), "memory.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7});
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(photo.getPath(), "image/png"))));

        form.nextButton.performClick();
        waitFor("the upload failed", () -> app.getString(R.string.tv_failed).equals(ShadowToast.getTextOfLatestToast()));
        refusing[0] = false;
        Thread.sleep(1000); // send takes no tap within a second of its last
        form.nextButton.performClick();

        waitFor("the memory sent", () -> server.received("POST", "api/v1/comments/create").size() == 1);
        String url = server.received("POST", "api/v1/comments/create").get(0).param("comment_image_urls");
        assertEquals(url, 1, url.split("comments/").length - 1);
        assertEquals(5, server.file(url.substring(url.indexOf("comments/"), url.lastIndexOf('"'))).length);
        waitFor("the form closed", share::isFinishing);
    }

    /** The answer page's "ask a teacher" opens the page with the teacher's WeChat id of the signed-in user's info. */
    @Test
    public void askATeacherFromTheAnswerPage() {
        Map<String, Object> user = new LinkedHashMap<>(server.signIn("ann@example.com", "secret", "android"));
        user.put("isLogin", true);
        user.put("wechat_id", "pte_teacher_ann");
        SPUtils.saveUserInfo(app, new Gson().toJson(user));
        MachineDetailActivityV2 page = openQuestionPage();
        ((View) field(page, "actionText")).performClick();
        QuestionDetailActivity answer = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(answer, "detailFragment") != null);

        ((View) field(answer, "mTvTeacher")).performClick();
        AskTeacherActivity teacher = next(AskTeacherActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AskTeacherActivityBinding binding = field(teacher, "binding");
        assertEquals(app.getString(R.string.tv_add_wechat_num, "pte_teacher_ann"), binding.textQuestion.getText().toString());
        binding.buttonSubmit.performClick();
        assertEquals(com.rennevio.ui.WebUrls.currentFreeVipQrcodeUrl, shadowOf(app).getNextStartedActivity().getStringExtra("web_url"));
    }
}
