package com.rennevio.ui.message.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.message.api.MessageApi;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

/**
 * Marks the message behind a tapped push notification (or a message-centre row) read.
 */
public class NotificationReader extends ApiBase {
    private MessageApi model = new MessageApi();

    public NotificationReader(Context context) {
        super(context);
    }

    public void markRead(long notificationId) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("notification_id", notificationId);
        model.markRead(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
            }
        }), ParamUtils.convertParam(params));
    }
}
