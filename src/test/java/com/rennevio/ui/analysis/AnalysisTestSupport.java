package com.rennevio.ui.analysis;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.stub.server.StubServer;
import com.rennevio.utils.language.AppLanguageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the learning-centre tests share: a signed-in user, waiting for answers, finding what is shown. */
final class AnalysisTestSupport {
    private AnalysisTestSupport() {
    }

    static Map<String, Object> signIn(StubServer server, String email, boolean vip) {
        Application app = RuntimeEnvironment.getApplication();
        AppLanguageUtils.setLocale(app, "en");
        server.createUser(email, "secret");
        if (vip) {
            server.setVip(email, 30);
        }
        Map<String, Object> user = server.signIn(email, "secret", "android");
        user.put("isLogin", true);
        SPUtils.saveUserInfo(app, new Gson().toJson(user));
        app.getSharedPreferences("app_info", 0).edit().putString("user_key", "{}").commit();
        return user;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    static Intent nextStarted(Activity from) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor("a screen to start", () -> (from == null ? app.peekNextStartedActivity()
                : shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = from == null ? app.getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under the view, for failure messages. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static TextView waitForText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        try {
            waitFor("\"" + text + "\"", () -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(activity.getWindow().getDecorView()));
        }
        return found[0];
    }

    /** The root of the newest window the app added (a popup), or null. */
    static View newestWindow() {
        java.util.List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class))).getViews();
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    /** The class name of the screen a step starts, also while that screen is not in this build (refused by name). */
    static String screenStartedBy(Activity from, Runnable step) {
        String refused = "Screen not in this build: ";
        try {
            step.run();
        } catch (IllegalStateException e) {
            if (e.getMessage() != null && e.getMessage().startsWith(refused)) {
                return e.getMessage().substring(refused.length());
            }
            throw e;
        }
        return nextStarted(from).getComponent().getClassName();
    }
}
