package com.rennevio.ui.word;

import static com.rennevio.ui.word.WordTestSupport.map;
import static com.rennevio.ui.word.WordTestSupport.shown;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.branelix.rxbus.RxBus;
import com.google.gson.Gson;
import com.rennevio.databinding.WordCheckActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.entity.AccEvent;
import com.rennevio.ui.word.view.activity.WordCheckActivity;
import com.rennevio.ui.word.view.activity.WordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A passage's sentences with their translation; a tapped word goes to the add-word screen. */
@RunWith(RobolectricTestRunner.class)
public class PassageWordsJobTest {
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
    public void translatesThePassageAndAddsATappedWord() {
        signIn(server, "ann@example.com").put("trans_lang", "fr");
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = SPUtils.getUserInfo(app);
        info.setConfig(info.new Config("fr"));
        SPUtils.saveUserInfo(app, new Gson().toJson(info));
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "num", 5, "title", "Coffee",
                "text", "Coffee grows well. Tea, too."));
        Bundle bundle = new Bundle();
        bundle.putString(WordCheckActivity.EXTRA_TOPIC_TYPE, "read_alouds");
        bundle.putInt(WordCheckActivity.EXTRA_TOPIC_NUM, 5);

        AppNavigator.toWordCheck(app, bundle);
        WordCheckActivity screen = WordTestSupport.next(WordCheckActivity.class);
        WordCheckActivityBinding page = WordTestSupport.field(screen, "binding");
        shown(page.getRoot(), "[fr] Coffee grows well.");
        shown(page.getRoot(), "[fr] Tea, too.");
        assertEquals("5", server.received("GET", "api/v1/words/translate").get(0).param("num"));

        TextView sentence = shown(page.getRoot(), "Tea, too.");
        ClickableSpan[] words = ((Spanned) sentence.getText()).getSpans(0, sentence.length(), ClickableSpan.class);
        words[0].onClick(sentence);
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("TYPE_ADD", add.getSerializableExtra("INTENT_TYPE"));
        assertEquals("Tea", add.getSerializableExtra("INTENT_WORD"));
    }

    /** A purchase's AccEvent reloads the open passage's translation once; a closed passage screen no longer listens. */
    @Test
    public void accountChangeReloadsTheTranslationOnceWhileTheScreenIsOpen() {
        WordTestSupport.freshApp();
        signIn(server, "ann@example.com").put("trans_lang", "fr");
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = SPUtils.getUserInfo(app);
        info.setConfig(info.new Config("fr"));
        SPUtils.saveUserInfo(app, new Gson().toJson(info));
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "num", 6, "title", "Rain",
                "text", "Rain falls."));
        Bundle bundle = new Bundle();
        bundle.putString(WordCheckActivity.EXTRA_TOPIC_TYPE, "read_alouds");
        bundle.putInt(WordCheckActivity.EXTRA_TOPIC_NUM, 6);

        AppNavigator.toWordCheck(app, bundle);
        ActivityController<WordCheckActivity> screen = Robolectric.buildActivity(WordCheckActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        WordCheckActivityBinding page = WordTestSupport.field(screen.get(), "binding");
        shown(page.getRoot(), "[fr] Rain falls.");
        assertEquals(1, server.received("GET", "api/v1/words/translate").size());

        RxBus.getDefault().post(new AccEvent());
        WordTestSupport.waitFor("the translation reloaded",
                () -> server.received("GET", "api/v1/words/translate").size() > 1);
        settle();
        assertEquals(2, server.received("GET", "api/v1/words/translate").size());

        screen.pause().stop().destroy();
        RxBus.getDefault().post(new AccEvent());
        settle();
        assertEquals(2, server.received("GET", "api/v1/words/translate").size());
    }

    /** Lets requests still on their way reach the stand-in. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        WordTestSupport.waitFor("a second", () -> System.currentTimeMillis() > end);
    }
}
