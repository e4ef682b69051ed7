package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitFor;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity;
import com.rennevio.ui.course.view.activity.MyCourseListActivity;
import com.rennevio.ui.course.view.activity.MyCourseSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennevio.R;

import java.util.Arrays;
import java.util.Map;

/** Courses (jobs 70-73): my courses, a course's home with its recordings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CourseJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 70: a course's products are listed and ordered; the billing stand-in answers unpaid, so the course stays locked. */
    @Test
    public void buyingACourseLeavesItLockedUnpaid() {
        signIn(server, "ann@example.com");
        server.seed("products", map("id", 90, "label", "Speaking, 90 days", "category", "paid_class", "price", 9900,
                "currency", "usd", "currency_symbol", "$", "price_info", map("CNY", 68800)));
        server.seed("paid_classes", map("id", 9, "name", "Speaking plus", "category", "course",
                "product_ids", Arrays.asList(90), "popup", map("ads_txt", "Buy now", "ads_url", "product")));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("COURSE_ID", 9);
        AppNavigator.openCourseDetail(RuntimeEnvironment.getApplication(), extras);
        MyCourseHomeActivity home = next(MyCourseHomeActivity.class);
        waitForText(home, "You have not bought this course");
        tap(waitForText(home, "Buy now"));

        PopupWindow[] shown = new PopupWindow[1];
        waitFor("the products listed", () -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && CourseTestSupport.findText(shown[0].getContentView(), "Speaking, 90 days") != null);
        tap(CourseTestSupport.findText(shown[0].getContentView(), "Speaking, 90 days"));
        PopupWindow payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        payWay.getContentView().findViewById(R.id.btn_pay).performClick();

        waitFor("the order made", () -> !server.items("orders").isEmpty());
        Map<String, Object> order = server.items("orders").get(0);
        assertEquals("unpaid", order.get("status"));
        assertEquals("alipay", order.get("provider"));
        assertEquals("CNY", order.get("currency"));
        home.reloadCourse();
        waitFor("the detail asked again", () -> server.received("GET", "api/v1/paid_classes/detail").size() == 2);
        waitForText(home, "You have not bought this course");
    }
}
