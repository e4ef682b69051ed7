package com.rennevio.ui.follow;

import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.map;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.shown;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.rennevio.R;
import com.rennevio.databinding.ExampleActivityBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.follow.view.activity.RAExampleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The user's own shadowing answers on the demo page; deleting one takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class ShadowingAnswersJobTest {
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
    public void listsAndDeletesOwnAnswer() {
        Map<String, Object> user = signIn(server, "ann@example.com");
        server.seed("shadowings", map("model", "read_alouds", "num", 3, "name", "Coffee", "text", "Coffee is grown.",
                "audios", java.util.Arrays.asList()));
        server.seed("shadowing_answers", map("num", 3, "demo_type", "whole", "answer_type", "demonstration",
                "demo_tag", "Mine", "demo_speed_times", "1.0", "timetaken", 12, "user_uuid", user.get("uuid"),
                "created_at", "2026-12-01T10:00:00.000Z", "audio_url", server.url() + "files/a.mp3"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_MODEL", "read_alouds");
        bundle.putSerializable("INTENT_NUM", 3);
        AppNavigator.toFollowDemoActivity(RuntimeEnvironment.getApplication(), bundle);
        RAExampleActivity demo = next(RAExampleActivity.class);
        ExampleActivityBinding page = field(demo, "binding");
        page.viewPager.setCurrentItem(1);

        // the second tab lists the user's own answers, each with its delete button
        View mine = ((java.util.List<androidx.fragment.app.Fragment>) field(demo, "fragments")).get(1).requireView();
        View row = shown(mine, "Mine 1.0X");
        while (row.findViewById(R.id.image_four) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.image_four).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        com.rennevio.ui.word.WordTestSupport.clickText(confirm.getWindow().getDecorView(), "Delete");
        waitFor("the answer deleted", () -> server.items("shadowing_answers").isEmpty());
        assertEquals(1, server.received("POST", "api/v1/shadowings/answers/delete").size());
        com.rennevio.ui.word.WordTestSupport.gone(mine, "Mine 1.0X");
        // the emptied list shows its empty row
        shown(mine, demo.getString(R.string.tv_follow_mine_null));
    }
}
