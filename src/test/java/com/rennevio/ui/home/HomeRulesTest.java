package com.rennevio.ui.home;

import static com.rennevio.ui.home.AppStart.app;
import static com.rennevio.ui.home.AppStart.await;
import static com.rennevio.ui.home.AppStart.dialog;
import static com.rennevio.ui.home.AppStart.text;
import static com.rennevio.ui.home.HomeJobsTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.login.view.activity.StartPageActivity;
import com.branelix.util.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

/**
 * The rules and error paths the start and the dashboard rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A refusal asks again in other words; a second refusal closes the app without opening home. */
    @Test
    public void refusingTheAgreementTwiceClosesTheApp() {
        StartPageActivity start = AppStart.launch();
        dialog().findViewById(R.id.btn_secondary).performClick();
        assertEquals(app().getString(R.string.tv_second_message), text(dialog(), R.id.tv_content));
        assertEquals(app().getString(R.string.tv_dissagree_second), text(dialog(), R.id.btn_secondary));
        dialog().findViewById(R.id.btn_secondary).performClick();
        assertTrue(start.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(start).getNextStartedActivity());
        assertEquals("", SPUtils.getDatas(app(), "other_file", 0, "first_pup"));
    }

    /** The server refuses an expired session: the dashboard keeps its zeros and the user is signed out. */
    @Test
    public void expiredSessionLeavesTheDashboardEmptyAndSignsOut() {
        Map<String, Object> user = AppStart.signIn(server, "ada@example.com");
        server.seed("study_records", item("user_uuid", user.get("uuid"), "date", "2024-05-01"));
        server.signOut(SPUtils.getUserInfo(app()).getToken());

        HomeActivity_ home = AppStart.agreeAndOpenHome();
        await(() -> SPUtils.getUserInfo(app()) == null);
        assertNull(SPUtils.getUserInfo(app()));
        assertEquals("0", text(home, R.id.tv_all_times));
        assertEquals(app().getString(R.string.tv_set_goal_of_exam), text(home, R.id.tv_left_days));
    }

    /** A VIP with a target and a mock sees each type's accuracy instead of the prompt. */
    @Test
    public void vipWithTargetAndMockSeesTheAccuracyOfEachType() {
        Map<String, Object> user = AppStart.signIn(server, "ada@example.com");
        server.setVip("ada@example.com", 30);
        server.seed("goals", item("user_uuid", user.get("uuid"), "total_score", 50));
        server.seed("mock_exam_records", item("user_uuid", user.get("uuid"), "accuracies",
                Arrays.asList(item("model", "read_alouds", "short_name", "RA", "section", "speaking", "accuracy", 80))));

        HomeActivity_ home = AppStart.agreeAndOpenHome();
        RecyclerView types = home.findViewById(R.id.rv_target);
        await(() -> types.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.con_target).getVisibility());
        assertEquals(1, types.getAdapter().getItemCount());
        assertEquals("50", text(home, R.id.tv_target_score));
    }
}
