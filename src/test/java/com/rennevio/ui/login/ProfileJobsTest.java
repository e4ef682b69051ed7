package com.rennevio.ui.login;

import static com.rennevio.ui.login.AccountTestSupport.binding;
import static com.rennevio.ui.login.AccountTestSupport.clickRow;
import static com.rennevio.ui.login.AccountTestSupport.logIn;
import static com.rennevio.ui.login.AccountTestSupport.next;
import static com.rennevio.ui.login.AccountTestSupport.returnTo;
import static com.rennevio.ui.login.AccountTestSupport.start;
import static com.rennevio.ui.login.AccountTestSupport.startedForResult;
import static com.rennevio.ui.login.AccountTestSupport.tapLater;
import static com.rennevio.ui.login.AccountTestSupport.tapOnScreen;
import static com.rennevio.ui.login.AccountTestSupport.waitFor;
import static com.rennevio.ui.login.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.branelix.util.sp.SPUtils;
import com.rennevio.R;
import com.rennevio.databinding.ChangeInfoActivityBinding;
import com.rennevio.databinding.CommunityCreatActivityBinding;
import com.rennevio.databinding.CommunityListActivityBinding;
import com.rennevio.databinding.LoginActivityBinding;
import com.rennevio.databinding.ProblemActivityBinding;
import com.rennevio.databinding.TimeZoneListBinding;
import com.rennevio.databinding.UserInfoActivityBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.home.AppStart;
import com.rennevio.ui.home.view.activity.ChangeInfoActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.home.view.activity.ProblemActivity;
import com.rennevio.ui.home.view.activity.TimeZoneListActivity;
import com.rennevio.ui.home.view.activity.UserInfoActivity;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.ui.practice.view.activity.CommunityListActivity;
import com.rennevio.weight.ToastDialogV2;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The jobs of the login screen and the profile screens it leads to, through the app's navigation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = AccountTestSupport.english();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void logInWithEmailAndPassword() {
        logIn(server, "al@example.com", "secret1");
        assertEquals(1, server.received("POST", "api/v1/users/registration/sign_in").size());
        assertEquals("al@example.com", SPUtils.getUserInfo(app).getEmail());
    }

    @Test
    public void weChatLoginSaysTheClientIsMissing() {
        AppNavigator.toLogin(app, null);
        LoginActivity login = next(LoginActivity.class);
        LoginActivityBinding views = binding(login);
        views.agreeCheckBox.setChecked(true);
        views.formLayout.performClick();

        waitForToast(app.getString(R.string.tv_have_no_wechat));
        assertFalse(login.isFinishing());
        assertTrue(server.received("POST", "api/v1/users/registration/wx_sign_in_simple").isEmpty());
    }

    @Test
    public void editTheProfileNicknameCommunityAndTimeZone() {
        Map<String, Object> community = new LinkedHashMap<>();
        community.put("code", "au");
        community.put("name", "Australia");
        server.seed("communities", community);
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("name", "Sydney");
        zone.put("value", "Australia/Sydney");
        zone.put("offset", "+10:00");
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("name", "Oceania");
        area.put("zones", Arrays.asList(zone));
        server.seed("timezones", area);
        Map<String, Object> user = logIn(server, "di@example.com", "secret1");
        UserInfoActivity profile = openProfile();
        UserInfoActivityBinding rows = binding(profile);

        tapOnScreen(rows.phoneLayout);
        ChangeInfoActivity change = next(ChangeInfoActivity.class);
        ChangeInfoActivityBinding edit = binding(change);
        edit.nameEdit.setText("Dee");
        edit.header.layoutAction.performClick();
        waitFor("the nickname", () -> "Dee".equals(user.get("nickname")));
        waitFor("the edit screen to close", change::isFinishing);
        returnTo(profile);

        // the community row's label is a plain word, not a format string shown raw
        assertFalse(rows.birthdayText.getText().toString().contains("%"));
        tapOnScreen(rows.birthdayLayout);
        ShadowActivity.IntentForResult picker = startedForResult(profile, CommunityListActivity.class);
        CommunityListActivity communities = start(picker.intent, CommunityListActivity.class);
        CommunityListActivityBinding list = binding(communities);
        clickRow(list.communityList, 0);
        returnTo(profile);
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(communities).getResultIntent());
        waitFor("the community", () -> "Australia".equals(rows.genderText.getText().toString()));
        assertTrue(String.valueOf(user.get("community")).contains("au"));

        tapOnScreen(rows.examTypeLayout);
        TimeZoneListActivity zones = next(TimeZoneListActivity.class);
        TimeZoneListBinding zoneList = binding(zones);
        clickRow(zoneList.rvZones, 0, R.id.tv_area);
        clickRow(zoneList.rvZones, 0);
        waitFor("the time zone screen to close", zones::isFinishing);
        assertEquals("Australia/Sydney", SPUtils.getUserInfo(app).getTimezone().getValue());
        assertEquals("Dee", SPUtils.getUserInfo(app).getNickname());
        assertTrue(String.valueOf(user.get("timezone")).contains("Australia/Sydney"));
    }

    @Test
    public void changeTheAvatar() throws Exception {
        Map<String, Object> user = logIn(server, "hal@example.com", "secret1");
        AppStart.loadSetup();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        UserInfoActivity profile = openProfile();
        UserInfoActivityBinding rows = binding(profile);

        tapOnScreen(rows.levelView);
        ChangeInfoActivity change = next(ChangeInfoActivity.class);
        ChangeInfoActivityBinding edit = binding(change);
        // the picker takes a tap within 600 ms of the clock's start (elapsedRealtime) for a double tap
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L); // kept from an earlier test's picker, while each test's clock starts again
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        edit.textView.performClick();
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));

        waitFor("the avatar", () -> user.get("image_url") != null);
        // the address the app builds on the sign-in's storage endpoint, whose host serves the file at its path
        String url = String.valueOf(user.get("image_url"));
        assertTrue(url, url.startsWith("https://" + server.storageEndpoint() + "/avatars/"));
        assertEquals(4, server.file(java.net.URI.create(url).getPath()).length);
        // fetched as Glide fetches it: HttpURLConnection, over https
        assertArrayEquals(Files.readAllBytes(picked.toPath()), new java.net.URL(url).openConnection().getInputStream().readAllBytes());
        waitFor("the edit screen to close", change::isFinishing);
        // the saved profile keeps the uploaded address, not the picked file's path
        assertEquals(url, SPUtils.getUserInfo(app).getImage_url());
    }

    @Test
    public void switchTheExamTypeToPteCore() {
        Map<String, Object> user = logIn(server, "ed@example.com", "secret1");
        UserInfoActivity profile = openProfile();
        UserInfoActivityBinding rows = binding(profile);

        tapOnScreen(rows.gradeLayout);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        android.view.View core = popup.getContentView().findViewById(R.id.text_type_single);
        tapOnScreen(core);
        assertTrue("a finger's height", core.getHeight() >= 48 * app.getResources().getDisplayMetrics().density);

        waitFor("the exam type", () -> String.valueOf(user.get("config")).contains("pte_core"));
        waitFor("the label", () -> app.getString(R.string.tv_pte_core).equals(rows.qqText.getText().toString()));
        assertEquals("pte_core", SPUtils.getUserInfo(app).getConfig().getExam_type());
    }

    @Test
    public void loginRefusesAWrongPasswordAndStays() {
        server.createUser("al@example.com", "secret1");
        AppNavigator.toLogin(app, null);
        LoginActivity login = next(LoginActivity.class);
        LoginActivityBinding views = binding(login);
        views.phoneInput.setText("al@example.com");
        views.passwordInput.setText("wrong-pass");
        views.agreeCheckBox.setChecked(true);
        views.loginButton.performClick();

        waitForToast("Incorrect email or password");
        assertFalse(login.isFinishing());
        assertNull(SPUtils.getUserInfo(app));
    }

    @Test
    public void readTheFaqAndSendFeedback() {
        server.seedConfig("faq_nav", "{\"groups\":[{\"title\":\"Accounts\",\"items\":[]}]}");
        logIn(server, "gus@example.com", "secret1");
        HomeActivity_ home = start(new Intent(app, HomeActivity_.class), HomeActivity_.class);
        home.selectNavItem(R.id.item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.row_layout4).performClick();
        ProblemActivity help = next(ProblemActivity.class);
        ProblemActivityBinding views = binding(help);
        waitFor("the FAQ", () -> views.contentList.getAdapter() != null && views.contentList.getAdapter().getItemCount() == 1);

        views.statusText.performClick();
        CommunityCreatActivity form = next(CommunityCreatActivity.class);
        CommunityCreatActivityBinding input = binding(form);
        input.contentEdit.setText("The timer stops early");
        tapLater(form, input.submitButton);

        waitFor("the feedback", () -> !server.items("feedbacks").isEmpty());
        assertEquals("The timer stops early", server.items("feedbacks").get(0).get("content"));
        // stored before it answers: the request's loading dialog is the latest until the answer arrives
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() instanceof ToastDialogV2 && ShadowDialog.getLatestDialog().isShowing());
    }

    private UserInfoActivity openProfile() {
        AppNavigator.toAccountPage(app);
        return next(UserInfoActivity.class);
    }
}
