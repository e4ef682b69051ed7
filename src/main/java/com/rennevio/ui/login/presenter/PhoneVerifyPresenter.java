/*
 * Phone verification in two requests: sendPhoneCode asks for a one-time code for a code and phone
 * number, and verifyPhoneCode submits the code the user received. Each maps the subscriber's next
 * and error callbacks to true and false on the PhoneVerificaView. The presenter keeps no state
 * between the calls, so nothing here checks that verifyPhoneCode uses the same code and phone that
 * sendPhoneCode did.
 */
package com.rennevio.ui.login.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import views.PhoneVerificaView;
import api.LoginApi;

import java.util.Map;

public class PhoneVerifyPresenter extends ApiBase {

    private PhoneVerificaView view;

    private LoginApi api;

    public PhoneVerifyPresenter(Context context, PhoneVerificaView view) {
        super(context);

        this.view = view;
        api = new LoginApi();
    }

    public void sendPhoneCode(String code, String phone) {
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Any next value counts as success; the response body is not inspected.
                view.onPhoneCodeSent(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                view.onPhoneCodeSent(false);
            }
        });

        Map<String, Object> params = new ArrayMap<>();
        // Here "code" is the caller's first argument, distinct from the one-time code that
        // verifyPhoneCode sends as "otp_code".
        params.put("code", code);
        params.put("phone", phone);
        api.sendPhoneCode(baseSubscriber, ParamUtils.convertParam(params));

    }

    public void verifyPhoneCode(String code, String phone, String otp_code) {
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // As with sending, any next value is taken as a passed check without reading the
                // response.
                view.onPhoneCodeVerified(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                view.onPhoneCodeVerified(false);
            }
        });

        Map<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        params.put("phone", phone);
        // The one-time code is sent together with the same code and phone pair used to request it.
        params.put("otp_code", otp_code);
        api.verifyPhoneCode(baseSubscriber, ParamUtils.convertParam(params));

    }
}
