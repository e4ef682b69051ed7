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

    /** The class name of the screen a step starts. */
    static String screenStartedBy(Activity from, Runnable step) {
        step.run();
        return nextStarted(from).getComponent().getClassName();
    }

    /**
     * A signed-in user (with the exam type the sign-in hands over, and the upload key pair the app setup gives) records an
     * official report from the centre's add card: photo, date and scores, up to its skills profile.
     */
    static com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity reportUpToSkillsProfile(StubServer server,
            String email, byte[] bytes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Map<String, Object> user = signIn(server, email, false);
        // what the sign-in hands over: the exam the user takes
        user.put("config", java.util.Collections.singletonMap("exam_type", "pte_a"));
        com.branelix.util.sp.SPUtils.saveUserInfo(app, new com.google.gson.Gson().toJson(user));
        com.rennevio.ui.home.AppStart.loadSetup();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        com.rennevio.ui.AppNavigator.openAbilityAnalysis(app);
        com.rennevio.ui.analysis.view.activity.LearningCenterActivity centre = open(com.rennevio.ui.analysis.view.activity.LearningCenterActivity.class, nextStarted(null));
        androidx.recyclerview.widget.RecyclerView reports = reportList(centre);
        waitFor("the add card", () -> reports.getChildCount() > 0);
        reports.getChildAt(0).performClick();
        com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity editor = open(com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity.class, nextStarted(centre));
        com.rennevio.databinding.LearningGradeV3CreateAcBinding views = editorViews(editor);

        // the photo: the gallery's own screen hands the app the picture picked there (the
        // picker takes no tap within 600 ms of its last one, kept across tests, while each test's
        // clock starts again)
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        views.cardMiddle.performClick();
        org.junit.Assert.assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(),
                nextStarted(editor).getComponent().getClassName());
        java.io.File photo = new java.io.File(app.getCacheDir(), "report.jpg");
        java.nio.file.Files.write(photo.toPath(), bytes);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));

        views.labelOne.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2025, 10, 3);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        views.groupRowSeven.performClick();
        newestWindow().findViewById(com.rennevio.R.id.tv_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        views.confirmButton.performClick();

        // an official report asks for its skills profile next
        waitFor("the skills profile", () -> views.groupRowNine.getVisibility() == android.view.View.VISIBLE);
        return editor;
    }

    /** The report editor's own data binding (its private "binding" field). */
    static com.rennevio.databinding.LearningGradeV3CreateAcBinding editorViews(
            com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity editor) throws Exception {
        java.lang.reflect.Field field = editor.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (com.rennevio.databinding.LearningGradeV3CreateAcBinding) field.get(editor);
    }

    static int windowCount() {
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class))).getViews().size();
    }

    /** The centre's list of reports, with the add card at its top. */
    static androidx.recyclerview.widget.RecyclerView reportList(com.rennevio.ui.analysis.view.activity.LearningCenterActivity centre) {
        for (androidx.fragment.app.Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.rennevio.ui.analysis.view.fragment.GoalFragment) {
                return fragment.getView().findViewById(com.rennevio.R.id.rv_history);
            }
        }
        throw new AssertionError("no report list");
    }
}
