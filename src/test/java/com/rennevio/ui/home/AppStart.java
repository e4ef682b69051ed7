package com.rennevio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.view.HomeView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.home.presenter.HomePresenter;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.login.view.activity.StartPageActivity;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.base.UserInfo;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The app's start as a user makes it, for the tests of the start and the home screen: the launcher,
 * its agreement dialog, and the screens it opens; a signed-in session stored as login stores it; and
 * the app setup loaded as home loads it (for the tests of jobs that upload: its sum_hash gives the key pair).
 */
public final class AppStart {
    private AppStart() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and lets its first message (the agreement or home) run. */
    static StartPageActivity launch() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        idle();
        return start;
    }

    static ToastDialogV2 dialog() {
        ToastDialogV2 dialog = (ToastDialogV2) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** First run: the agreement is answered "agree", and home opens from the start page. */
    static HomeActivity_ agreeAndOpenHome() {
        StartPageActivity start = launch();
        dialog().findViewById(R.id.btn_main).performClick();
        return next(start, HomeActivity_.class);
    }

    /** Builds the activity the given one started last, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** A user of the server, signed in as the login screen leaves it: the session in "user_file". */
    static Map<String, Object> signIn(StubServer server, String email) {
        Map<String, Object> user = server.createUser(email, "secret1");
        Gson gson = new Gson();
        UserInfo info = gson.fromJson(gson.toJson(server.signIn(email, "secret1", "android")), UserInfo.class);
        info.setLogin(true);
        Map<String, String> file = new HashMap<>();
        file.put("user_key", gson.toJson(info));
        com.branelix.util.sp.SPUtils.saveDatas(app(), "user_file", 0, file);
        return user;
    }

    /**
     * Loads the server's app setup as home does (HomePresenter.loadAppInfo), the key pair of an
     * earlier load cleared first, and waits until the key pair it gives is kept.
     */
    public static void loadSetup() {
        ApeApplication.userToken = null;
        ApeApplication.userId = null;
        new HomePresenter(app(), (HomeView) Proxy.newProxyInstance(AppStart.class.getClassLoader(),
                new Class<?>[]{HomeView.class}, (proxy, method, args) -> null)).loadAppInfo();
        await(() -> ApeApplication.userId != null);
        assertNotNull("the app setup gave no key pair", ApeApplication.userId);
    }

    /** A user's tap: the control is on the screen with a size (once the server's answers are in), then tapped. */
    static void tap(android.view.View control) {
        await(() -> control.isShown() && control.getHeight() > 0);
        org.junit.Assert.assertTrue("not shown with a size", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's answers reach the screen (they come back on the main thread). */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
