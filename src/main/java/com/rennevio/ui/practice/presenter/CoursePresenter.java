/*
 * Fetches one practice course for a model and number through CourseApi and hands it to a
 * CoursePracticeView. The constructor stores the view and creates the API object once. Each
 * loadCourse call builds its own parameter map and subscriber, so repeated calls do not share
 * request state.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.entity.PraCourse;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.course.api.CourseApi;
import views.CoursePracticeView;

public class CoursePresenter extends ApiBase {
    private CourseApi api;
    private CoursePracticeView view;

    public CoursePresenter(Context context, CoursePracticeView view) {
        super(context);
        this.view = view;
        api = new CourseApi();
    }

    public void loadCourse(String model, int number) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", model);
        params.put("num", number);
        BaseSubscriber subscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null && baseEntity.getData() != null) {
                    // The payload is cast to PraCourse. An entity with no data produces no view
                    // callback at all, so the view never receives null from here.
                    view.showPraCourse((PraCourse) baseEntity.getData());
                }
            }
        });
        api.getPraCourses(subscriber, ParamUtils.convertParam(params));
    }
}
