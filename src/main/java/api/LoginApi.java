package api;

import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.util.Utils;

import java.util.Map;

import app.login.UserApi;

import rx.Observable;

/**
 * Account calls: sign-in and sign-up, codes sent to an email or a phone, the user's info, the
 * country codes, an app config value and deregistration. Each method builds one UserApi call and
 * passes it with the subscriber to apiExecutor.toSubscribe; the subscriber gets the BaseEntity.
 */
public class LoginApi extends ServiceCache {
    private boolean isNonChinese;

    public LoginApi() {
        isNonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    private UserApi userService() {
        return getService("login", UserApi.class, isNonChinese);
    }

    private void run(Observable<?> observable, BaseSubscriber<Object> baseSubscriber) {
        apiExecutor.toSubscribe(observable.cast(Object.class), baseSubscriber);
    }

    public void loginWithPassword(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().signIn(data), baseSubscriber);
    }

    public void loginWithSocialAccount(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().wxSignIn(data), baseSubscriber);
    }

    public void completeRegistration(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().signUp(data), baseSubscriber);
    }

    /** Verifies the email with the code sent to it and sets the account's password. */
    public void bindEmail(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().verifyEmail(data), baseSubscriber);
    }

    /** To the "email" parameter, or without one to the signed-in user's email. */
    public void sendEmailCode(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().sendEmailOtp(data), baseSubscriber);
    }

    /** Checks the code sent to the signed-in user's email before deregistration (VerifyEntity). */
    public void verifyEmail(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().verifyDeregistrationOtp(data), baseSubscriber);
    }

    public void sendPhoneCode(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().sendOtp(data), baseSubscriber);
    }

    public void verifyPhoneCode(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().verifyOtp(data), baseSubscriber);
    }

    public void getCountryCodes(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().getCountryCodes(data), baseSubscriber);
    }

    public void getUserInfo(BaseSubscriber<BaseEntity<UserInfo>> baseSubscriber, Map<String, Object> data) {
        apiExecutor.toSubscribe(userService().getUserInfo(data), baseSubscriber);
    }

    public void refreshUserInfo(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().getUserInfo(data), baseSubscriber);
    }

    /** The app config named by "meta_key" (HomeBanners with its meta_value). */
    public void getMetaValue(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().getAppConfigs(data), baseSubscriber);
    }

    public void deleteAccount(BaseSubscriber<Object> baseSubscriber, Map<String, Object> data) {
        run(userService().deregister(data), baseSubscriber);
    }
}
