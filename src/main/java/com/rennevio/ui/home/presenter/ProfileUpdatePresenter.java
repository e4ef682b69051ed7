/*
 * Sends profile changes to the server through HomeRepository.updateUserInfo and asks the
 * RefreshView to refresh once a response arrives. Both methods build an ArrayMap of non-empty
 * values, pass it through ParamUtils.convertParam, and wrap the view callback in a BaseSubscriber
 * bound to the inherited context.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;

import java.util.Map;

import app.view.RefreshView;

/**
 * Updates profile fields (nickname/email/image) or a single arbitrary field.
 */
public class ProfileUpdatePresenter extends ApiBase {

    private HomeRepository homeService;
    private RefreshView view;

    public ProfileUpdatePresenter(Context context, RefreshView view) {
        super(context);
        this.view = view;
        this.homeService = new HomeRepository();
    }

    /** Update a single arbitrary field */
    public void updateField(String fieldKey, String fieldValue) {
        // The map is built even for blank input, but a request is sent only when both the key and
        // the value are non-empty. Otherwise no request goes out and the view is never refreshed.
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(fieldKey) && !TextUtils.isEmpty(fieldValue)) {
            params.put(fieldKey, fieldValue);
            homeService.updateUserInfo(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
                @Override
                public void onNext(Object t) {
                    view.onRefresh();
                }
            }), ParamUtils.convertParam(params));
        }
    }

    /** Update nickname/email/image triple */
    public void updateProfile(String nickname, String email, String image) {
        // Blank arguments are left out rather than sent as empty strings, so passing only an email
        // yields the map {email}. The request is sent even when all three are blank.
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(image)) {
            params.put("image", image);
        }
        homeService.updateUserInfo(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                view.onRefresh();
            }
        }), ParamUtils.convertParam(params));
    }
}
