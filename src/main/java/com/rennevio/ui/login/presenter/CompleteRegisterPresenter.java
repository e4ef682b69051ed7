/*
 * Sends the final registration request with user detail, password and nickname through LoginApi
 * and reports the outcome to a CompleteRegisterView. On success the view gets the UserInfo from
 * the response data; on error it gets null, so the view must treat a null UserInfo as failure.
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
import views.CompleteRegisterView;
import api.LoginApi;

import java.util.Map;

public class CompleteRegisterPresenter extends ApiBase {

    private CompleteRegisterView view;

    private LoginApi api;

    public CompleteRegisterPresenter(Context context, CompleteRegisterView view) {
        super(context);

        this.view = view;
        api = new LoginApi();
    }

    public void completeRegistration(String user_detail, String password, String nickname) {
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // A null response or one without data makes no view call at all, unlike an error,
                // which calls with null.
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onRegisterComplete((UserInfo) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                // Errors reach the view as a null UserInfo.
                view.onRegisterComplete(null);
            }
        });

        Map<String, Object> params = new ArrayMap<>();
        params.put("user_detail", user_detail);
        params.put("password", password);
        params.put("nickname", nickname);

        // Passes false as convertParam's second argument, as loginWithPassword does; the phone and
        // email presenters use the single-argument form.
        api.completeRegistration(baseSubscriber, ParamUtils.convertParam(params, false));
    }
}
