package com.rennevio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.databinding.LoginActivityBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.utils.language.AppLanguageUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: a signed-in user, waiting for the stand-in's answers, the next screen. */
final class AccountTestSupport {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private AccountTestSupport() {
    }

    /** A user of the stand-in (with the given fields, name then value), saved as the login screen leaves a session (English). */
    static Map<String, Object> signIn(StubServer server, String email, String password, Object... fields) {
        Application app = english();
        Map<String, Object> user = server.createUser(email, password);
        for (int i = 0; i < fields.length; i += 2) {
            user.put((String) fields[i], fields[i + 1]);
        }
        UserInfo session = new Gson().fromJson(new Gson().toJson(server.signIn(email, password, "android")), UserInfo.class);
        session.setLogin(true); // as the login screen marks it
        SPUtils.saveUserInfo(app, new Gson().toJson(session));
        return user;
    }

    /**
     * The app in English, as the tests read its texts, started as a fresh app (the homes earlier tests
     * left open still listen on the event bus: a login's SetupEvent would have them reload the setup).
     */
    static Application english() {
        com.rennevio.ui.word.WordTestSupport.freshApp();
        Application app = RuntimeEnvironment.getApplication();
        AppLanguageUtils.setLocale(app, "en");
        return app;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps again past the screen's one-second guard against repeated taps (its last tap forgotten). */
    static void tapLater(Activity screen, View button) {
        try {
            Field last = screen.getClass().getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(screen, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    /** Starts the screen the app's navigation asked for last, and checks it is the expected one. */
    static <T extends Activity> T next(Class<T> screen) {
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), screen);
    }

    /** Starts the screen an intent of the app names (one started for a result, say). */
    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** What the caller starts for a result to the given screen (waiting for it), skipping what it started before. */
    static ShadowActivity.IntentForResult startedForResult(Activity caller, Class<?> screen) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(screen.getSimpleName(), () -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(started.intent.getComponent().getClassName())) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Brings a screen back to the front, as when the screen it started closes (it resumes). */
    static void returnTo(Activity screen) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == screen) {
                controller.pause().resume();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(screen + " was not started by the test");
    }

    /** A user of the stand-in, logged in through the app's login screen. */
    static Map<String, Object> logIn(StubServer server, String email, String password) {
        english();
        server.createUser(email, password);
        AppNavigator.toLogin(RuntimeEnvironment.getApplication(), null);
        LoginActivity login = next(LoginActivity.class);
        LoginActivityBinding views = binding(login);
        views.phoneInput.setText(email);
        views.passwordInput.setText(password);
        views.agreeCheckBox.setChecked(true);
        views.loginButton.performClick();
        waitFor("the login screen to close", login::isFinishing);
        return server.user(email);
    }

    /** Destroys the screens a test started, so their bus subscriptions end with the test. */
    static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** The screen's own data binding (its private "binding" field). */
    @SuppressWarnings("unchecked")
    static <B> B binding(Activity activity) {
        try {
            Field field = activity.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            return (B) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a control as a finger reaches it: laid out in its window with a size, scrolled onto the screen where it sits lower. */
    static void tapOnScreen(View control) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(name + " is off the screen", control.isShown() && control.getGlobalVisibleRect(shown) && shown.height() > 0);
        control.performClick();
    }

    static void clickRow(RecyclerView list, int position) {
        clickRow(list, position, View.NO_ID);
    }

    /** Taps a row of a list (or the view of that row with the given id, where the adapter listens). */
    static void clickRow(RecyclerView list, int position, int viewId) {
        waitFor("row " + position, () -> layOut(list, position) != null);
        View row = layOut(list, position).itemView;
        (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
    }

    private static RecyclerView.ViewHolder layOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A code of the same length that isn't the one sent. */
    static String wrong(String code) {
        StringBuilder other = new StringBuilder();
        for (char c : code.toCharArray()) {
            other.append((char) ('0' + (c - '0' + 1) % 10));
        }
        return other.toString();
    }
}
