package com.rennevio.ui.follow;

import static com.rennevio.ui.word.WordTestSupport.field;
import static com.rennevio.ui.word.WordTestSupport.map;
import static com.rennevio.ui.word.WordTestSupport.next;
import static com.rennevio.ui.word.WordTestSupport.signIn;
import static com.rennevio.ui.word.WordTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.rennevio.databinding.ActivityFollowReadCreateBinding;
import com.rennevio.databinding.FollowReadMaterialBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubCall;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.ActivityLauncher;
import com.rennevio.ui.follow.view.activity.FollowReadCreateActivity;
import com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The shadowing jobs, from the screens the app's navigation opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShadowingJobsTest {
    private static final String TEXT = "The picture shows a busy harbour at sunrise, with fishing boats coming back "
            + "and people unloading their catch on the pier.";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 6: an own Describe-Image material written for a question, read aloud by the server, ready to practise. */
    @Test
    public void createsAnOwnDescribeImageMaterial() {
        Map<String, Object> user = signIn(server, "ann@example.com");
        PracticeEndpoints.seedQuestion(server, map("model", "describe_images", "num", 7, "title", "Harbour"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("DI_NUM", 7);
        ActivityLauncher.openDiShadowing(RuntimeEnvironment.getApplication(), bundle);
        FollowReadMaterialActivity materials = next(FollowReadMaterialActivity.class);
        FollowReadMaterialBinding page = field(materials, "binding");
        page.practiceView.performClick();
        FollowReadCreateActivity create = next(FollowReadCreateActivity.class);
        ActivityFollowReadCreateBinding form = field(create, "binding");

        form.etAnswer.setText("Too short.");
        assertFalse(form.tvSubmit.isEnabled());
        form.etAnswer.setText(TEXT);
        assertTrue(form.tvSubmit.isEnabled());
        form.tvSubmit.performClick();
        waitFor("the material stored", () -> !server.items("shadowing_materials").isEmpty());
        StubCall sent = server.received("POST", "api/v1/shadowings/materials/create").get(0);
        assertEquals("7", sent.param("num"));
        assertEquals(TEXT, sent.param("text"));
        Map<String, Object> material = server.items("shadowing_materials").get(0);
        assertEquals(user.get("uuid"), material.get("user_uuid"));
        assertEquals("succeeded", material.get("gen_status"));
    }
}
