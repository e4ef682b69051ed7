package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.list;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static com.rennevio.ui.looper.LooperTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.looper.view.activity.LoopRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stream practice records (a screen nothing opens yet): the user's own records, newest first, with count and rate. */
@RunWith(RobolectricTestRunner.class)
public class LoopRecordsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void record(Object userUuid, String type, int count, int rate, String at) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_uuid", userUuid);
        record.put("question_type", type);
        record.put("answer_ids", Arrays.asList(1, 2));
        record.put("total_count", count);
        record.put("accuracy_rate", rate);
        record.put("created_at", at);
        server.seed("stream_records", record);
    }

    @Test
    public void theRecordsListShowsOnlyTheUsersOwnRecordsNewestFirst() {
        signIn(server, false);
        Object me = server.user("learner@example.com").get("uuid");
        server.createUser("other@example.com", "secret2");
        record(me, "repeat_sentences", 10, 80, "2026-12-01 10:00");
        record(server.user("other@example.com").get("uuid"), "wfds", 7, 50, "2026-12-02 10:00");
        record(me, "wfds", 12, 75, "2026-12-03 10:00");

        LoopRecordActivity records = Robolectric.buildActivity(LoopRecordActivity.class).setup().get();
        RecyclerView rows = list(records.getWindow().getDecorView());
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = texts(LooperTests.row(rows, 0)).toString();
        assertTrue(shown, shown.contains("12") && shown.contains("75%"));
        assertTrue(texts(LooperTests.row(rows, 1)).toString().contains("80%"));
        assertFalse(texts(rows).toString().contains("50%"));
    }
}
