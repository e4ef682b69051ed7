package com.rennevio.ui.practice;

import static com.rennevio.ui.practice.PracticeTestSupport.field;
import static com.rennevio.ui.practice.PracticeTestSupport.map;
import static com.rennevio.ui.practice.PracticeTestSupport.closeScreens;
import static com.rennevio.ui.practice.PracticeTestSupport.next;
import static com.rennevio.ui.practice.PracticeTestSupport.signIn;
import static com.rennevio.ui.practice.PracticeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.R;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.login.view.activity.PhoneVerificaActivity;
import com.rennevio.ui.pay.view.activity.VipListActivityV2;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The scoring gate of a verified account: a VIP member's unverified account is sent to verify first. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScoreGateTest {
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

    /** A VIP member with an unverified account, where the app is set up for phone verification, is asked to verify the phone, unscored. */
    @Test
    public void unverifiedAccountIsSentToVerifyItsPhoneBeforeScoring() {
        server.setVip("ann@example.com", 30);
        server.user("ann@example.com").put("verification_status", "unverified");
        UserInfo info = SPUtils.getUserInfo(app);
        info.getVip_info().setIs_vip(true);
        info.setVerification_status("unverified");
        UserInfo.SetUp setup = info.new SetUp();
        setup.setPhone_verification(true);
        info.setSetup(setup);
        SPUtils.saveUserInfo(app, new Gson().toJson(info));
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "content", "Do cities grow?"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_write", "essays", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        ((View) field(page, "actionText")).performClick();
        QuestionDetailActivity screen = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(screen, "detailFragment") != null);

        ((com.rennevio.ui.practice.view.fragment.QuestionDetailFragment) field(screen, "detailFragment")).binding.editText.setText("Cities grow fast");
        ((View) field(screen, "mIvAction")).performClick();
        waitFor("the answer created", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        Dialog confirm = waitForDialog(null);
        confirm.findViewById(R.id.btn_main).performClick();
        Dialog verify = waitForDialog(confirm);
        assertNotNull(PracticeTestSupport.findText(verify.getWindow().getDecorView(), app.getString(R.string.tv_scoring_after_vertify_phone)));
        verify.findViewById(R.id.btn_main).performClick();
        assertEquals(PhoneVerificaActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.received("POST", "api/v1/users/answers/score").size());
    }

    /** A member out of VIP with credits left, whose phone is verified where the app asks for one, gets more credits on the VIP page. */
    @Test
    public void getMoreCreditsWithAVerifiedPhoneOpensTheVipPage() {
        PracticeEndpoints.seedCredits(server, "ann@example.com", 2);
        UserInfo info = SPUtils.getUserInfo(app);
        info.setPhone("13800000000");
        UserInfo.SetUp setup = info.new SetUp();
        setup.setPhone_verification(true);
        info.setSetup(setup);
        SPUtils.saveUserInfo(app, new Gson().toJson(info));
        PracticeEndpoints.seedQuestion(server, map("model", "essays", "name_without_num", "Cities", "content", "Do cities grow?"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam("type_write", "essays", null, null, null, "", 1, 0, "#1"));
        AppNavigator.openPracticeDetail(app, bundle);
        MachineDetailActivityV2 page = next(MachineDetailActivityV2.class);
        waitFor("the question loaded", () -> field(page, "questionItem") != null);
        ((View) field(page, "actionText")).performClick();
        QuestionDetailActivity screen = next(QuestionDetailActivity_.class);
        waitFor("the question shown", () -> field(screen, "detailFragment") != null);

        ((com.rennevio.ui.practice.view.fragment.QuestionDetailFragment) field(screen, "detailFragment")).binding.editText.setText("Cities grow fast");
        ((View) field(screen, "mIvAction")).performClick();
        waitFor("the answer created", () -> !server.received("POST", "api/v1/users/answers/create").isEmpty());
        waitForDialog(null).findViewById(R.id.btn_main).performClick();
        android.widget.PopupWindow gate = field(field(screen, "aiScorePopup"), "popupWindow");
        android.widget.TextView getMore = gate.getContentView().findViewById(R.id.tv_get_more);
        assertEquals(app.getString(R.string.tv_get_more), getMore.getText().toString());
        getMore.performClick();
        assertEquals(VipListActivityV2.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.received("POST", "api/v1/users/answers/score").size());
    }

    private static Dialog waitForDialog(Dialog after) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != after
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
