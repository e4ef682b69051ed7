package com.rennevio.ui.analysis;

import static com.rennevio.ui.analysis.AnalysisTestSupport.signIn;
import static com.rennevio.ui.analysis.AnalysisTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.login.view.activity.StartPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** The exam date and target set in the centre, reached from the home goal card, show on that card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalysisGoalCardTest {
    private StubServer server;
    private Context app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The app as it starts: the start page, then home. */
    private HomeActivity_ launchHome() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartPageActivity page = start(StartPageActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return start(HomeActivity_.class, AnalysisTestSupport.nextStarted(page));
    }

    private static String text(android.app.Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void theExamDateAndTargetSetFromTheHomeCardShowOnIt() {
        signIn(server, "eve@example.com", false);
        StartPageActivity first = start(StartPageActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();
        HomeActivity_ home = start(HomeActivity_.class, AnalysisTestSupport.nextStarted(first));
        assertEquals(app.getString(R.string.tv_set_goal_of_exam), text(home, R.id.tv_left_days));

        // no exam date yet: the card opens the centre's goal tab with the date picker up
        home.findViewById(R.id.tv_left_days).performClick();
        LearningCenterActivity centre = start(LearningCenterActivity.class, AnalysisTestSupport.nextStarted(home));
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        LocalDate exam = LocalDate.now(ZoneId.systemDefault()).plusDays(45);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(exam.getYear(), exam.getMonthValue() - 1, exam.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the exam date", () -> server.items("goals").size() == 1
                && exam.toString().equals(server.items("goals").get(0).get("exam_date")));
        // the goal card shows the day picked, in this machine's zone as the server's
        String shown = String.format(app.getString(R.string.tv_test_time), String.format("%d / %02d / %02d",
                exam.getYear(), exam.getMonthValue(), exam.getDayOfMonth()));
        waitFor("the exam date shown", () -> shown.equals(text(centre, R.id.tv_goal_time)));

        // the target: the score wheels run "--", 90, 89 ... 10, so 79 sits at 12
        centre.findViewById(R.id.ll_score).performClick();
        View popup = AnalysisTestSupport.newestWindow();
        ((com.rennevio.weight.wheel.WheelView) popup.findViewById(R.id.wv_first)).setCurrentItem(91 - 79);
        popup.findViewById(R.id.tv_confirm).performClick();
        waitFor("the target", () -> Integer.valueOf(79).equals(server.items("goals").get(0).get("total_score")));

        // the next start of the app: home's goal card shows the days to the exam and the target
        HomeActivity_ again = launchHome();
        String days = String.format(app.getString(R.string.tv_exam_after_days), 45);
        waitFor("the goal card", () -> days.equals(text(again, R.id.tv_left_days))
                && "79".equals(text(again, R.id.tv_target_score)));
    }
}
