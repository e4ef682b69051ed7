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
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.course.view.activity.MyCourseDetailActivity;
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity;
import com.rennevio.ui.course.view.activity.MyCourseListActivity;
import com.rennevio.ui.course.view.activity.MyCourseRecordListActivity_;
import com.rennevio.ui.course.view.activity.MyCourseSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennevio.R;

import java.util.Arrays;
import java.util.Map;

/** Courses: the course lists, my courses, a course's home with its recordings. */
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

    /** A skill's courses list its course group; picking one of the group's tags keeps that tag's courses. */
    @Test
    public void speakingCoursesFilterByTag() {
        signIn(server, "ann@example.com");
        server.seedConfig("intro_lessons", map("groups", Arrays.asList(map("title", "Speaking courses", "sub_title", "Aim for 79", "type", "speaking",
                "tags", Arrays.asList(map("tag", "speaking", "label", "All"), map("tag", "ra", "label", "Read aloud")),
                "items", Arrays.asList(map("title", "Read-aloud bootcamp", "tags", Arrays.asList("ra")),
                        map("title", "Describe-image class", "tags", Arrays.asList("di")))))));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("COURSE_TYPE", "speaking");
        AppNavigator.openCourseList(RuntimeEnvironment.getApplication(), extras);
        com.rennevio.ui.course.view.activity.CourseListActivity list = next(com.rennevio.ui.course.view.activity.CourseListActivity.class);

        waitForText(list, "Speaking courses");
        waitForText(list, "Describe-image class");
        tap(waitForText(list, "Read aloud"));
        waitFor("the tag's courses", () -> CourseTestSupport.findText(list.getWindow().getDecorView(), "Describe-image class") == null);
        waitForText(list, "Read-aloud bootcamp");
        assertEquals("ra", server.received("GET", "api/v1/appconfigs/intro_lessons").get(1).param("tag"));
    }

    /** "All courses" lists the groups of every type. */
    @Test
    public void allCoursesListEveryType() {
        signIn(server, "ann@example.com");
        server.seedConfig("lesson_nav", map("groups", Arrays.asList(map("title", "Three-minute lessons", "sub_title", "Short", "type", "three_minutes",
                "items", Arrays.asList(map("title", "Retell in three minutes"))))));
        AppNavigator.openCoursePage(RuntimeEnvironment.getApplication());
        waitForText(next(com.rennevio.ui.course.view.activity.CourseListActivity.class), "Retell in three minutes");
        assertEquals("all", server.received("GET", "api/v1/appconfigs/lesson_nav").get(0).param("type"));
    }

    /** My courses list the bought course; its home shows what is left and its recordings to play. */
    @Test
    public void myCourseOpensItsRecordings() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 7, "name", "Speaking bootcamp", "category", "course",
                "product_ids", Arrays.asList(70), "remain_days", 30));
        server.seed("class_recordings", map("id", 71, "paid_class_id", 7, "title", "Lesson one: read aloud"));
        server.seed("orders", map("user_uuid", ann.get("uuid"), "status", "paid", "line_items", Arrays.asList(map("id", 70))));

        AppNavigator.toMyCourses(RuntimeEnvironment.getApplication());
        MyCourseListActivity list = next(MyCourseListActivity.class);
        waitForText(list, "Learning");
        tap(waitForText(list, "Speaking bootcamp"));

        MyCourseHomeActivity home = next(MyCourseHomeActivity.class);
        waitForText(home, "30 days left");
        waitFor("the detail asked for", () -> !server.received("GET", "api/v1/paid_classes/detail").isEmpty());
        assertEquals("7", server.received("GET", "api/v1/paid_classes/detail").get(0).param("paid_class_id"));
        tap(waitForText(home, "Recordings"));
        waitFor("the recordings asked for", () -> !server.received("GET", "api/v1/paid_classes/class_recordings").isEmpty());
        waitForText(home, "Lesson one: read aloud");
        waitForText(home, "Play video");
    }

    /** A course video's comment from an English-speaking user with a community goes straight to the form, is posted and shown with today's date. */
    @Test
    public void commentOnACourseVideo() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        ann.put("community", "au");
        server.seed("class_recordings", map("id", 71, "paid_class_id", 7, "title", "Lesson one: read aloud", "free", true));
        server.seed("comments", map("commentable_type", "class_recording", "commentable_id", 71, "text", "Great lesson",
                "user_uuid", server.createUser("bo@example.com", "secret").get("uuid"), "likes", 0));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("INTENT_VIDEO_ID", 71);
        AppNavigator.toVideoPlayer(RuntimeEnvironment.getApplication(), extras);
        MyCourseDetailActivity video = next(MyCourseDetailActivity.class);
        waitForText(video, "Great lesson");

        video.findViewById(R.id.relative_layout).performClick();
        CommunityCreatActivity form = next(CommunityCreatActivity.class);
        ((EditText) form.findViewById(R.id.content_edit)).setText("Clear explanation");
        form.findViewById(R.id.submit_button).performClick();
        waitFor("the comment posted", () -> server.items("comments").size() == 2);
        assertEquals("Clear explanation", server.items("comments").get(1).get("text"));
        assertEquals("71", String.valueOf(server.items("comments").get(1).get("commentable_id")));
        View posted = waitForText(video, "Clear explanation");
        while (!(posted.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            posted = (View) posted.getParent();
        }
        View row = posted;
        waitFor("the comment dated today", () -> CourseTestSupport.findText(row, com.branelix.util.date.DateUtils.timeStampToDateStr(
                System.currentTimeMillis(), com.branelix.util.date.DateUtils.FORMAT_LONG_YYYY_MM__DD)) != null);
    }

    /** For an English user: the Me tab's "My courses" opens the tabbed list, whose first page lists the bought course. */
    @Test
    public void myCoursesFromTheMeTabInEnglish() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 7, "name", "Speaking bootcamp", "category", "course", "product_ids", Arrays.asList(70)));
        server.seed("orders", map("user_uuid", ann.get("uuid"), "status", "paid", "line_items", Arrays.asList(map("id", 70))));
        com.rennevio.ui.home.view.activity.HomeActivity_ home = org.robolectric.Robolectric.buildActivity(com.rennevio.ui.home.view.activity.HomeActivity_.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.rennevio.ui.home.view.activity.HomeActivity_.class)).setup().get();
        home.selectNavItem(R.id.item_mine);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.row_layout1).performClick();

        com.rennevio.ui.course.view.activity.MyCourseListV2Activity list = next(com.rennevio.ui.course.view.activity.MyCourseListV2Activity.class);
        waitForText(list, "Speaking bootcamp");
        assertEquals("20", server.received("GET", "api/v1/paid_classes").get(0).param("page_size"));
    }

    /** The courses tab's view built again while the tab is kept: its pages and its verify prompt are those of the new view. */
    @Test
    public void coursesTabViewBuiltAgain() {
        signIn(server, "ann@example.com");
        com.rennevio.ui.home.view.activity.HomeActivity_ home = org.robolectric.Robolectric.buildActivity(com.rennevio.ui.home.view.activity.HomeActivity_.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.rennevio.ui.home.view.activity.HomeActivity_.class)).setup().get();
        home.selectNavItem(R.id.item_course);
        androidx.fragment.app.Fragment tab = home.getCurrentFragment();
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();

        assertEquals(2, ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        com.branelix.rxbus.RxBus.getDefault().post(new com.rennevio.ui.home.entity.EmailVertifyEvent(153));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ll_verfity).getVisibility());
    }

    /** On a recording's page, the like and then the dislike are each sent for that recording. */
    @Test
    public void recordingLikeAndDislikeAreSent() {
        signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 7, "name", "Speaking bootcamp", "category", "course"));
        server.seed("class_recordings", map("id", 71, "paid_class_id", 7, "title", "Lesson one: read aloud", "free", true));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("INTENT_VIDEO_ID", 71);
        extras.putSerializable("INTENT_VIDEO_TITLE", "Lesson one: read aloud");
        AppNavigator.startVideoActivity(RuntimeEnvironment.getApplication(), extras);
        com.rennevio.ui.course.view.activity.MyCourseDetailActivity video = next(com.rennevio.ui.course.view.activity.MyCourseDetailActivity.class);
        waitFor("the recording's detail", () -> !server.received("GET", "api/v1/paid_classes/class_recordings/detail").isEmpty());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        video.findViewById(R.id.cl_like).performClick();
        waitFor("the like sent", () -> server.received("POST", "api/v1/likes").size() == 1);
        video.findViewById(R.id.cl_dislike).performClick();
        waitFor("the dislike sent", () -> server.received("POST", "api/v1/likes").size() == 2);
        assertEquals("71", server.received("POST", "api/v1/likes").get(0).param("likable_id"));
        assertEquals("like", server.received("POST", "api/v1/likes").get(0).param("action"));
        assertEquals("unlike", server.received("POST", "api/v1/likes").get(1).param("action"));
    }

    /** The Me tab's lesson schedule lists the recordings of the courses the user bought, and no others. */
    @Test
    public void lessonScheduleListsMyCoursesRecordings() {
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 11, "name", "Speaking course", "category", "course", "product_ids", Arrays.asList(110)));
        server.seed("paid_classes", map("id", 12, "name", "Reading course", "category", "course", "product_ids", Arrays.asList(120)));
        server.seed("class_recordings", map("id", 111, "paid_class_id", 11, "title", "Describe an image"));
        server.seed("class_recordings", map("id", 121, "paid_class_id", 12, "title", "Reorder paragraphs"));
        server.seed("orders", map("user_uuid", ann.get("uuid"), "status", "paid", "line_items", Arrays.asList(map("id", 110))));

        AppNavigator.toLessonSchedule(RuntimeEnvironment.getApplication());
        MyCourseRecordListActivity_ schedule = next(MyCourseRecordListActivity_.class);

        waitForText(schedule, "Lesson schedule");
        waitForText(schedule, "Describe an image");
        waitForText(schedule, "Play video");
        assertEquals(null, CourseTestSupport.findText(schedule.getWindow().getDecorView(), "Reorder paragraphs"));
        assertEquals("20", server.received("GET", "api/v1/paid_classes/class_recordings").get(0).param("page_size"));
    }

    /** The recordings tab's search finds a course's videos by a keyword. */
    @Test
    public void searchMyCourseVideos() {
        signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 8, "name", "Writing course", "category", "course"));
        server.seed("class_recordings", map("id", 81, "paid_class_id", 8, "title", "Essay structure", "free", true));
        server.seed("class_recordings", map("id", 82, "paid_class_id", 8, "title", "Summarise text", "free", true));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("COURSE_ID", 8);
        AppNavigator.openCourseDetail(RuntimeEnvironment.getApplication(), extras);
        MyCourseHomeActivity home = next(MyCourseHomeActivity.class);
        waitForText(home, "You have not bought this course");
        tap(waitForText(home, "Recordings"));
        waitForText(home, "Essay structure");
        home.findViewById(R.id.rl_search_course).performClick();

        MyCourseSearchActivity search = next(MyCourseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("Summ");
        search.findViewById(R.id.iv_search).performClick();
        waitForText(search, "Summarise text");
        assertEquals(null, CourseTestSupport.findText(search.getWindow().getDecorView(), "Essay structure"));
        assertEquals("Summ", server.received("GET", "api/v1/paid_classes/class_recordings").get(1).param("query"));
    }

    /** The empty search: a refresh before any keyword asks nothing; after a search, emptying the field and refreshing searches the last keyword again. */
    @Test
    public void emptySearchKeepsTheLastKeyword() throws Exception {
        signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 8, "name", "Writing course", "category", "course"));
        server.seed("class_recordings", map("id", 81, "paid_class_id", 8, "title", "Essay structure", "free", true));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("COURSE_ID", 8);
        com.rennevio.ui.CourseNavigator.openCourseSearch(RuntimeEnvironment.getApplication(), extras);
        MyCourseSearchActivity search = next(MyCourseSearchActivity.class);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = ((com.rennevio.databinding.ActivityMyCourseSearchBinding) CourseTestSupport.field(search, "binding")).refreshLayout;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener pulled = (com.scwang.smart.refresh.layout.listener.OnRefreshListener) CourseTestSupport.field(refresh, "mRefreshListener");

        pulled.onRefresh(refresh);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, server.received("GET", "api/v1/paid_classes/class_recordings").size());
        ((EditText) search.findViewById(R.id.et_search)).setText("Essay");
        search.findViewById(R.id.iv_search).performClick();
        waitForText(search, "Essay structure");
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        pulled.onRefresh(refresh);
        waitFor("the refresh asked", () -> server.received("GET", "api/v1/paid_classes/class_recordings").size() == 2);
        assertEquals("Essay", server.received("GET", "api/v1/paid_classes/class_recordings").get(1).param("query"));
    }

    /** The keyboard's search key, which comes with no key event, searches like the search icon. */
    @Test
    public void keyboardSearchKeySearches() {
        signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 8, "name", "Writing course", "category", "course"));
        server.seed("class_recordings", map("id", 81, "paid_class_id", 8, "title", "Essay structure", "free", true));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("COURSE_ID", 8);
        com.rennevio.ui.CourseNavigator.openCourseSearch(RuntimeEnvironment.getApplication(), extras);
        MyCourseSearchActivity search = next(MyCourseSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("Essay");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "Essay structure");
        assertEquals("Essay", server.received("GET", "api/v1/paid_classes/class_recordings").get(0).param("query"));
    }

    /** A course's products are listed and ordered; the billing stand-in answers unpaid, so the course stays locked. */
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
        waitFor("the payment's failure shown", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        waitForText(home, "You have not bought this course");
    }

    /** The unpaid course gate: of a course not bought only the free recordings play; the others offer the course. */
    @Test
    public void unboughtCourseOffersItsPaidRecordings() {
        signIn(server, "ann@example.com");
        server.seed("paid_classes", map("id", 10, "name", "Listening course", "category", "course", "product_ids", Arrays.asList(100)));
        server.seed("class_recordings", map("id", 101, "paid_class_id", 10, "title", "Free taster", "free", true));
        server.seed("class_recordings", map("id", 102, "paid_class_id", 10, "title", "Full lesson"));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("COURSE_ID", 10);
        AppNavigator.openCourseDetail(RuntimeEnvironment.getApplication(), extras);
        MyCourseHomeActivity home = next(MyCourseHomeActivity.class);
        tap(waitForText(home, "Recordings"));

        android.view.View free = waitForText(home, "Free taster");
        android.view.View paid = waitForText(home, "Full lesson");
        assertEquals("Play video", ((android.widget.TextView) ((android.view.View) free.getParent()).findViewById(R.id.tv_play)).getText().toString());
        assertEquals("Buy course", ((android.widget.TextView) ((android.view.View) paid.getParent()).findViewById(R.id.tv_play)).getText().toString());
    }
}
