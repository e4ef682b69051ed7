package com.rennevio.ui.pay;

import static com.rennevio.ui.pay.PayTestSupport.open;
import static com.rennevio.ui.pay.PayTestSupport.signIn;
import static com.rennevio.ui.pay.PayTestSupport.started;
import static com.rennevio.ui.pay.PayTestSupport.waitFor;
import static com.rennevio.ui.pay.PayTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.pay.presenter.BindPortalViewModel;
import com.rennevio.ui.pay.view.activity.BindPortalActivity;
import com.rennevio.ui.pay.view.activity.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The rules and error paths the VIP jobs rest on: the binding form's checks, a binding the review
 * found wrong, the claim that can't be confirmed, unbinding, one binding a user, and an empty
 * order history.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, Object> seedBinding(Map<String, Object> user, String status) {
        server.seed("portal_countries", "{\"value\":\"AU\",\"label\":\"Australia\"}");
        return server.seed("portal_bindings", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"pte_id\":\"PTE000000001\","
                + "\"living_country\":\"AU\",\"living_country_name\":\"Australia\",\"birth_date\":\"1990-01-02\",\"status\":\"" + status + "\"}");
    }

    private BindPortalActivity openBinding() {
        return Robolectric.buildActivity(BindPortalActivity.class).setup().get();
    }

    private static void tap(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindingFormChecksTheIdBeforeAsking() {
        signIn(server, "gus@example.com", "verified");
        BindPortalActivity bind = openBinding();
        waitFor("the form", () -> bind.findViewById(R.id.ll_form).getVisibility() == View.VISIBLE);
        ((EditText) bind.findViewById(R.id.et_id)).setText("pte123456789");
        bind.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.tv_please_enter_a_correct_pte_id), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("POST", "api/v1/portal_bindings").isEmpty());
    }

    @Test
    public void wrongDetailsAreCorrectedAndReviewedAgain() {
        Map<String, Object> user = signIn(server, "hal@example.com", "verified");
        Map<String, Object> binding = seedBinding(user, "info_error");
        BindPortalActivity bind = openBinding();
        waitForText(bind, "1990-01-02");
        ((EditText) bind.findViewById(R.id.et_id)).setText("PTE987654321");
        bind.findViewById(R.id.btn_submit).performClick();
        waitForText(bind, app.getString(R.string.tv_binding_request_submitted));
        assertEquals("PTE987654321", binding.get("pte_id"));
        assertEquals("pending_email", binding.get("status"));
        assertEquals(1, server.items("portal_bindings").size());
    }

    @Test
    public void claimWaitsForTheAcceptanceAndUnbindingCloses() {
        Map<String, Object> user = signIn(server, "ida@example.com", "verified");
        Map<String, Object> binding = seedBinding(user, "unverified");
        BindPortalActivity bind = openBinding();
        waitFor("the claim", () -> bind.findViewById(R.id.tv_claim).isShown());
        bind.findViewById(R.id.tv_claim).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_main);
        waitFor("the refusal", () -> !server.received("POST", "api/v1/portal_bindings/claim").isEmpty());
        waitFor("its toast", () -> "Your acceptance of the binding could not be confirmed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unverified", binding.get("status"));
        assertTrue(bind.findViewById(R.id.tv_claim).isShown());

        bind.findViewById(R.id.tv_exit_status).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_secondary);
        waitFor("the screen to close", bind::isFinishing);
        assertTrue(server.items("portal_bindings").isEmpty());
    }

    @Test
    public void oneBindingAUser() {
        Map<String, Object> user = signIn(server, "jon@example.com", "verified");
        seedBinding(user, "pending_email");
        BindPortalViewModel model = new BindPortalViewModel();
        model.submitBind("PTE111111111", "AU", "1999-09-09");
        waitFor("the refusal", () -> !server.received("POST", "api/v1/portal_bindings").isEmpty());
        waitFor("its toast", () -> "Your account is already bound".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.items("portal_bindings").size());
        assertEquals("PTE000000001", server.items("portal_bindings").get(0).get("pte_id"));
    }

    @Test
    public void emptyOrderHistorySaysSo() {
        signIn(server, "kim@example.com", "verified");
        AppNavigator.toOrderList(app);
        Activity orders = open(OrderListActivity.class, started());
        waitForText(orders, "No orders yet");
    }
}
