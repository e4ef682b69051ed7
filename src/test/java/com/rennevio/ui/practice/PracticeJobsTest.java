package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.clickText;
import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.findText;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rennevio.databinding.MachineSearchActivityBinding;
import com.rennevio.databinding.SpeakFragmentBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.MachinedSearchActivity;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.ui.practice.view.fragment.SpeakingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Jobs of the practice section, from the practice hub the app's navigation opens. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    private Map<String, Object> question(String model, String name, String text) {
        return PracticeEndpoints.seedQuestion(server, map("model", model, "name_without_num", name, "preview", text, "content", text));
    }

    private PracticeMainActivity openHub() {
        Bundle bundle = new Bundle();
        bundle.putInt(PracticeMainActivity.CURRENT_TAB_EXTRA, 0);
        AppNavigator.openPractice(app, bundle);
        return next(PracticeMainActivity.class);
    }

    private static SpeakingFragment speaking(PracticeMainActivity hub) {
        for (Fragment fragment : hub.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpeakingFragment) {
                return (SpeakingFragment) fragment;
            }
        }
        throw new AssertionError("no speaking tab");
    }

    /** Hub, Speaking tab, Read Aloud: the type's questions are listed; a row opens the question's page. */
    @Test
    public void browseReadAloudQuestionsAndOpenOne() {
        question("read_alouds", "Bees", "Bees dance to tell the hive where flowers are.");
        question("read_alouds", "Tides", "The moon pulls the sea twice a day.");
        question("essays", "Cities", "Cities grow.");

        PracticeMainActivity hub = openHub();
        SpeakFragmentBinding tab = field(speaking(hub), "binding");
        waitFor("read aloud count", () -> "Done 0/2".equals(tab.textSeven.getText().toString()));
        tab.relativeLayoutFour.performClick();

        SubjectMainActivity list = next(SubjectMainActivity.class);
        View root = list.getWindow().getDecorView();
        // The practice tab's rows (the tab a row opens from) have loaded; the predictions tab loads beside it
        PracticeTestSupport.shown(root, "Done 0 times");
        clickText(root, "1. Bees");
        assertEquals(null, findText(root, "3. Cities"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MachineDetailActivityV2.class.getName(), opened.getComponent().getClassName());
        assertEquals("read_alouds", ((QuestionIntentParam) opened.getSerializableExtra("INTENT_PARAM")).getTopicType());
        // the question's page opens on the question the row named
        MachineDetailActivityV2 detail = org.robolectric.Robolectric.buildActivity(MachineDetailActivityV2.class, opened).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor("question title shown", () -> findText(page, "#1") != null);
    }

    /** This week's predictions searched by text: the matching question is listed, the search sent to the server. */
    @Test
    public void searchPredictionsByText() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "text", "Bees dance.",
                "preview", "Bees dance.", "tags", java.util.Arrays.asList("predict_cur_week")));
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Tides", "text", "The sea.",
                "preview", "The sea.", "tags", java.util.Arrays.asList("predict_cur_week")));

        AppNavigator.toSearch(app, null);
        MachinedSearchActivity search = next(MachinedSearchActivity.class);
        MachineSearchActivityBinding b = field(search, "binding");
        b.searchInput.setText("bees");
        b.searchIcon.performClick();

        View root = search.getWindow().getDecorView();
        waitFor("the match listed", () -> PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Bees")));
        assertEquals(null, findText(root, "2. Tides"));
        boolean sent = false;
        for (com.rennevio.stub.server.StubCall call : server.received("GET", "api/v1/questions")) {
            sent |= "bees".equals(call.param("search_text"));
        }
        assertEquals(true, sent);
    }

    /** Rule: a search that finds nothing lists nothing and says so (the feedback link stays hidden in English). */
    @Test
    public void emptySearchSaysNothingFound() {
        PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Bees", "text", "Bees dance.",
                "tags", java.util.Arrays.asList("predict_cur_week")));
        AppNavigator.toSearch(app, null);
        MachinedSearchActivity search = next(MachinedSearchActivity.class);
        MachineSearchActivityBinding b = field(search, "binding");
        b.searchInput.setText("zebra");
        b.searchIcon.performClick();

        waitFor("nothing-found toast", () -> app.getString(com.rennevio.R.string.tv_there_is_nothing_for)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        View root = search.getWindow().getDecorView();
        assertEquals(false, PracticeTestSupport.texts(root).stream().anyMatch(t -> t.contains("Bees")));
        assertEquals(View.GONE, b.emptyText.getVisibility());
    }
}
