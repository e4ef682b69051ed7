package com.rennevio.ui.practice;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.home.AppStart;
import com.rennevio.utils.language.AppLanguageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the practice tests share: a signed-in user, waiting, the next screen, the views shown. */
public final class PracticeTestSupport {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private PracticeTestSupport() {
    }

    /**
     * Signs a user in as the login screen leaves it: the session the stand-in issued, marked logged in; then the app
     * setup loaded as home loads it (its key pair signs the uploads). The app's
     * event bus starts afresh: screens of earlier tests in this process are never destroyed and would still hear
     * (and act on) the events this test's screens post.
     */
    public static Map<String, Object> signIn(StubServer server, String email) {
        try {
            Field bus = com.branelix.rxbus.RxBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        AppLanguageUtils.setLocale(app, "en");
        server.createUser(email, "secret");
        Map<String, Object> user = new LinkedHashMap<>(server.signIn(email, "secret", "android"));
        user.put("isLogin", true);
        SPUtils.saveUserInfo(app, new Gson().toJson(user));
        app.getSharedPreferences("app_info", 0).edit().putString("user_key", "{}").commit();
        AppStart.loadSetup();
        return server.user(email);
    }

    /** A word with a UK pronunciation served by the stand-in, one meaning and one example. */
    public static Map<String, Object> seedWord(StubServer server, String word) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("word", word);
        item.put("prons", Arrays.asList(map("dialect", "UK", "sym", "/" + word + "/", "sound", server.url() + "files/" + word + ".mp3")));
        item.put("means", Arrays.asList(map("m", "n. " + word)));
        item.put("egs", Arrays.asList(map("e", "An " + word + " a day.")));
        return server.seed("words", item);
    }

    public static Map<String, Object> seedSet(StubServer server, String name, Map<?, ?>... words) {
        List<Object> ids = new ArrayList<>();
        for (Map<?, ?> word : words) {
            ids.add(word.get("id"));
        }
        Map<String, Object> set = map("name", name, "description", name + " words", "icon", "", "color", "#3366CC");
        set.put("word_ids", ids);
        return server.seed("word_sets", set);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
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
    }

    /** Starts the screen the app's navigation asked for last, and checks it is the expected one. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens next() opened, so none of their windows lays out during the next test. */
    public static void closeScreens() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** A screen's private field (its binding, presenter, ...). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Lays the list out and waits until it shows a row holding the text; clicks that row's view with it. */
    public static View clickText(View root, String text) {
        View view = shown(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        return view;
    }

    /** Lays the screen out until it shows the text; the view showing it. */
    public static TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        try {
        waitFor("\"" + text + "\" shown", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            found[0] = findText(root, text);
            return found[0] != null;
        });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " among " + texts(root), e);
        }
        return found[0];
    }

    /** The clickable span of a text view's text that covers the given word. */
    public static android.text.style.ClickableSpan span(TextView view, String word) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            if (word.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                return span;
            }
        }
        throw new AssertionError("no \"" + word + "\" in " + text);
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** The texts a view shows (for failure messages). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
