package com.rennevio.ui.pay;

import static com.rennevio.ui.pay.PayTestSupport.open;
import static com.rennevio.ui.pay.PayTestSupport.signIn;
import static com.rennevio.ui.pay.PayTestSupport.started;
import static com.rennevio.ui.pay.PayTestSupport.tapRow;
import static com.rennevio.ui.pay.PayTestSupport.waitFor;
import static com.rennevio.ui.pay.PayTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.pay.view.activity.BindPortalActivity;
import com.rennevio.ui.pay.view.activity.BindPortalCountryActivity;
import com.rennevio.ui.pay.view.activity.OrderListActivity;
import com.rennevio.ui.pay.view.activity.VipGiftActivity;
import com.rennevio.ui.pay.view.activity.VipPrivilegeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * The VIP jobs whose screens are in the build, each from the screen the app's navigation opens,
 * against the server stand-in: the privileges and the order history, the rewards of inviting
 * friends, and binding the exam account.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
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

    @Test
    public void privilegesAndOrderHistory() {
        Map<String, Object> user = signIn(server, "ann@example.com", "verified");
        server.seed("orders", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"status\":\"expired\",\"product_name\":\"VIP 30 days\","
                + "\"total_amount\":3000,\"currency_symbol\":\"¥\",\"expiry_date\":\"2024-01-31\",\"created_at\":1}");
        server.seed("orders", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"status\":\"paid\",\"product_name\":\"VIP 90 days\","
                + "\"total_amount\":6800,\"currency_symbol\":\"¥\",\"expiry_date\":\"2025-06-30\",\"created_at\":2}");
        server.seed("orders", "{\"user_uuid\":\"someone-else\",\"status\":\"paid\",\"product_name\":\"VIP 365 days\",\"created_at\":3}");

        AppNavigator.openVipIntro(app);
        Activity privileges = open(VipPrivilegeActivity.class, started());
        waitForText(privileges, "VIP privileges");
        View mockRow = (View) waitForText(privileges, "About the mock tests").getParent();
        assertTrue("the privilege row has no size", mockRow.isShown() && mockRow.getWidth() > 0 && mockRow.getHeight() > 0);
        mockRow.performClick();
        assertTrue(started().getStringExtra("web_url").contains("mock_introduction"));

        AppNavigator.toOrderList(app);
        Activity orders = open(OrderListActivity.class, started());
        waitForText(orders, "VIP 90 days");
        waitForText(orders, "¥ 68.00");
        View expired = (View) waitForText(orders, "VIP 30 days").getParent();
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_order_status).getVisibility());
        assertNull(PayTestSupport.findText(orders.getWindow().getDecorView(), "VIP 365 days"));

        View back = orders.findViewById(R.id.rl_left);
        assertTrue("the header's back has no size", back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void rewardsOfInvitingFriends() {
        Map<String, Object> user = signIn(server, "ben@example.com", "verified");
        server.seed("sharings", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"way\":\"invite\",\"friend_nickname\":\"Cleo\",\"vip_hours\":24}");
        server.seed("sharings", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"way\":\"invite\",\"friend_nickname\":\"Dan\",\"vip_hours\":48}");
        server.seed("sharings", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"way\":\"accept\",\"friend_nickname\":\"Eve\",\"vip_hours\":12}");

        AppNavigator.toMorePage(app, null);
        Activity gifts = open(VipGiftActivity.class, started());
        waitForText(gifts, "Cleo");
        waitForText(gifts, "48 h VIP");
        waitForText(gifts, "84 hours of VIP earned in all");
        waitForText(gifts, "2 invited, 1 accepted");
    }

    @Test
    public void bindTheExamAccount() {
        signIn(server, "fay@example.com", "verified");
        server.seed("portal_countries", "{\"value\":\"AU\",\"label\":\"Australia\"}");
        server.seed("portal_countries", "{\"value\":\"IN\",\"label\":\"India\"}");

        // nothing in the app opens the binding screen: it is started as it stands
        BindPortalActivity bind = Robolectric.buildActivity(BindPortalActivity.class).setup().get();
        waitForText(bind, app.getString(R.string.tv_bind_your_pearson_account_with_apeuni_to_get_a_free_7_day_vip));
        ((EditText) bind.findViewById(R.id.et_id)).setText("PTE123456789");

        bind.findViewById(R.id.tv_country).performClick();
        Intent request = shadowOf(bind).getNextStartedActivityForResult().intent;
        BindPortalCountryActivity countries = open(BindPortalCountryActivity.class, request);
        tapRow(countries, "Australia");
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        waitForText(bind, "Australia");

        bind.findViewById(R.id.tv_birth_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1995, 6, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(bind, "1995-07-23");

        bind.findViewById(R.id.btn_submit).performClick();
        waitForText(bind, app.getString(R.string.tv_binding_request_submitted));
        List<Map<String, Object>> bindings = server.items("portal_bindings");
        assertEquals(1, bindings.size());
        assertEquals("PTE123456789", bindings.get(0).get("pte_id"));
        assertEquals("AU", bindings.get(0).get("living_country"));
        assertEquals("1995-07-23", bindings.get(0).get("birth_date"));
        assertEquals(View.GONE, bind.findViewById(R.id.ll_form).getVisibility());
    }
}
