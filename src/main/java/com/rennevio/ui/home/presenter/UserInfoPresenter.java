/*
 * Reloads the signed-in user's profile from the server using the login values kept in shared
 * preferences, and hands the result to a UserInfoView. loadUserInfo builds the request from the
 * stored UserInfo plus the device time zone and sends it through LoginApi.refreshUserInfo. It then
 * reports either the returned UserInfo or, on error, null.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;

import java.util.Map;
import java.util.TimeZone;

import app.view.UserInfoView;
import api.LoginApi;

/**
 * Refreshes the full user profile from the stored login values.
 */
public class UserInfoPresenter extends ApiBase {

    private HomeRepository homeService;
    private UserInfoView view;

    public UserInfoPresenter(Context context, UserInfoView view) {
        super(context);
        this.view = view;
        this.homeService = new HomeRepository();
    }

    public void loadUserInfo() {
        UserInfo user = SPUtils.getUserInfo(context);
        // All four stored values must be non-empty. If any is missing, or no user is stored, no
        // request is sent and the view gets no callback at all.
        if (user != null && !TextUtils.isEmpty(user.getClient())
                && !TextUtils.isEmpty(user.getToken())
                && !TextUtils.isEmpty(user.getAcc_type())
                && !TextUtils.isEmpty(user.getUser_detail())) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("client", user.getClient());
            params.put("token", user.getToken());
            params.put("acc_type", user.getAcc_type());
            params.put("user_detail", user.getUser_detail());
            // The zone is sent as its ID string, for example "Europe/London", taken from the
            // device default at call time.
            params.put("timezone", TimeZone.getDefault().getID());

            LoginApi loginApi = new LoginApi();
            loginApi.refreshUserInfo(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
                @Override
                public void onNext(Object t) {
                    BaseEntity res = (BaseEntity) t;
                    // A response without data is dropped with no callback. The error path, by
                    // contrast, always reports null, so the view must handle a null UserInfo.
                    if (res != null && res.getData() != null) {
                        view.onUserInfoLoaded((UserInfo) res.getData());
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void onError(Object e) {
                    view.onUserInfoLoaded(null);
                }
            }), ParamUtils.convertParam(params));
        }
    }
}
