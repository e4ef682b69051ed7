package com.rennevio.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's backend: the account endpoints (LoginApi over UserApi) and the lookups and
 * feedback of the profile and help screens.
 * <ul>
 * <li>Sign-up with email, password and nickname; sign-in with email and password (a wrong one is
 * refused); WeChat sign-in by unionid (or the authorization code), creating the user on first use.
 * Each answers the user with a new token.</li>
 * <li>Codes: to an email (4 digits) or to a phone (country code and number, 6 digits), held for a
 * test to read with {@link StubServer#lastCode}; checking one binds the email (with a password) or
 * the phone to the signed-in user, or allows deregistration.</li>
 * <li>Deregistration: an account with an email needs the code sent to it first; the user is
 * removed and signed out.</li>
 * <li>The sign-in also names where uploads go: this stand-in's file host (CoreEndpoints), as every
 * token the server issues does ({@link StubServer#issueToken}).</li>
 * <li>Country codes, communities and time zones: what a test seeded under "country_codes",
 * "communities" and "timezones"; feedback is stored under "feedbacks".</li>
 * </ul>
 * The user info, profile update and logout routes are HomeEndpoints'.
 */
public class LoginEndpoints implements StubServer.Endpoints {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    @Override
    public void register(StubServer server) {
        server.post("api/v1/users/registration/sign_up", call -> signUp(server, call));
        server.post("api/v1/users/registration/sign_in", call -> {
            Map<String, Object> signedIn = server.signIn(call.param("user_detail"), call.param("password"), call.param("client"));
            return signedIn == null ? call.error(10002, "Incorrect email or password") : call.ok(signedIn);
        });
        server.post("api/v1/users/registration/wx_sign_in_simple", call -> wechat(server, call));
        server.get("api/v1/lookup/country_codes", call -> call.ok(server.items("country_codes")));
        server.get("api/v1/lookup/communities", call -> call.ok(server.items("communities")));
        server.get("api/v1/lookup/timezones", call -> call.ok(server.items("timezones")));
        server.post("api/v1/feedbacks", call -> {
            if (empty(call.param("content"))) {
                return call.error(10001, "Please enter your feedback");
            }
            return call.ok(call.store("feedbacks"));
        });
        server.post("api/v1/accounts/send_email_otp", call -> {
            String email = empty(call.param("email")) ? (String) call.requireUser().get("email") : call.param("email");
            if (empty(email) || !EMAIL.matcher(email).matches()) {
                return call.error(10003, "Please enter a valid email");
            }
            server.issueCode(email, 4);
            return call.ok(null);
        });
        server.post("api/v1/accounts/verify_email", call -> bindEmail(server, call));
        server.post("api/v1/accounts/send_otp", call -> {
            if (empty(call.param("phone"))) {
                return call.error(10004, "Please enter your phone number");
            }
            server.issueCode(String.valueOf(call.param("code")) + call.param("phone"));
            return call.ok(null);
        });
        server.post("api/v1/accounts/verify_otp", call -> {
            Map<String, Object> user = call.requireUser();
            if (!server.checkCode(String.valueOf(call.param("code")) + call.param("phone"), call.param("otp_code"))) {
                return call.error(10005, "Incorrect verification code");
            }
            user.put("phone", call.param("phone"));
            user.put("phone_code", call.param("code"));
            user.put("verification_status", "verified");
            return call.ok(server.view(user));
        });
        server.post("api/v1/users/deregistration/verify_otp", call -> {
            Map<String, Object> user = call.requireUser();
            boolean result = server.checkCode(String.valueOf(user.get("email")), call.param("otp_code"));
            if (result) {
                user.put("deregistration_verified", true);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", result);
            return call.ok(data);
        });
        server.post("api/v1/users/deregistration", call -> {
            Map<String, Object> user = call.requireUser();
            if (user.get("email") != null && !Boolean.TRUE.equals(user.get("deregistration_verified"))) {
                return call.error(10006, "Please verify your email first");
            }
            server.remove("users", user);
            server.signOut(call.param("token"));
            return call.ok(null);
        });
    }

    private static MockResponse signUp(StubServer server, StubCall call) {
        String email = call.param("user_detail");
        if (empty(email) || !EMAIL.matcher(email).matches()) {
            return call.error(10003, "Please enter a valid email");
        }
        if (empty(call.param("password")) || call.param("password").length() < 6 || empty(call.param("nickname"))) {
            return call.error(10001, "Please fill in nickname, email and a password of 6 characters or more");
        }
        if (server.user(email) != null) {
            return call.error(10007, "This email is already registered");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("email", email);
        fields.put("password", call.param("password"));
        fields.put("nickname", call.param("nickname"));
        return call.ok(signedIn(server, server.createUser(fields), call));
    }

    private static MockResponse wechat(StubServer server, StubCall call) {
        String unionid = empty(call.param("unionid")) ? call.param("code") : call.param("unionid");
        if (empty(unionid)) {
            return call.error(10008, "WeChat authorization failed");
        }
        Map<String, Object> user = server.find("users", "wx_unionid", unionid);
        if (user == null) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("wx_unionid", unionid);
            fields.put("acc_type", "wechat");
            fields.put("nickname", empty(call.param("nickname")) ? "WeChat user" : call.param("nickname"));
            fields.put("image_url", call.param("headimgurl"));
            fields.put("city", call.param("city"));
            fields.put("country", call.param("country"));
            fields.put("email_status", "unbound");
            user = server.createUser(fields);
        }
        return call.ok(signedIn(server, user, call));
    }

    /** The email and password bound to the signed-in user with the code sent to that email. */
    private static MockResponse bindEmail(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        String email = call.param("email");
        if (!server.checkCode(String.valueOf(email), call.param("otp_code"))) {
            return call.error(10005, "Incorrect verification code");
        }
        Map<String, Object> holder = server.user(email);
        if (holder != null && holder != user) {
            return call.error(10007, "This email is already registered");
        }
        user.put("email", email);
        user.put("password", call.param("password"));
        user.put("email_status", "verified");
        user.put("verification_status", "verified");
        return call.ok(server.view(user));
    }

    /** A new token for the user. */
    private static Map<String, Object> signedIn(StubServer server, Map<String, Object> user, StubCall call) {
        return server.issueToken(user, call.param("client"));
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
