package com.rennevio.ui.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.message.api.MessageApi;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Tells the server where to push to this device: the JPush registration id once JPush has
 * registered, or a Firebase token (sent as "google_" + token).
 */
public class RegistrationReporter extends ApiBase {
    private MessageApi model = new MessageApi();

    public RegistrationReporter(Context context) {
        super(context);
    }

    /**
     * 上报极光推送的注册ID
     */
    public void report() {
        uploadToken(JPushInterface.getRegistrationID(context));
    }

    public void uploadToken(String registrationId) {
        if (TextUtils.isEmpty(registrationId)) return;
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("registration_id", registrationId);
        model.uploadRegistrationId(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
            }
        }), ParamUtils.convertParam(params));
    }
}
