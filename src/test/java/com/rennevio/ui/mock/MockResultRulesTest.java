package com.rennevio.ui.mock;

import static com.rennevio.ui.mock.MockTestSupport.finishedRecord;
import static com.rennevio.ui.mock.MockTestSupport.nextStarted;
import static com.rennevio.ui.mock.MockTestSupport.open;
import static com.rennevio.ui.mock.MockTestSupport.seedExam;
import static com.rennevio.ui.mock.MockTestSupport.signIn;
import static com.rennevio.ui.mock.MockTestSupport.waitFor;
import static com.rennevio.ui.mock.MockTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.EditText;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.mock.view.activity.MockScoreActivity;
import com.rennevio.ui.pay.view.activity.VipListActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules of the mock result (MockScoreActivity): who gets scored, and the candidate name check. */
@RunWith(RobolectricTestRunner.class)
public class MockResultRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        seedExam(server, 7, "Mock Test 1", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MockScoreActivity openResult(String email, boolean vip) {
        signIn(server, email, vip);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", finishedRecord(server, email));
        AppRouter.openMockReport(RuntimeEnvironment.getApplication(), bundle);
        return open(MockScoreActivity.class, nextStarted(null));
    }

    @Test
    public void anUnscoredResultOfANonVipOffersVipInsteadOfScoring() {
        MockScoreActivity report = openResult("free@example.com", false);
        waitForText(report, "Scoring a mock is for VIP members");
        assertEquals(0, server.received("POST", "api/v1/mock_exams/records/complete").size());

        waitForText(report, "Become VIP").performClick();
        assertEquals(VipListActivityV2.class.getName(), nextStarted(report).getComponent().getClassName());
    }

    @Test
    public void aBlankCandidateNameIsNotSent() {
        MockScoreActivity report = openResult("vip@example.com", true);
        waitForText(report, "82");

        ((EditText) report.findViewById(R.id.et_name)).setText("   ");
        report.findViewById(R.id.tv_confirm).performClick();
        assertEquals("The name can not be blank", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("POST", "api/v1/mock_exams/records/candidate_name").size());
        assertNull(server.items("mock_exam_records").get(0).get("candidate_name"));
    }
}
