/*
 * Loads the user's profile and logs the user out for the MineView given at construction. Requests
 * go through LoginApi and HomeRepository with BaseSubscriber listeners that call the view.
 * Credentials come from the stored UserInfo, read through SPUtils on each load.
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

import api.LoginApi;
import app.view.MineView;

public class UserPresenter extends ApiBase {
    private MineView view;
    private HomeRepository repository;

    public UserPresenter(Context context, MineView view) {
        super(context);
        this.view = view;
        this.repository = new HomeRepository();
    }

    public void loadUserInfo() {
        UserInfo info = SPUtils.getUserInfo(context);
        // Requires a stored user with non-empty client, token, acc_type and user_detail. Otherwise
        // the view gets null at once, without a request.
        if (info != null
                && !TextUtils.isEmpty(info.getClient())
                && !TextUtils.isEmpty(info.getToken())
                && !TextUtils.isEmpty(info.getAcc_type())
                && !TextUtils.isEmpty(info.getUser_detail())) {
            Map<String, Object> maps = new ArrayMap<>();
            maps.put("client", info.getClient());
            maps.put("token", info.getToken());
            maps.put("acc_type", info.getAcc_type());
            maps.put("user_detail", info.getUser_detail());
            // Also sends the device's default time zone ID, for example "America/New_York".
            maps.put("timezone", TimeZone.getDefault().getID());
            new LoginApi().getUserInfo(new BaseSubscriber<BaseEntity<UserInfo>>(context, new SubscriberOnNextListener<BaseEntity<UserInfo>>() {
                @Override
                public void onNext(BaseEntity<UserInfo> userInfoBaseEntity) {
                    // A success with null data gives no callback, while an error gives null.
                    // HomePresenter.loadUserInfo instead reports null in both cases.
                    if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                        view.onUserInfoLoaded(userInfoBaseEntity.getData());
                    }
                }
            }, new SubscriberOnErrorListener<BaseEntity<UserInfo>>() {
                @Override
                public void onError(BaseEntity<UserInfo> userInfoBaseEntity) {
                    view.onUserInfoLoaded(null);
                }
            }), ParamUtils.convertParam(maps));
        }else{
            view.onUserInfoLoaded(null);
        }
    }

    /**
     * Sends no parameters. onLoggedOut fires on a success with code 0 and on any error. A success
     * with another code gives no callback.
     */
    public void logout() {
        Map<String, Object> maps = new ArrayMap<>();
        repository.logout(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // A null response also gives no callback, since the check needs a non-null entity.
                if (baseEntity != null && baseEntity.getCode() == 0) {
                    view.onLoggedOut();
                }
            }
        }, new SubscriberOnErrorListener<BaseEntity>() {
            @Override
            public void onError(BaseEntity baseEntity) {
                view.onLoggedOut();
            }
        }), ParamUtils.convertParam(maps));
    }
}
