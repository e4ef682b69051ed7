package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.list;
import static com.rennevio.ui.looper.LooperTests.nextStarted;
import static com.rennevio.ui.looper.LooperTests.open;
import static com.rennevio.ui.looper.LooperTests.question;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static com.rennevio.ui.looper.LooperTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.looper.view.activity.LoopImproveActivity;
import com.rennevio.ui.looper.view.activity.LoopInputMainActivity;
import com.rennevio.ui.looper.view.activity.LoopListActivity;
import com.rennevio.ui.practice.entity.QuestionIntentParam;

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
}
