package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.shown;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.databinding.SubjectListFragmentBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The question list's paging and empty-list rules: the practice tab of a type, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListRulesTest {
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

    /** The Read Aloud list, as the practice hub opens it; waits for the practice tab's header. */
    private SubjectMainActivity openList(String header) {
        Bundle list = new Bundle();
        list.putSerializable("TOPIC_TYPE", "read_alouds");
        list.putSerializable("TOPIC_TITLE", "Read Aloud");
        list.putSerializable("LEARN_TYPE", "type_voice");
        list.putSerializable("IMGE_TYPE", R.drawable.ic_ra_svg);
        AppNavigator.openTopicList(app, list);
        SubjectMainActivity subject = next(SubjectMainActivity.class);
        shown(subject.getWindow().getDecorView(), header);
        return subject;
    }

    /** The practice tab's requests for a page (the machine tab loads its own list at its own time). */
    private long pageRequests(int page) {
        return server.received("GET", "api/v1/questions").stream()
                .filter(c -> "practice".equals(c.param("mode")) && String.valueOf(page).equals(c.param("page"))).count();
    }

    /** Rule: a type longer than a page loads page 2 when scrolled to its end; at the last page no further request goes. */
    @Test
    public void loadMoreStopsAtTheLastPage() {
        for (int i = 1; i <= 51; i++) {
            PracticeEndpoints.seedQuestion(server, map("model", "read_alouds", "name_without_num", "Q" + i, "text", "Q" + i + ".", "updated_at", i));
        }
        SubjectMainActivity subject = openList("Practised 0/51");
        Fragment tab = field(subject, "currentFragment");
        SubjectListFragmentBinding binding = field(tab, "binding");
        BaseRecyclerAdapter<?> adapter = field(tab, "adapter");
        waitFor("page 1 listed", () -> pageRequests(1) > 0 && adapter.getList().size() == 51);
        assertEquals(true, server.received("GET", "api/v1/questions").stream()
                .anyMatch(c -> "practice".equals(c.param("mode")) && "50".equals(c.param("page_size"))));
        OnLoadMoreListener loadMore = field(binding.refreshLayout, "mLoadMoreListener");

        loadMore.onLoadMore(binding.refreshLayout);
        waitFor("page 2 appended", () -> pageRequests(2) == 1 && adapter.getList().size() == 52);
        loadMore.onLoadMore(binding.refreshLayout);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pageRequests(3));
        assertEquals(1, pageRequests(2));
        assertEquals(52, adapter.getList().size());
        subject.finish();
    }

    /** Rule: a type with no questions lists none and says there is nothing. */
    @Test
    public void emptyTypeSaysNothingFound() {
        SubjectMainActivity subject = openList("Practised 0/0");
        waitFor("nothing-found toast", () -> pageRequests(1) > 0
                && app.getString(R.string.tv_there_is_nothing_for).equals(ShadowToast.getTextOfLatestToast()));
        BaseRecyclerAdapter<?> adapter = field(field(subject, "currentFragment"), "adapter");
        assertEquals(1, adapter.getList().size());
        subject.finish();
    }
}
