/*
 * Loads the topic list for the MP3 main screen through a PracticeController and passes it to an
 * Mp3MainView.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;

import topics.Mp3MainView;

public class PracticeListPresenter extends ApiBase {
    private Mp3MainView view;
    private PracticeController controller;

    public PracticeListPresenter(Context context, Mp3MainView view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    public void loadPracticeList() {
        BaseSubscriber seriresSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null && baseEntity.getData() != null) {
                    // The raw List cast leaves the element type unchecked here. An entity without
                    // data skips the callback entirely.
                    view.showTopics((List) baseEntity.getData());
                }
            }
        });
        // The request carries no parameters, so convertParam receives null rather than an empty
        // map.
        controller.getMp3Topics(seriresSubscriber, ParamUtils.convertParam(null));
    }

}
