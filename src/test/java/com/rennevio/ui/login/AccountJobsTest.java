package com.rennevio.ui.login;

import static com.rennevio.ui.login.AccountTestSupport.binding;
import static com.rennevio.ui.login.AccountTestSupport.clickRow;
import static com.rennevio.ui.login.AccountTestSupport.logIn;
import static com.rennevio.ui.login.AccountTestSupport.next;
import static com.rennevio.ui.login.AccountTestSupport.signIn;
import static com.rennevio.ui.login.AccountTestSupport.start;
import static com.rennevio.ui.login.AccountTestSupport.startedForResult;
import static com.rennevio.ui.login.AccountTestSupport.tapOnScreen;
import static com.rennevio.ui.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.PopupWindow;

import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.rennevio.R;
import com.rennevio.databinding.ClearAccountActivityBinding;
import com.rennevio.databinding.ClearAccountVerificaActivityBinding;
import com.rennevio.databinding.EmailBindActivityBinding;
import com.rennevio.databinding.LoginActivityBinding;
import com.rennevio.databinding.PhoneCountryBinding;
import com.rennevio.databinding.PhoneVerificaActivityBinding;
import com.rennevio.databinding.RegisterActivityBinding;
import com.rennevio.databinding.UserInfoActivityBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.home.view.activity.UserInfoActivity;
import com.rennevio.ui.login.view.activity.ClearAccountActivity;
import com.rennevio.ui.login.view.activity.ClearAccountVerifyActivity;
import com.rennevio.ui.login.view.activity.EmailBindActivity;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.ui.login.view.activity.PhoneCountryActivity;
import com.rennevio.ui.login.view.activity.PhoneVerificaActivity;
import com.rennevio.ui.login.view.activity.RegisterActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** One test a job of the account screens, from the screen the app's navigation opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        app = AccountTestSupport.english();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void registerWithEmail() {
        AppNavigator.openRegister(app, null);
        RegisterActivity register = next(RegisterActivity.class);
        RegisterActivityBinding views = binding(register);
        views.phoneEdit.setText("Ann");
        views.codeEdit.setText("ann@example.com");
        views.passwordEdit.setText("secret1");
        views.agreeCheckBox.setChecked(true);
        views.registerButton.performClick();

        waitFor("the register screen to close", register::isFinishing);
        assertEquals("Ann", server.user("ann@example.com").get("nickname"));
        assertNotNull(server.signIn("ann@example.com", "secret1", "android"));
        UserInfo saved = SPUtils.getUserInfo(app);
        assertEquals("ann@example.com", saved.getEmail());
    }

    @Test
    public void registeringKeepsNoPasswordOnTheDevice() {
        AppNavigator.openRegister(app, null);
        RegisterActivity register = next(RegisterActivity.class);
        RegisterActivityBinding views = binding(register);
        views.phoneEdit.setText("Dee");
        views.codeEdit.setText("dee@example.com");
        views.passwordEdit.setText("secret1");
        views.agreeCheckBox.setChecked(true);
        views.registerButton.performClick();

        waitFor("the register screen to close", register::isFinishing);
        assertNull(SPUtils.getUserInfo(app).getPws());
    }

    @Test
    public void registerFromTheLoginScreenAndBeSignedIn() {
        AppNavigator.toLogin(app, null);
        LoginActivity login = next(LoginActivity.class);
        LoginActivityBinding loginViews = binding(login);
        loginViews.registerButton.performClick();
        RegisterActivity register = next(RegisterActivity.class);
        RegisterActivityBinding views = binding(register);
        views.phoneEdit.setText("Eve");
        views.codeEdit.setText("eve@example.com");
        views.passwordEdit.setText("secret1");
        views.agreeCheckBox.setChecked(true);
        views.registerButton.performClick();

        waitFor("the login screen to close", login::isFinishing);
        assertTrue(SPUtils.getUserInfo(app).isLogin());
    }

    @Test
    public void verifyAPhoneNumberWithTheCodeSentToIt() {
        Map<String, Object> australia = new LinkedHashMap<>();
        australia.put("country", "Australia");
        australia.put("code", "+61");
        server.seed("country_codes", australia);
        Map<String, Object> phoneCheck = new LinkedHashMap<>();
        phoneCheck.put("phone_verification", true);
        Map<String, Object> user = signIn(server, "bo@example.com", "secret1", "setup", phoneCheck);
        tapOnScreen(profileRows().emailLayout);
        PhoneVerificaActivity phone = next(PhoneVerificaActivity.class);
        PhoneVerificaActivityBinding views = binding(phone);

        views.titleText.performClick();
        ShadowActivity.IntentForResult picker = startedForResult(phone, PhoneCountryActivity.class);
        PhoneCountryActivity countries = start(picker.intent, PhoneCountryActivity.class);
        PhoneCountryBinding list = binding(countries);
        clickRow(list.recyclerView, 0);
        shadowOf(phone).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+61", views.titleText.getText().toString());

        views.codeInput.setText("412345678");
        views.subtitleText.performClick();
        waitFor("the code", () -> server.lastCode("+61412345678") != null);
        views.phoneInput.setText(server.lastCode("+61412345678"));
        views.button.performClick();

        waitFor("the phone screen to close", phone::isFinishing);
        assertEquals("412345678", user.get("phone"));
        assertEquals("412345678", SPUtils.getUserInfo(app).getPhone());
    }

    @Test
    public void bindAnEmailWithTheCodeSentToIt() {
        Map<String, Object> user = signIn(server, "old@example.com", "secret1");
        AppNavigator.toBindEmail(app);
        EmailBindActivity bind = next(EmailBindActivity.class);
        EmailBindActivityBinding views = binding(bind);

        views.codeInput.setText("cy@example.com");
        views.passwordInput.setText("secret2");
        views.errorText.performClick();
        waitFor("the code", () -> server.lastCode("cy@example.com") != null);
        views.emailInput.setText(server.lastCode("cy@example.com"));
        views.submitButton.performClick();

        waitFor("the bind screen to close", bind::isFinishing);
        assertEquals("cy@example.com", user.get("email"));
        assertEquals("verified", user.get("email_status"));
        assertTrue(server.signIn("cy@example.com", "secret2", "android") != null);
    }

    @Test
    public void bindingAnEmailKeepsNoPasswordOnTheDevice() {
        signIn(server, "wx@example.com", "secret1");
        AppNavigator.toBindEmail(app);
        EmailBindActivity bind = next(EmailBindActivity.class);
        EmailBindActivityBinding views = binding(bind);

        views.codeInput.setText("dy@example.com");
        views.passwordInput.setText("secret2");
        views.errorText.performClick();
        waitFor("the code", () -> server.lastCode("dy@example.com") != null);
        views.emailInput.setText(server.lastCode("dy@example.com"));
        views.submitButton.performClick();

        waitFor("the bind screen to close", bind::isFinishing);
        assertNull(SPUtils.getUserInfo(app).getPws());
    }

    @Test
    public void deleteTheAccountAfterVerifyingTheEmailCode() {
        logIn(server, "del@example.com", "secret1");
        tapOnScreen(profileRows().genderLayout);
        ClearAccountVerifyActivity verify = next(ClearAccountVerifyActivity.class);
        ClearAccountVerificaActivityBinding codeViews = binding(verify);
        codeViews.textAction.performClick();
        waitFor("the email code", () -> server.lastCode("del@example.com") != null);
        codeViews.editCode.setText(server.lastCode("del@example.com"));
        codeViews.buttonVerify.performClick();
        waitFor("the verify screen to close", verify::isFinishing);

        ClearAccountActivity clear = next(ClearAccountActivity.class);
        ClearAccountActivityBinding views = binding(clear);
        views.descriptionText.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        android.view.View confirm = popup.getContentView().findViewById(R.id.tv_sure);
        tapOnScreen(confirm);
        assertTrue("a finger's height", confirm.getHeight() >= 48 * app.getResources().getDisplayMetrics().density);

        waitFor("the account to be gone", () -> server.user("del@example.com") == null);
        waitFor("the popup to close", () -> !popup.isShowing());
        assertNull(SPUtils.getUserInfo(app));
    }

    /** The profile's rows, opened as the Me tab opens the profile. */
    private UserInfoActivityBinding profileRows() {
        AppNavigator.toAccountPage(app);
        return binding(next(UserInfoActivity.class));
    }
}
