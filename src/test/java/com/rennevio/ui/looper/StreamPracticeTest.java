package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.question;
import static com.rennevio.ui.looper.LooperTests.row;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.looper.view.activity.LoopTestMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stream (quick) practice: the "Stream" tool opens the types, a type its questions (the list screen is not in the build yet). */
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
    public void theStreamToolListsTheTypes() {
        question(server, "repeat_sentences", "The library opens at nine.");
        question(server, "repeat_sentences", "Lectures start after lunch.");
        question(server, "wfds", "Students must register online.");

        AppNavigator.openStream(app());
        LoopTestMainActivity types = follow(LoopTestMainActivity.class);
        RecyclerView typeList = types.findViewById(R.id.rvs_content);
        settle(() -> typeList.getChildCount() > 0);
        assertTrue(row(typeList, 1).isShown());
    }
}
