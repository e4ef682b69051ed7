package com.rennevio.ui.login;

import static com.rennevio.ui.login.AccountTestSupport.binding;
import static com.rennevio.ui.login.AccountTestSupport.next;
import static com.rennevio.ui.login.AccountTestSupport.signIn;
import static com.rennevio.ui.login.AccountTestSupport.tapLater;
import static com.rennevio.ui.login.AccountTestSupport.waitFor;
import static com.rennevio.ui.login.AccountTestSupport.waitForToast;
import static com.rennevio.ui.login.AccountTestSupport.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rennevio.R;
import com.rennevio.databinding.ClearAccountVerificaActivityBinding;
import com.rennevio.databinding.PhoneVerificaActivityBinding;
import com.rennevio.databinding.RegisterActivityBinding;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.login.view.activity.ClearAccountVerifyActivity;
import com.rennevio.ui.login.view.activity.PhoneVerificaActivity;
import com.rennevio.ui.login.view.activity.RegisterActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks the account screens and the stand-in make: empty fields, the agreement, bad input, wrong codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private static final String SIGN_UP = "api/v1/users/registration/sign_up";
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
    public void registrationRefusesAnEmptyNicknameAnInvalidOrTakenEmailAndAnUntickedAgreement() {
        server.createUser("taken@example.com", "secret1");
        AppNavigator.openRegister(app, null);
        RegisterActivity register = next(RegisterActivity.class);
        RegisterActivityBinding views = binding(register);

        views.codeEdit.setText("new@example.com");
        views.passwordEdit.setText("secret1");
        views.registerButton.performClick();
        assertEquals(app.getString(R.string.tv_please_input_user_name), ShadowToast.getTextOfLatestToast());
        views.phoneEdit.setText("Nia");
        tapLater(register, views.registerButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.received("POST", SIGN_UP).isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        views.agreeCheckBox.setChecked(true);
        views.codeEdit.setText("not-an-email");
        tapLater(register, views.registerButton);
        waitForToast("Please enter a valid email");
        views.codeEdit.setText("taken@example.com");
        tapLater(register, views.registerButton);
        waitForToast("This email is already registered");
        assertFalse(register.isFinishing());
        assertNull(server.user("not-an-email"));
    }

    @Test
    public void wrongCodesAreRefused() {
        Map<String, Object> user = signIn(server, "kim@example.com", "secret1");
        AppNavigator.toBindPhone(app);
        PhoneVerificaActivity phone = next(PhoneVerificaActivity.class);
        PhoneVerificaActivityBinding phoneViews = binding(phone);
        phoneViews.codeInput.setText("412345678");
        phoneViews.subtitleText.performClick();
        waitFor("the phone code", () -> server.lastCode("+86412345678") != null);
        phoneViews.phoneInput.setText(wrong(server.lastCode("+86412345678")));
        phoneViews.button.performClick();
        waitForToast("Incorrect verification code");
        assertFalse(phone.isFinishing());
        assertNull(user.get("phone"));

        AppNavigator.toClearAccountVerify(app);
        ClearAccountVerifyActivity verify = next(ClearAccountVerifyActivity.class);
        ClearAccountVerificaActivityBinding codeViews = binding(verify);
        codeViews.textAction.performClick();
        waitFor("the email code", () -> server.lastCode("kim@example.com") != null);
        codeViews.editCode.setText(wrong(server.lastCode("kim@example.com")));
        codeViews.buttonVerify.performClick();
        waitForToast(app.getString(R.string.tv_verify_email_failed));
        assertFalse(verify.isFinishing());
        assertTrue(server.received("POST", "api/v1/users/deregistration").isEmpty());
    }
}
