package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.nextStarted;
import static com.rennevio.ui.looper.LooperTests.open;
import static com.rennevio.ui.looper.LooperTests.question;
import static com.rennevio.ui.looper.LooperTests.row;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static com.rennevio.ui.looper.LooperTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.looper.view.activity.LoopTestMainActivity;
import com.rennevio.ui.looper.view.activity.StreamListActivity;
import com.rennevio.ui.practice.entity.QuestionIntentParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stream (quick) practice: the "Stream" tool opens the types, a type its questions, a question the answer screen. */
@RunWith(RobolectricTestRunner.class)
public class StreamPracticeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTypeListsItsQuestionsAndOpensOneToAnswer() {
        question(server, "repeat_sentences", "The library opens at nine.");
        question(server, "repeat_sentences", "Lectures start after lunch.");
        question(server, "wfds", "Students must register online.");

        AppNavigator.openStream(app());
        LoopTestMainActivity types = follow(LoopTestMainActivity.class);
        RecyclerView typeList = types.findViewById(R.id.rvs_content);
        settle(() -> typeList.getChildCount() > 0);
        row(typeList, 1).performClick();

        Intent opened = nextStarted(types);
        assertEquals("repeat_sentences", opened.getStringExtra("TOPIC_TYPE"));
        StreamListActivity list = open(StreamListActivity.class, opened);
        RecyclerView questions = list.findViewById(R.id.rv_topic);
        settle(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);
        row(questions, 1);
        assertTrue(texts(questions).toString(), texts(questions).toString().contains("The library opens at nine."));

        row(questions, 2).findViewById(R.id.rl_item).performClick();
        Intent answer = nextStarted(list);
        assertEquals("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_", answer.getComponent().getClassName());
        QuestionIntentParam param = (QuestionIntentParam) answer.getSerializableExtra("INTENT_PARAM");
        assertEquals("repeat_sentences", param.getTopicType());
        assertEquals(2, param.getTopicNum());
    }
}
