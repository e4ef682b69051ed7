/*
 * Each method builds its parameter map before its subscriber and sends both through a LoginApi
 * created at field initialization, so a presenter is ready as soon as it is constructed. The two
 * steps share no state, so nothing here enforces that sendOtp runs before bindEmail or that both
 * use the same address.
 */
package com.rennevio.ui.login.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import views.EmailBindCallback;
import api.LoginApi;

import java.util.Map;

/**
 * Email binding in two steps: send an OTP to the address, then bind it with that OTP and a
 * password. Each step reports only true or false to the view.
 */
public class RegisterPresenter extends ApiBase {

    private LoginApi api = new LoginApi();

    private EmailBindCallback view;

    public RegisterPresenter(Context context, EmailBindCallback view) {
        super(context);

        this.view = view;
    }

    public void bindEmail(String email, String otp_code, String password) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("email", email);
        params.put("otp_code", otp_code);
        // The password travels in the same request as the OTP, so a failed bind leaves neither
        // applied as far as this presenter reports.
        params.put("password", password);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Any next value is reported as success; the response body is not read.
                view.onEmailBound(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                view.onEmailBound(false);
            }
        });
        api.bindEmail(subscriber, ParamUtils.convertParam(params));
    }

    public void sendOtp(String email) {

        Map<String, Object> params = new ArrayMap<>();
        params.put("email", email);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                view.onEmailCodeSent(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                view.onEmailCodeSent(false);
            }
        });
        // The OTP request goes through LoginApi.sendEmailCode with the address as its only
        // parameter.
        api.sendEmailCode(subscriber, ParamUtils.convertParam(params));
    }
}
