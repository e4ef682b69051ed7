package com.rennevio.ui.home;

import static com.rennevio.ui.home.AppStart.app;
import static com.rennevio.ui.home.AppStart.await;
import static com.rennevio.ui.home.AppStart.dialog;
import static com.rennevio.ui.home.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.HomeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.course.view.fragment.CourseMainFragment;
import com.rennevio.ui.home.view.activity.BlackModeActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.home.view.fragment.HomeFragment;
import com.rennevio.ui.home.view.fragment.HomeMeFragment;
import com.rennevio.ui.login.view.activity.NullActivity;
import com.rennevio.ui.login.view.activity.StartPageActivity;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.util.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs of the start and the home screen, each from the launcher, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Map<String, Object> item(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The agreement on first launch, then home with its three tabs. */
    @Test
    public void firstLaunchAgreesAndShowsHomeWithItsThreeTabs() {
        StartPageActivity start = AppStart.launch();
        assertEquals(app().getString(R.string.tv_first_message), text(dialog(), R.id.tv_content));
        dialog().findViewById(R.id.btn_main).performClick();
        assertFalse(SPUtils.getDatas(app(), "other_file", 0, "first_pup").isEmpty());

        HomeActivity_ home = AppStart.next(start, HomeActivity_.class);
        assertTrue(home.getCurrentFragment() instanceof HomeFragment);
        home.selectNavItem(R.id.item_course);
        assertTrue(home.getCurrentFragment() instanceof CourseMainFragment);
        // signed out, the course tab has its one "Learn" page
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.getCurrentFragment().getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        home.selectNavItem(R.id.item_mine);
        assertTrue(home.getCurrentFragment() instanceof HomeMeFragment);
        assertEquals(app().getString(R.string.tv_click_to_login), text(home, R.id.tv_name));

        // the next launch goes straight home, with no agreement
        StartPageActivity again = AppStart.launch();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(HomeActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard shows what the server holds for the user; a tool tile opens its screen. */
    @Test
    public void dashboardShowsTheUsersStatsAndPredictionsAndToolsOpenTheirScreens() {
        Map<String, Object> user = AppStart.signIn(server, "ada@example.com");
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        for (String day : Arrays.asList(today.toString(), today.toString(), today.toString(), today.minusDays(1).toString())) {
            server.seed("study_records", item("user_uuid", user.get("uuid"), "date", day));
        }
        server.seed("goals", item("user_uuid", user.get("uuid"), "exam_date", today.plusDays(30).toString(), "total_score", 65));
        server.seed("questions", item("model", "read_alouds", "tags", Arrays.asList("prediction", "new")));
        server.seed("questions", item("model", "repeat_sentences", "tags", Arrays.asList("prediction")));

        HomeActivity_ home = AppStart.agreeAndOpenHome();
        await(() -> "4".equals(text(home, R.id.tv_all_times)));
        assertEquals("3", text(home, R.id.tv_times_today));
        assertEquals("2", text(home, R.id.tv_keep_days));
        assertEquals("距离考试还有30天", text(home, R.id.tv_left_days));
        await(() -> "2".equals(text(home, R.id.tv_hot_times)));
        assertEquals("1", text(home, R.id.tv_new_times));
        // not VIP: the accuracy card asks for VIP, as the server says
        await(() -> app().getString(R.string.tv_buy_vip_to_see_acc).equals(text(home, R.id.tv_target_des)));
        assertEquals("65", text(home, R.id.tv_target_score));

        RecyclerView tools = home.findViewById(R.id.rvs_tool);
        tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tool).performClick();
        assertEquals("com.rennevio.ui.mock.view.activity.MockCategoryActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** English from the language switch restarts into home through NullActivity, 中文 from the Me tab back into Chinese; dark mode opens its page. */
    @Test
    public void languageSwitchRestartsHomeInEnglishAndDarkModeOpensItsPage() {
        HomeActivity_ home = AppStart.agreeAndOpenHome();
        AppStart.tap(home.findViewById(R.id.ll_language));
        PopupWindow languages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        languages.getContentView().findViewById(R.id.btn_english).performClick();
        assertEquals("en", AppLanguageUtils.getLocale(app()));
        NullActivity restart = AppStart.next(home, NullActivity.class);
        HomeActivity_ reopened = AppStart.next(restart, HomeActivity_.class);
        assertEquals("en", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());

        reopened.selectNavItem(R.id.item_mine);
        AppStart.tap(reopened.findViewById(R.id.rl_language));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_chinese).performClick();
        HomeActivity_ chinese = AppStart.next(AppStart.next(reopened, NullActivity.class), HomeActivity_.class);
        chinese.selectNavItem(R.id.item_mine);
        assertEquals("联系我们", text(chinese, R.id.tv_call_us));
        chinese.findViewById(R.id.rl_dark).performClick();
        assertEquals(BlackModeActivity.class.getName(), shadowOf(chinese).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The "Me" tab shows the user on its first visit, and the badge the unread messages home
     * asked for; clearing the cache deletes the downloads; logout signs out.
     */
    @Test
    public void meTabShowsTheUserClearsTheCacheAndLogsOut() throws Exception {
        Map<String, Object> ada = AppStart.signIn(server, "ada@example.com");
        server.seed("notifications", item("user_uuid", ada.get("uuid"), "category", "system", "unread", true));
        HomeActivity_ home = AppStart.agreeAndOpenHome();
        Thread.sleep(250); // a user looks at home before tapping Me (the tab drops a resume within 200 ms of the last)
        home.selectNavItem(R.id.item_mine);
        await(() -> "ada".equals(text(home, R.id.tv_name)));
        assertEquals("ada", text(home, R.id.tv_name));
        android.widget.TextView badge = home.getCurrentFragment().getView().findViewById(R.id.tv_unread);
        await(() -> "1".contentEquals(badge.getText()));
        assertEquals("1", badge.getText().toString());
        // drawn: wholly inside what the header shows, not in its clipped padding
        android.graphics.Rect seen = new android.graphics.Rect();
        await(() -> badge.getGlobalVisibleRect(seen) && seen.width() == badge.getWidth());
        assertTrue(badge.getWidth() > 0 && badge.getGlobalVisibleRect(seen) && seen.width() == badge.getWidth() && seen.height() == badge.getHeight());

        java.io.File download = new java.io.File(com.branelix.api.ApiEndpoints.getExternalDirPath(app(), "downLoads"), "q1.mp3");
        assertTrue(download.createNewFile());
        home.findViewById(R.id.tv_clear).performClick();
        dialog().findViewById(R.id.btn_main).performClick();
        assertFalse(download.exists());

        String token = SPUtils.getUserInfo(app()).getToken();
        home.findViewById(R.id.btn_logout).performClick();
        dialog().findViewById(R.id.btn_secondary).performClick();
        await(() -> SPUtils.getUserInfo(app()) == null);
        assertNull(SPUtils.getUserInfo(app()));
        assertEquals(1, server.received("POST", "api/v1/users/authed/logout").size());
        assertNull(server.userForToken(token));
        assertEquals(app().getString(R.string.tv_click_to_login), text(home, R.id.tv_name));
    }

    /** The home popup and the vouchers of the app setup. */
    @Test
    public void homeShowsTheSetupsPopupAndVouchers() {
        Map<String, Object> setup = item(
                "cs_info", item("wechat_id", "exam_help"),
                "aliyun_config", item("bucket", "uploads"),
                "comment", item("tags", item()),
                "home_popup_settings", item("show_popup", true, "nameid", "spring", "img_url", "", "item_type", "web", "web_url", "https://example.org/spring"),
                "voucher_info", item("title", "Two vouchers for you", "products",
                        Arrays.asList(item("title", "VIP month", "price", "9.9", "img_url", "", "app_url", "https://example.org/v1"))));
        HomeEndpoints.seedSetup(server, setup);
        HomeActivity_ home = AppStart.agreeAndOpenHome();
        await(() -> home.findViewById(R.id.rl_ukvi).getVisibility() == View.VISIBLE);
        assertEquals("Two vouchers for you", text(home, R.id.tv_ukvi));
        PopupWindow ad = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(ad);
        assertTrue(ad.isShowing());

        ad.dismiss();
        home.findViewById(R.id.rl_ukvi).performClick();
        PopupWindow vouchers = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(vouchers != ad && vouchers.isShowing());
        List<?> shown = Arrays.asList(((RecyclerView) findRecycler(vouchers.getContentView())).getAdapter().getItemCount());
        assertEquals(Arrays.asList(1), shown);
    }

    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
