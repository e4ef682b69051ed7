package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.clickText;
import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.findText;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.shown;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.texts;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.ui.practice.view.activity.TestRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The question list's tools: tag filter, sort, clear progress and collections, my exam reports. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        user = signIn(server, "ann@example.com");
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    private Map<String, Object> question(String name, long updatedAt, String... tags) {
        return PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", name, "text", name + ".",
                "updated_at", updatedAt, "tags", Arrays.asList((Object[]) tags)));
    }

    /** The Read Aloud list, as the practice hub opens it; waits for the practice tab's rows. */
    private SubjectMainActivity openList(String firstRow) {
        return openList("read_alouds", "type_voice", firstRow);
    }

    private SubjectMainActivity openList(String type, String learnType, String firstRow) {
        Bundle list = new Bundle();
        list.putSerializable("TOPIC_TYPE", type);
        list.putSerializable("TOPIC_TITLE", type);
        list.putSerializable("LEARN_TYPE", learnType);
        list.putSerializable("IMGE_TYPE", R.drawable.ic_ra_svg);
        AppNavigator.openTopicList(app, list);
        SubjectMainActivity subject = next(SubjectMainActivity.class);
        shown(subject.getWindow().getDecorView(), firstRow);
        return subject;
    }

    private static View tab(SubjectMainActivity subject) {
        return ((Fragment) field(subject, "currentFragment")).getView();
    }

    /** The filter panel's action button of a group, then the confirming dialog's button. */
    private static void confirmAction(SubjectMainActivity subject, String action, int button) {
        tab(subject).findViewById(R.id.tv_filtrate).performClick();
        clickText(subject.getWindow().getDecorView(), action);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** The list requests of both tabs (the machine tab loads its own list at its own time, so the last may be its). */
    private List<StubCall> listRequests() {
        return server.received("GET", "api/v1/questions");
    }

    /** The list narrowed to a tag, sorted by number, then its practice records reset: the counts read 0 again. */
    @Test
    public void filterByTagSortAndClearPracticeProgress() {
        Map<String, Object> bees = question("Bees", 100, "high_freq");
        question("Tides", 300);
        question("Cities", 200, "high_freq");
        server.seed("answers", map("user_uuid", user.get("uuid"), "model_id", bees.get("id"), "text", "Bees.", "at", System.nanoTime()));

        SubjectMainActivity subject = openList("Practised 1/3");
        View root = subject.getWindow().getDecorView();
        clickText(root, "High freq");
        waitFor("only the tagged questions listed", () -> listRequests().stream().anyMatch(c -> "high_freq".equals(c.param("tag")))
                && findText(tab(subject), "2. Tides") == null && findText(tab(subject), "3. Cities") != null);
        // newest first by default: Cities (updated later) above Bees
        List<String> rows = texts(tab(subject));
        assertEquals(true, rows.indexOf("3. Cities") < rows.indexOf("1. Bees"));

        tab(subject).findViewById(R.id.tv_order_by).performClick();
        Object popup = field(field(subject, "currentFragment"), "sortPopup");
        clickText(((android.widget.PopupWindow) field(popup, "popupWindow")).getContentView(), "Number");
        waitFor("sorted by number", () -> {
            List<String> now = texts(tab(subject));
            return listRequests().stream().anyMatch(c -> "num".equals(c.param("order_method")) && "high_freq".equals(c.param("tag")))
                    && now.indexOf("1. Bees") >= 0 && now.indexOf("1. Bees") < now.indexOf("3. Cities");
        });
        assertEquals(true, texts(tab(subject)).contains("Done 1 times"));

        int before = listRequests().size();
        confirmAction(subject, "Reset practice records", R.id.btn_secondary);
        waitFor("the records cleared", () -> !server.received("POST", "api/v1/users/practice_records/clear").isEmpty());
        assertEquals("read_alouds", server.received("POST", "api/v1/users/practice_records/clear").get(0).param("model"));
        waitFor("the list reloaded with no practice", () -> listRequests().size() > before
                && !texts(tab(subject)).contains("Done 1 times") && texts(tab(subject)).contains("Practised 0/2"));
        subject.finish();
    }

    /** The list header's rows start 16dp in, the filter button has its word, a tag chip reads its name, the chosen tag a thin underline. */
    @Test
    public void listHeaderIsPaddedAndLabelled() {
        question("Bees", 100, "weekly_hot");
        SubjectMainActivity subject = openList("Practised 0/1");
        View tab = tab(subject);
        waitFor("the tags", () -> findText(tab, "Weekly hot") != null);
        float inset = 16 * app.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        for (View view : new View[] {tab.findViewById(R.id.iv_topic), tab.findViewById(R.id.tv_order_by), findText(tab, "Weekly hot")}) {
            view.getLocationInWindow(at);
            assertEquals(true, at[0] + view.getPaddingStart() >= inset);
        }
        assertEquals("Filter", ((TextView) tab.findViewById(R.id.tv_filtrate)).getText().toString());
        View underline = ((View) findText(tab, "All").getParent()).findViewById(R.id.view_divide);
        assertEquals(true, underline.isShown() && underline.getHeight() > 0 && underline.getHeight() < inset / 4);
        subject.finish();
    }

    /** Write Essay: its filter panel draws each group's tags as chips (prac_we_tag_item); "Not practised" narrows the list. */
    @Test
    public void filterTheEssayListFromItsPanel() {
        Map<String, Object> cities = PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities",
                "question", "Cities grow.", "updated_at", 100, "tags", Arrays.asList()));
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Trains",
                "question", "Night trains.", "updated_at", 200, "tags", Arrays.asList()));
        server.seed("answers", map("user_uuid", user.get("uuid"), "model_id", cities.get("id"), "text", "Yes.", "at", System.nanoTime()));

        SubjectMainActivity subject = openList("essays", "type_write", "Practised 1/2");
        tab(subject).findViewById(R.id.tv_filtrate).performClick();
        clickText(subject.getWindow().getDecorView(), "Not practised");
        waitFor("only the unpractised essay listed", () -> listRequests().stream().anyMatch(c -> "essays".equals(c.param("model"))
                && String.valueOf(c.param("filter")).contains("unpracticed"))
                && findText(tab(subject), "1. Cities") == null && findText(tab(subject), "2. Trains") != null);
        subject.finish();
    }

    /** A type's colour tags cleared from the filter panel: the server holds none, the rows lose their marks. */
    @Test
    public void clearAllCollectionsOfAType() {
        Map<String, Object> bees = question("Bees", 100);
        server.seed("collections", map("user_uuid", user.get("uuid"), "collectable_id", bees.get("id"),
                "collectable_type", "read_alouds", "tag", "red"));

        SubjectMainActivity subject = openList("1. Bees");
        waitFor("the red mark shown", () -> {
            ImageView mark = tab(subject).findViewById(R.id.iv_collection);
            return mark != null && mark.getDrawable() != null;
        });

        int before = listRequests().size();
        confirmAction(subject, "Clear collections", R.id.btn_secondary);
        waitFor("the collections cleared", () -> !server.received("POST", "api/v1/users/collections/clear").isEmpty());
        assertEquals("read_alouds", server.received("POST", "api/v1/users/collections/clear").get(0).param("collectable_type"));
        assertEquals(0, server.items("collections").size());
        waitFor("the mark gone", () -> {
            ImageView mark = tab(subject).findViewById(R.id.iv_collection);
            return listRequests().size() > before && mark != null && mark.getDrawable() == null;
        });
        subject.finish();
    }

    /** My two exam reports of a question listed; one deleted: the server drops it, the list keeps the other. */
    @Test
    public void deleteOneOfMyExamReports() {
        Map<String, Object> bees = question("Bees", 100);
        long now = System.currentTimeMillis() / 1000;
        for (String text : new String[] {"Sydney, morning", "Perth, evening"}) {
            server.seed("comments", map("user_uuid", user.get("uuid"), "category", "exam", "commentable_id", bees.get("id"),
                    "commentable_type", "read_alouds", "text", text, "created_at", now, "created_at_time", now, "likes", 0));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_voice", "read_alouds", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "detailFragment") != null
                && field(field(page, "detailFragment"), "itemAddition") != null);
        com.rennevio.databinding.MachineDetailFragmentBinding question = field(field(page, "detailFragment"), "binding");
        question.scoreText.performClick();

        TestRecordActivity mine = next(TestRecordActivity.class);
        View root = mine.getWindow().getDecorView();
        shown(root, "Perth, evening");
        View row = shown(root, "Sydney, morning");
        while (row.findViewById(R.id.iv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();
        waitFor("the report deleted", () -> !server.received("POST", "api/v1/comments/delete").isEmpty());
        waitFor("the row gone", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return findText(root, "Sydney, morning") == null;
        });
        shown(root, "Perth, evening");
        assertEquals(1, server.items("comments").size());
        assertEquals("Perth, evening", server.items("comments").get(0).get("text"));
        mine.finish();
        page.finish();
    }
}
