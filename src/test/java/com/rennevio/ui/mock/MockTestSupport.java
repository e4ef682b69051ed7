package com.rennevio.ui.mock;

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
import com.rennevio.utils.language.AppLanguageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the mock tests share: a signed-in user with the app's start done (app info stored, English),
 * a paper seeded on the server stand-in, and ways to wait for answers and find what is shown.
 */
final class MockTestSupport {
    private MockTestSupport() {
    }

    /** Signs the user in as the login screen leaves it: user info with the session fields. */
    static Map<String, Object> signIn(StubServer server, String email, boolean vip) {
        Application app = RuntimeEnvironment.getApplication();
        AppLanguageUtils.setLocale(app, "en");
        server.createUser(email, "secret");
        if (vip) {
            server.setVip(email, 30);
        }
        Map<String, Object> user = server.signIn(email, "secret", "android");
        SPUtils.saveUserInfo(app, new Gson().toJson(user));
        app.getSharedPreferences("app_info", 0).edit().putString("user_key", "{}").commit();
        return user;
    }

    /** A finished attempt of paper 7 with both answers handed in, as the exam screen leaves it. */
    static long finishedRecord(StubServer server, String email) {
        Map<String, Object> record = server.seed("mock_exam_records", "{\"mock_exam_id\":7,\"mock_exam_title\":\"Mock Test 1\","
                + "\"category\":\"mock_exam\",\"status\":\"finished\",\"scoring_status\":\"unscored\",\"latest_task_id\":103,\"last_submission_at\":1700000000}");
        record.put("user_uuid", server.user(email).get("uuid"));
        long id = ((Number) record.get("id")).longValue();
        server.seed("mock_exam_submissions", "{\"mock_exam_record_id\":" + id + ",\"mock_exam_task_id\":102,\"model_id\":201,"
                + "\"model\":\"swts\",\"text\":\"Reading helps.\",\"total_timetaken\":61,\"created_at\":1700000000}");
        server.seed("mock_exam_submissions", "{\"mock_exam_record_id\":" + id + ",\"mock_exam_task_id\":103,\"model_id\":202,"
                + "\"model\":\"wfds\",\"text\":\"the library opens at ten\",\"total_timetaken\":20,\"created_at\":1700000000}");
        return id;
    }

    /**
     * A paper of category mock_exam: instructions, then a summarize-written-text item with a
     * ten-minute group and a write-from-dictation item in a group of its own, durations in seconds.
     */
    static Map<String, Object> seedExam(StubServer server, long id, String title, int secondGroupDuration) {
        String q1 = "{\"id\":201,\"model_class\":\"swts\",\"name\":\"SWT #1\",\"text\":\"Summarize the passage in one sentence.\",\"pte_short_name\":\"SWT\",\"answer_in_text\":\"\"}";
        String q2 = "{\"id\":202,\"model_class\":\"wfds\",\"name\":\"WFD #1\",\"text\":\"Type the sentence you hear.\",\"pte_short_name\":\"WFD\",\"answer_in_text\":\"the library opens at nine\"}";
        return seedExam(server, id, title, secondGroupDuration, "swts", q1, q2);
    }

    /** The same paper with another first item (of the model given) and another dictation item. */
    static Map<String, Object> seedExam(StubServer server, long id, String title, int secondGroupDuration, String firstModel, String q1, String q2) {
        String exam = "{\"id\":" + id + ",\"title\":\"" + title + "\",\"category\":\"mock_exam\",\"exam_type\":\"pte_a\","
                + "\"permission\":\"all_user\",\"selected\":true,\"mock_exam_specification\":[{\"mock_exam_part_id\":1,"
                + "\"mock_exam_part_title\":\"Part 1\",\"mock_exam_groups\":["
                + group(11, 0, task(101, "mock_exam_custom_contents", false, "{\"id\":1,\"content\":\"Answer every question before the time runs out.\"}"))
                + "," + group(12, 600, task(102, firstModel, true, q1))
                + "," + group(13, secondGroupDuration, task(103, "wfds", true, q2)) + "]}]}";
        return server.seed("mock_exams", exam);
    }

    private static String group(int id, int duration, String task) {
        return "{\"mock_exam_group_id\":" + id + ",\"mock_exam_group_title\":\"Group " + id + "\",\"duration\":" + duration
                + ",\"force_config\":{\"end_of_recording\":false,\"three_seconds_blank\":false,\"timesup\":true},"
                + "\"mock_exam_tasks\":[" + task + "]}";
    }

    private static String task(int id, String model, boolean submit, String data) {
        return "{\"mock_exam_task_id\":" + id + ",\"model\":\"" + model + "\",\"need_submission\":" + submit
                + ",\"item\":{\"data\":[" + data + "]}}";
    }

    /** Runs the main looper until the condition holds (the answers come back from another thread). */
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

    /** The next screen the app starts from this activity (or from the application), once it does. */
    static Intent nextStarted(Activity from) {
        org.robolectric.shadows.ShadowActivity activity = from == null ? null : shadowOf(from);
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor("a screen to start", () -> (activity == null ? app.peekNextStartedActivity()
                : activity.peekNextStartedActivity()) != null);
        Intent intent = activity == null ? app.getNextStartedActivity() : activity.getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) {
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

    static TextView waitForText(Activity activity, String text) {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    static TextView waitForText(View in, String text) {
        TextView[] found = new TextView[1];
        waitFor("\"" + text + "\"", () -> (found[0] = findText(in, text)) != null);
        return found[0];
    }

    /** The view with the id in the newest window the app added (a popup or dialog), or null. */
    static View inNewestWindow(int id) {
        java.util.List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = views.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps a view as a finger would: its window is laid out at the screen's size first, and the view must then have a
     * size and lie on the screen.
     */
    static void tapOnScreen(View view) {
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen: " + shown);
        }
        view.performClick();
    }

    /** Taps the list row showing the text (the row of the RecyclerView that holds it). */
    static void tapRow(Activity activity, String text) {
        rowOf(waitForText(activity, text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Runs a step that ends by starting another screen and gives that screen's class name. */
    static String screenStartedBy(Activity from, Runnable step) {
        step.run();
        return nextStarted(from).getComponent().getClassName();
    }
}
