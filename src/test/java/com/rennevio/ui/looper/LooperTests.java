package com.rennevio.ui.looper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.utils.language.AppLanguageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the MP3, loop and stream tests share: a signed-in user, seeded questions, screens started as the app starts them. */
final class LooperTests {

    private LooperTests() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A signed-in user, as the login screen leaves it in the preferences; VIP when asked. */
    static Map<String, Object> signIn(StubServer server, boolean vip) {
        server.createUser("learner@example.com", "secret1");
        if (vip) {
            server.setVip("learner@example.com", 30);
        }
        Map<String, Object> session = server.issueToken(server.user("learner@example.com"), "android");
        session.put("isLogin", true);
        Map<String, Object> config = new HashMap<>();
        config.put("exam_type", "pte_a");
        session.put("config", config);
        Map<String, String> saved = new HashMap<>();
        saved.put("user_key", new Gson().toJson(session));
        Utils.context = app();
        AppLanguageUtils.setLocale(app(), "en");
        SPUtils.saveDatas(app(), "user_file", Context.MODE_PRIVATE, saved);
        return session;
    }

    /** A question of a type with its text and one recording, as the practice stand-in holds them. */
    static Map<String, Object> question(StubServer server, String model, String text) {
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("model", model);
        question.put("text", text);
        question.put("original_text", text);
        question.put("title", text);
        question.put("name_without_num", text);
        question.put("pte_short_name", model.toUpperCase());
        List<Object> urls = new ArrayList<>();
        Map<String, Object> url = new LinkedHashMap<>();
        url.put("accent_name", "english_american");
        url.put("url", server.url() + "audio/" + model + "/" + text.length() + ".mp3");
        url.put("tag", "english_american");
        urls.add(url);
        question.put("audio_urls", urls);
        return PracticeEndpoints.seedQuestion(server, question);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app asked to start last, created and shown. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen created and shown from the intent another screen started it with. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen started from an activity, as its intent. */
    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps a view as a finger would: its window is laid out at the screen's size first, and the view must then have a
     * size and lie on the screen.
     */
    static void tapOnScreen(View view) {
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        View window = view.getRootView();
        view.requestLayout();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen: " + shown);
        }
        view.performClick();
    }

    /** The row at a position of a list, laid out as on a tall screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return holder.itemView;
    }

    /** The first list shown under a view (the screen's main list). */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under a view. */
    static List<String> texts(View view) {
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
