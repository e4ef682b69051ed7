/*
 * Loads the practice overview and passes its data to a PracticeView. The request sends no
 * parameters, since ParamUtils.convertParam gets null. There is no error listener, so on failure
 * or empty data the view gets no callback and keeps whatever it showed before.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import contract.PracticeView;

public class PracticePresenter extends ApiBase {
    private PracticeView view;
    private PracticeController controller;

    public PracticePresenter(Context context, PracticeView view) {
        super(context);
        this.view = view;
        this.controller = new PracticeController();
    }

    public void loadPractice() {
        // Can be called repeatedly; each call starts a new independent request, and every
        // successful one calls showPracticeData again.
        controller.getPracticeEntity(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<PracticeEntity> entity = (BaseEntity<PracticeEntity>) o;
                if (entity != null && entity.getData() != null) {
                    view.showPracticeData(entity.getData());
                }
            }
        }), ParamUtils.convertParam(null));
    }
}
