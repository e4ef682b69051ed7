/*
 * Loads one page of the user's courses and reports it to a MyCourseCallback through
 * onCourseChanged. A successful response with data and a failed request both end there, so the
 * view must handle null.
 */
package com.rennevio.ui.course.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import course.callback.MyCourseCallback;
import app.course.api.CourseApi;

public class MyCoursePresenter extends ApiBase {

    private MyCourseCallback view;
    private CourseApi repository;

    public MyCoursePresenter(Context context, MyCourseCallback view) {
        super(context);
        this.view = view;
        this.repository =  new CourseApi();
    }

    public void loadMyCourses(int page, int pageSize) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        // Both values are sent as given; no defaults are applied for zero.
        params.put("page_size", pageSize);

        BaseSubscriber<BaseEntity<MyCourse>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<MyCourse>>() {
            @Override
            public void onNext(BaseEntity<MyCourse> entity) {
                // A response without data is dropped and never calls onCourseChanged.
                if (entity != null && entity.getData() != null) {
                    view.onCourseChanged(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener<Throwable>() {
            @Override
            public void onError(Throwable e) {
                // null tells MyCourseListActivity the request failed, and it then steps its page
                // number back.
                view.onCourseChanged(null);
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getMyCourses(baseSubscriber, fields);
    }

}
