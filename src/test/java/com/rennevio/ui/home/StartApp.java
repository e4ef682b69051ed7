package com.rennevio.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.login.view.activity.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * The README's start command (not part of the test run; its name matches no test pattern):
 * {@code mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}. It starts the
 * server stand-in with a user signed in and a little practice, launches the launcher activity,
 * agrees to the first-run agreement, reaches the home screen and shows each of its three tabs,
 * saving each screen as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("basedir", "."), "target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screen: " + out);
        return out;
    }

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Map<String, Object> user = AppStart.signIn(server, "ada@example.com");
            String today = LocalDate.now(ZoneId.systemDefault()).toString();
            server.seed("study_records", HomeJobsTest.item("user_uuid", user.get("uuid"), "date", today));
            server.seed("goals", HomeJobsTest.item("user_uuid", user.get("uuid"), "exam_date",
                    LocalDate.now(ZoneId.systemDefault()).plusDays(45).toString(), "total_score", 65));

            StartPageActivity start = AppStart.launch();
            Dialog agreement = AppStart.dialog();
            screenshot(agreement.getWindow().getDecorView(), "1-agreement");
            agreement.findViewById(R.id.btn_main).performClick();

            HomeActivity_ home = AppStart.next(start, HomeActivity_.class);
            AppStart.await(() -> "1".equals(AppStart.text(home, R.id.tv_all_times)));
            screenshot(home.getWindow().getDecorView(), "2-home");
            home.selectNavItem(R.id.item_course);
            AppStart.idle();
            screenshot(home.getWindow().getDecorView(), "3-courses");
            Thread.sleep(250); // the Me tab drops a resume within 200 ms of its last
            home.selectNavItem(R.id.item_mine);
            AppStart.await(() -> "ada".equals(AppStart.text(home, R.id.tv_name)));
            screenshot(home.getWindow().getDecorView(), "4-me");
        } finally {
            server.stop();
        }
    }
}
