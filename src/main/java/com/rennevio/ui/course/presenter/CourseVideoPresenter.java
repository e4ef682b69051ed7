/*
 * Runs searches over the user's paid classes and over the videos of one paid class, and reports
 * them to a MyCourseListCallback view. Both methods send the page, page size and query string as
 * given, and searchVideos adds paid_class_id. Only non-null data reaches the view, and neither
 * method passes an error listener, so failures are not reported to it.
 */
package com.rennevio.ui.course.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import course.callback.MyCourseListCallback;
import app.course.api.CourseApi;

public class CourseVideoPresenter extends ApiBase {

    private MyCourseListCallback view;
    private CourseApi repository;

    public CourseVideoPresenter(Context context, MyCourseListCallback view) {
        super(context);
        this.view = view;
        this.repository = new CourseApi();
    }

    /**
     * 查询收费课程
     */
    public void searchClasses(int page, int pageSize, String query) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        // The query is put into the map even when it is null or empty.
        params.put("query", query);

        BaseSubscriber<BaseEntity<MyCourse>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<MyCourse>>() {
            @Override
            public void onNext(BaseEntity<MyCourse> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onCourseLoaded(entity.getData());
                }
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        // Uses the same endpoint as MyCoursePresenter.loadMyCourses, with an extra query field.
        repository.getMyCourses(baseSubscriber, fields);
    }

    public void searchVideos(int page, int pageSize, int classId, String query) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("paid_class_id", classId);
        params.put("query", query);

        BaseSubscriber<BaseEntity<MyVideoListEntity>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<MyVideoListEntity>>() {
            @Override
            public void onNext(BaseEntity<MyVideoListEntity> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onVideoListLoaded(entity.getData());
                }
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        // Uses the same endpoint as PaidClassVideoPresenter, with an extra query field.
        repository.getMyVideoList(baseSubscriber, fields);
    }

}
