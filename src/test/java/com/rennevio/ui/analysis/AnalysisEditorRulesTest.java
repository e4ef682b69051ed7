package com.rennevio.ui.analysis;

import static com.rennevio.ui.analysis.AnalysisTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.SeekBar;

import com.rennevio.databinding.LearningGradeV3CreateAcBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The score rules the report editor enforces as the user types. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisEditorRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user types a skill score and leaves the field (the editor takes no second leave within 500 ms). */
    private static void typeAndLeave(LearningGradeV3CreateActivity editor, EditText field, String score)
            throws Exception {
        java.lang.reflect.Field last = LearningGradeV3CreateActivity.class.getDeclaredField("lastEditTime");
        last.setAccessible(true);
        last.set(editor, 0L);
        field.setText(score);
        // the framework's focus loss, as the editor hears it (Robolectric lays the fields out at no size)
        editor.onFocusChange(field, false);
    }

    @Test
    public void typedSkillScoresAreKeptWithinTenToNinety() throws Exception {
        LearningGradeV3CreateActivity editor = AnalysisTestSupport.reportUpToSkillsProfile(server, "kim@example.com",
                new byte[]{4, 5, 6});
        LearningGradeV3CreateAcBinding views = AnalysisTestSupport.editorViews(editor);
        typeAndLeave(editor, views.nameEdit, "5");
        assertEquals("10", views.nameEdit.getText().toString());
        assertEquals(10, views.seekBarTwo.getProgress());
        // over the top: the bar shows full, the report keeps 90
        typeAndLeave(editor, views.titleEdit, "120");
        assertEquals(100, views.seekBarOne.getProgress());
        // the other six skills, on their bars
        for (SeekBar bar : new SeekBar[]{views.seekBarThree, views.seekBarFour, views.seekBarFive, views.seekBarSix,
                views.seekBarSeven, views.seekBarEight}) {
            bar.setProgress(60);
            editor.onStopTrackingTouch(bar);
        }
        // taps less than a second apart count once: tap until the upload shows
        int windows = AnalysisTestSupport.windowCount();
        waitFor("the upload", () -> {
            views.confirmButton.performClick();
            return AnalysisTestSupport.windowCount() > windows;
        });

        waitFor("the report", () -> server.items("score_reports").size() == 1);
        Map<String, Object> saved = server.items("score_reports").get(0);
        assertEquals(10, saved.get("open_response"));
        assertEquals(90, saved.get("single_compre"));
        assertEquals(60, saved.get("short_w"));
    }
}
