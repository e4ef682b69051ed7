/*
 * Handles login and account refresh against LoginApi for a LoginView. syncUserInfo resends a
 * stored user's client, token, account type and user detail together with the device time zone;
 * loginWithPassword signs in with user detail and password; loginWithSocialAccount signs in with a
 * social profile. The logins report through onLoginSuccess and the refresh through
 * onUserInfoLoaded, each only when the response carries data. Errors are swallowed in all three,
 * so the view hears nothing when a request fails.
 */
package com.rennevio.ui.login.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import views.LoginView;
import api.LoginApi;

import java.util.Map;
import java.util.TimeZone;

public class UserInfoPresenter extends ApiBase {

    private LoginApi api = new LoginApi();

    private LoginView view;

    public UserInfoPresenter(Context context, LoginView view) {
        super(context);

        this.view = view;
    }

    /**
     * userInfo must be non-null, since its getters are called directly while building the
     * parameters.
     */
    public void syncUserInfo(UserInfo userInfo) {
        BaseSubscriber<Object> subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // A null response or one without data is dropped without any view callback.
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onUserInfoLoaded((UserInfo) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {

            }
        });

        Map<String, Object> params = new ArrayMap<>();
        params.put("client", userInfo.getClient());
        params.put("token", userInfo.getToken());
        params.put("acc_type", userInfo.getAcc_type());
        params.put("user_detail", userInfo.getUser_detail());
        // TimeZone.getDefault().getID() yields the device's zone ID, such as "Europe/Berlin", read
        // on each call so a changed device zone is sent on the next refresh.
        String timeZone = TimeZone.getDefault().getID();
        params.put("timezone", timeZone);
        api.refreshUserInfo(subscriber, ParamUtils.convertParam(params));
    }

    public void loginWithPassword(String user_detail, String password) {
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                if (baseEntity != null && baseEntity.getData() != null) {
                    // Same success path as loginWithSocialAccount: the view gets the UserInfo from
                    // the response data through onLoginSuccess.
                    view.onLoginSuccess((UserInfo) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {

            }
        });
        Map<String, Object> params = new ArrayMap<>();
        params.put("user_detail", user_detail);
        params.put("password", password);
        // Passes false as convertParam's second argument, as CompleteRegisterPresenter does for
        // its password-bearing request.
        api.loginWithPassword(baseSubscriber, ParamUtils.convertParam(params, false));
    }

    public void loginWithSocialAccount(String unionid, String city, String country, int sex, String nickname, String headimgurl) {
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onLoginSuccess((UserInfo) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {

            }
        });

        Map<String, Object> params = new ArrayMap<>();
        // Profile values are put into the map as given, nulls included; ArrayMap accepts null
        // values.
        params.put("unionid", unionid);
        params.put("city", city);
        params.put("country", country);
        // only 1 and 2 are sent as a number, anything else as an empty value
        params.put("sex", sex == 1 || sex == 2 ? sex : "");
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        // Uses the same two-argument convertParam with false as the password login.
        api.loginWithSocialAccount(baseSubscriber, ParamUtils.convertParam(params, false));
    }
}
