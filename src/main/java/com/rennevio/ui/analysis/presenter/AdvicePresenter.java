/*
 * Requests advice through AnalysisService and passes the returned AIadvice to a
 * LearningCenterView. The view is called only when both the result and its data are non-null, so
 * an empty response shows nothing.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.AIadvice;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.analysis.AnalysisService;
import view.LearningCenterView;

public class AdvicePresenter extends ApiBase{
    private LearningCenterView view;
    private AnalysisService model;
    public AdvicePresenter(Context context, LearningCenterView view) {
        super(context);
        this.view = view;
        model = new AnalysisService();
    }

    public void loadAdvice(){
        Map<String, Object> params = new ArrayMap<>();
        // A fixed type of summary is the only parameter this request sends.
        params.put("type", "summary");
        model.getAiAdvice(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    // The data is cast straight to AIadvice; any other payload type throws
                    // ClassCastException here.
                    view.showAdvice((AIadvice) result.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }

}
