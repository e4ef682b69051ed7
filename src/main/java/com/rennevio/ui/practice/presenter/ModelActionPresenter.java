/*
 * Clears the practice records of one model through a PracticeController, then tells a
 * CollectionListener, showing any server message as a short toast first.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import listener.CollectionListener;

public class ModelActionPresenter extends ApiBase {
    private PracticeController controller;
    private CollectionListener view;

    public ModelActionPresenter(Context context, CollectionListener view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    /**
     * The request goes through clearPracticeRecords with only the "model" key.
     */
    public void removeModel(String modelId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", modelId);
        BaseSubscriber subscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity entity = (BaseEntity) data;
                // The toast needs a non-null entity with a non-empty message. toastUtils is not
                // declared here, so it comes from ApiBase.
                if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
                    toastUtils.shortToast(entity.getMessage());
                }
                // This call sits outside the check, so the listener is notified on every onNext,
                // even when the entity is null or carries no message.
                view.onCollectionChanged();
            }
        });
        controller.clearPracticeRecords(subscriber, ParamUtils.convertParam(params));
    }
}
