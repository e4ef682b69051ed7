package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.shown;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.rennevio.R;
import com.rennevio.databinding.FrameworkCreateBinding;
import com.rennevio.databinding.FrameworkEditAcBinding;
import com.rennevio.databinding.FrameworkMineBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.FrameWorkChoiceActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkCreateActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkEditActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkExampleActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkMineActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.ui.practice.view.fragment.QuestionDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** Answer templates: one made from the library, edited and saved, its examples read. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTemplateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        user = signIn(server, "tess@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** A template built from the library's parts (one part picked), saved, edited, saved, and its examples read. */
    @Test
    public void createATemplateFromTheLibraryEditItAndReadItsExamples() {
        server.seed("framework_library", map("model", "essays", "key", "opening", "name", "Opening", "sections", Arrays.asList(
                map("content", "Restate the topic.", "sample_essay", Arrays.asList("Cars are common.", "Phones are common.")),
                map("content", "Give your view.", "sample_essay", Arrays.asList("I like cars.", "I like phones.")))));
        server.seed("framework_library", map("model", "essays", "key", "ending", "name", "Ending", "sections", Arrays.asList(
                map("content", "Sum up.", "sample_essay", Arrays.asList("So cars win.", "So phones win.")))));
        server.seed("framework_topics", map("model", "essays", "topic", "Cars"));
        server.seed("framework_topics", map("model", "essays", "topic", "Phones"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAMEWORK_QUESTION_TYPE", "essays");
        AppNavigator.openFrameWorkPage(app, bundle);
        FrameWorkMineActivity mine = next(FrameWorkMineActivity.class);
        ((FrameworkMineBinding) field(mine, "binding")).textSecond.performClick();
        FrameWorkCreateActivity create = next(FrameWorkCreateActivity.class);
        View root = create.getWindow().getDecorView();
        View opening = (View) shown(root, "Opening").getParent();
        // the screen starts each part on a random one of its sections: the other one is picked
        boolean firstShown = "Restate the topic.".equals(((android.widget.TextView) opening.findViewById(R.id.text_subtitle)).getText().toString());
        String picked = firstShown ? "Give your view." : "Restate the topic.";
        String example = firstShown ? "I like cars." : "Cars are common.";
        opening.findViewById(R.id.divider).performClick();
        FrameWorkChoiceActivity choice = next(FrameWorkChoiceActivity.class);
        PracticeTestSupport.clickText(choice.getWindow().getDecorView(), picked);
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        shadowOf(create).receiveResult(choice.getIntent(), Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        shown(root, picked);
        ((FrameworkCreateBinding) field(create, "binding")).subtitleText.performClick();

        FrameWorkEditActivity preview = next(FrameWorkEditActivity.class);
        FrameworkEditAcBinding form = field(preview, "binding");
        assertEquals(picked + "\n\nSum up.", form.firstInput.getText().toString());
        assertEquals(example + "\n\nSo cars win.", form.thirdInput.getText().toString());
        form.secondInput.setText("My essay plan");
        form.subtitleText.performClick();
        waitFor("the template saved", () -> !server.received("POST", "api/v1/frameworks/create").isEmpty());
        StubCall created = server.received("POST", "api/v1/frameworks/create").get(0);
        assertEquals("essays", created.param("model"));
        assertEquals(picked + "\n\nSum up.", created.param("content"));
        assertEquals("Phones", ((Map<?, ?>) ((java.util.List<?>) created.json().get("sample_essay")).get(1)).get("topic"));

        waitFor("my templates reopened", () -> shadowOf(app).peekNextStartedActivity() != null);
        mine = next(FrameWorkMineActivity.class);
        View row = (View) shown(mine.getWindow().getDecorView(), "My essay plan").getParent();
        row.findViewById(R.id.arrow_view).performClick();
        waitFor("the template loaded", () -> shadowOf(app).peekNextStartedActivity() != null);
        FrameWorkEditActivity edit = next(FrameWorkEditActivity.class);
        form = field(edit, "binding");
        assertEquals("My essay plan", form.secondInput.getText().toString());
        form.firstInput.setText("Give your view.\n\nSum up twice.");
        form.subtitleText.performClick();
        waitFor("the edit saved", () -> !server.received("POST", "api/v1/frameworks/update").isEmpty());
        assertEquals(user.get("uuid"), server.items("frameworks").get(0).get("user_uuid"));
        assertEquals("Give your view.\n\nSum up twice.", server.items("frameworks").get(0).get("content"));
        waitFor("my templates reopened", () -> shadowOf(app).peekNextStartedActivity() != null);
        mine = next(FrameWorkMineActivity.class);
        shown(mine.getWindow().getDecorView(), "Give your view.\n\nSum up twice.");

        Bundle examples = new Bundle();
        examples.putSerializable("FRAMEWORK_ID", ((Number) server.items("frameworks").get(0).get("question_framework_id")).intValue());
        AppNavigator.openFrameworkDetail(app, examples);
        FrameWorkExampleActivity articles = next(FrameWorkExampleActivity.class);
        shown(articles.getWindow().getDecorView(), "Phones");
    }

    /** In Chinese, with templates on in the app setup, a template picked from the essay's answer screen fills its answer box. */
    @Test
    public void pickATemplateForAnEssayAnswer() {
        com.rennevio.utils.language.AppLanguageUtils.setLocale(app, "zh");
        app.getSharedPreferences("app_info", 0).edit().putString("user_key", "{\"question_framework\":true}").commit();
        server.seed("frameworks", map("user_uuid", user.get("uuid"), "model", "essays", "name", "Cause-effect", "content", "X happens because Y."));
        server.items("frameworks").get(0).put("question_framework_id", server.items("frameworks").get(0).get("id"));
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "question", "Do cities grow?"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_write", "essays", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        ((View) field(page, "actionText")).performClick();
        QuestionDetailActivity answer = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(answer, "detailFragment") != null);
        QuestionDetailFragment fragment = field(answer, "detailFragment");
        View entry = shown(answer.getWindow().getDecorView(), app.getString(R.string.tv_frame_work_input));
        entry.performClick();

        waitFor("my templates opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        FrameWorkMineActivity mine = next(FrameWorkMineActivity.class);
        PracticeTestSupport.clickText(mine.getWindow().getDecorView(), "Cause-effect");
        assertEquals("X happens because Y.", fragment.binding.editText.getText().toString());
    }
}
