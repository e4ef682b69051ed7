package com.rennevio.ui.pay;

import static com.rennevio.ui.pay.PayTestSupport.open;
import static com.rennevio.ui.pay.PayTestSupport.signIn;
import static com.rennevio.ui.pay.PayTestSupport.started;
import static com.rennevio.ui.pay.PayTestSupport.tapRow;
import static com.rennevio.ui.pay.PayTestSupport.waitFor;
import static com.rennevio.ui.pay.PayTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.pay.view.activity.VipListActivityV2;
import com.rennevio.ui.pay.view.activity.VipShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

/**
 * Buying VIP and inviting friends, from the VIP gates that lead to the VIP page, against the server
 * stand-in: the billing stand-in answers unpaid, so the user stays non-VIP; a user the test made
 * VIP sees the VIP state; sharing to earn needs a verified account.
 */
@RunWith(RobolectricTestRunner.class)
public class PayVipTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        server.seed("products", "{\"id\":1,\"label\":\"VIP 30 days\",\"category\":\"vip\",\"price\":3000,\"price_info\":{\"CNY\":3000},"
                + "\"currency\":\"CNY\",\"currency_symbol\":\"¥\",\"fulfillment\":{\"validity_days\":30}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The view with the id in the newest window the app added (a popup), or null. */
    private static View inNewestWindow(int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = views.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void buyVipLeavesTheOrderUnpaid() {
        Map<String, Object> user = signIn(server, "ann@example.com", "verified");
        AppNavigator.openVipPage(app);
        Activity vip = open(VipListActivityV2.class, started());
        waitForText(vip, "¥ 30.00");
        waitForText(vip, "VIP not opened");
        // the agreement line shows, its agreement marked for the tap that opens it
        TextView agreement = vip.findViewById(R.id.tv_agree);
        assertTrue(agreement.isShown() && agreement.getText().toString().contains("\"User Service Agreement\""));
        assertEquals(1, ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ForegroundColorSpan.class).length);

        tapRow(vip, "VIP 30 days");
        waitFor("the payment popup", () -> inNewestWindow(R.id.btn_pay) != null);
        inNewestWindow(R.id.btn_pay).performClick();
        waitFor("the order", () -> !server.items("orders").isEmpty());
        Map<String, Object> order = server.items("orders").get(0);
        assertEquals(user.get("uuid"), order.get("user_uuid"));
        assertEquals("alipay", order.get("provider"));
        assertEquals("unpaid", order.get("status"));
        assertEquals(1L, ((Map<?, ?>) ((List<?>) order.get("line_items")).get(0)).get("id"));

        waitFor("the result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.tv_pay_failed), ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        assertFalse((Boolean) ((Map<?, ?>) user.get("vip_info")).get("is_vip"));
        waitForText(vip, "VIP not opened");
    }

    /** A product priced only in its own currency (no yuan price) opens the payment choice, and the card pays that price. */
    @Test
    public void aProductWithoutAYuanPriceCanBePaidByCard() {
        server.seed("products", "{\"id\":2,\"label\":\"VIP 90 days\",\"category\":\"vip\",\"price\":1250,"
                + "\"currency\":\"USD\",\"currency_symbol\":\"$\",\"fulfillment\":{\"validity_days\":90}}");
        signIn(server, "ann@example.com", "verified");
        AppNavigator.openVipPage(app);
        Activity vip = open(VipListActivityV2.class, started());
        tapRow(vip, "VIP 90 days");
        waitFor("the payment popup", () -> inNewestWindow(R.id.btn_pay) != null);
        inNewestWindow(R.id.rb_stripe).performClick();
        assertEquals("Pay $12.50 by card", ((TextView) inNewestWindow(R.id.btn_pay)).getText().toString());
        assertTrue(inNewestWindow(R.id.cmw_content).isShown());
    }

    @Test
    public void aVipUserSeesTheDaysLeftAndTheFreeOffers() {
        signIn(server, "ben@example.com", "verified");
        server.setVip("ben@example.com", 12);
        server.seed("free_vip_offers", "{\"unique_name\":\"invite\",\"label\":\"Invite friends\",\"description\":\"Earn VIP hours\",\"status\":\"enable\"}");
        AppNavigator.toVipCenter(app);
        Activity vip = open(VipListActivityV2.class, started());
        waitForText(vip, "12 days of VIP left");
        waitForText(vip, "Renew");

        waitFor("the free offers", () -> vip.findViewById(R.id.iv_activity).getVisibility() == View.VISIBLE);
        // the icon opens the offers only once their list has come (onFreeVipList): tap until they show
        waitFor("the offer", () -> {
            if (inNewestWindow(R.id.rv_share) == null) {
                vip.findViewById(R.id.iv_activity).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            return inNewestWindow(R.id.rv_share) != null
                    && PayTestSupport.findText(inNewestWindow(R.id.rv_share), "Invite friends") != null;
        });
    }

    @Test
    public void inviteFriendsToEarnVip() {
        Map<String, Object> user = signIn(server, "cat@example.com", "verified");
        server.seed("sharings", "{\"user_uuid\":\"" + user.get("uuid") + "\",\"way\":\"invite\",\"friend_nickname\":\"Dora\",\"vip_hours\":24}");
        server.seed("blogs", "{\"nameid\":\"sharing_description_en\",\"formatted_body\":\"<p>Invite a friend</p>\",\"summary\":\"Each friend gives a day\"}");
        AppNavigator.openFreeVipPage(app);
        Activity share = open(VipShareActivity.class, started());
        waitForText(share, "Dora");
        waitForText(share, "Each friend gives a day");
        share.findViewById(R.id.btn_share).performClick();
        waitFor("the share channels", () -> inNewestWindow(R.id.rv_share) != null);
        assertTrue(server.received("GET", "api/v1/users/authed/userinfo").isEmpty());
    }

    @Test
    public void anUnverifiedUserCannotShareToEarn() {
        signIn(server, "dan@example.com", "unverified");
        AppNavigator.openFreeVipPage(app);
        Activity share = open(VipShareActivity.class, started());
        share.findViewById(R.id.btn_share).performClick();
        waitFor("the check", () -> !server.received("GET", "api/v1/users/authed/userinfo").isEmpty());
        waitFor("the verify dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.tv_join_after_vertify_email),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(null, inNewestWindow(R.id.rv_share));
    }
}
