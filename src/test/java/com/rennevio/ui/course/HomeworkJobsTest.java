package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.HomeWorkListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Course homework (job 74) and the teacher-run homework (jobs 76, 77). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeworkJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 74, its first step: "more homework" lists the user's homework with each one's state. */
    @Test
    public void homeworkListShowsMyBundles() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("homework_bundles", map("uuid", "b-1", "user_uuid", ann.get("uuid"), "state", "pending_submission"));
        server.seed("homework_bundles", map("uuid", "b-2", "user_uuid", ann.get("uuid"), "state", "review_completed",
                "submitted_count", 2));
        Map<String, Object> bob = signIn(server, "bob@example.com");
        server.seed("homework_bundles", map("uuid", "b-3", "user_uuid", bob.get("uuid"), "state", "cancelled"));
        signIn(server, "ann@example.com");

        AppNavigator.toMoreHomeWork(RuntimeEnvironment.getApplication());
        HomeWorkListActivity list = next(HomeWorkListActivity.class);

        waitForText(list, "Not submitted");
        waitForText(list, "Reviewed");
        waitFor("the list asked for", () -> !server.received("GET", "api/v1/educational/homework_bundles").isEmpty());
        StubCall call = server.received("GET", "api/v1/educational/homework_bundles").get(0);
        assertEquals("1", call.param("page"));
        assertEquals("20", call.param("page_size"));
        assertEquals(null, CourseTestSupport.findText(list.getWindow().getDecorView(), "You have canceled"));
    }
}
