/*
 * Loads course groups from CourseApi and reports them to a CourseCallback view. Most of the
 * methods are thin wrappers that end in queryCourseGroups. It sends type, defaulting to "all", and
 * adds tag, page and page size only when they carry a value. loadCourseGroupsByTag always sends
 * all three of its parameters to a separate paged endpoint. loadFirstCourseGroup calls a filter
 * endpoint with no parameters and reports only the first group, through showCourseInfo.
 */
package com.rennevio.ui.course.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.CourseGroup;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import course.callback.CourseCallback;
import app.course.api.CourseApi;

public class CourseGroupPresenter extends ApiBase {

    private CourseCallback view;
    private CourseApi repository;

    public CourseGroupPresenter(Context context, CourseCallback view) {
        super(context);
        this.view = view;
        repository =  new CourseApi();
    }

    /**
     * Unlike queryCourseGroups, this puts tag, page and page_size into the map even when they are
     * null or zero.
     */
    public void loadCourseGroupsByTag(String tag, int page, int pageSize) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("tag", tag);
        params.put("page", page);
        params.put("page_size", pageSize);

        BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<CourseGroup>>() {
            @Override
            public void onNext(BaseEntity<CourseGroup> entity) {
                // Only the entity is checked, so a null getData() reaches showCourseGroup as null.
                if (entity != null) {
                    view.showCourseGroup(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener<Throwable>() {
            @Override
            public void onError(Throwable e) {
                // A failed request also shows up as showCourseGroup(null), the same call as a
                // response with no data.
                view.showCourseGroup(null);
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getCourseGroupPage(baseSubscriber, fields);
    }

    public void loadCourseGroups() {
        // Sends only type "all", because a null type is replaced and zero page values are left
        // out.
        loadCourseGroupsByType(null, 0, 0);
    }

    public void loadCourseGroupsByType(String type, int page, int pageSize) {
        queryCourseGroups(type, null, page, pageSize);
    }

    /**
     * For example, type null, tag "", page 0 and pageSize 10 produce {type: all, page_size: 10}.
     */
    public void queryCourseGroups(String type, String tag, int page, int pageSize) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", TextUtils.isEmpty(type) ? "all" : type);
        if (!TextUtils.isEmpty(tag)){                                    //不为空时才添加进去
            params.put("tag", tag);
        }
        if (page>0){  //大于0时才有效
            params.put("page", page);
        }
        if (pageSize> 0){
            params.put("page_size", pageSize);
        }

        BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<CourseGroup>>() {
            @Override
            public void onNext(BaseEntity<CourseGroup> entity) {
                if (entity != null) {
                    view.showCourseGroup(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener<Throwable>() {
            @Override
            public void onError(Throwable e) {
                view.showCourseGroup(null);
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getCourseGroups(baseSubscriber, fields);
    }

    /**
     * 没有传入参数, 不知道为什么会返回课程组信息
     */
    public void loadFirstCourseGroup(){

        // Only the first group is shown. An empty or missing list reports
        // through showCourseGroup(null), while an error reports through showCourseInfo(null).
        BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<CourseGroup>>() {
            @Override
            public void onNext(BaseEntity<CourseGroup> entity) {
                if (entity != null && entity.getData() != null && entity.getData().getGroups() != null &&
                        entity.getData().getGroups().size() > 0){
                    // Any groups after index 0 are ignored.
                    view.showCourseInfo(entity.getData().getGroups().get(0));
                }else{
                    view.showCourseGroup(null);
                }

            }
        }, new SubscriberOnErrorListener<Throwable>() {
            @Override
            public void onError(Throwable e) {
                view.showCourseInfo(null);
            }
        });
        // No parameters are built for this request, so the endpoint gets whatever convertParam
        // returns for null.
        Map<String, Object> fields = ParamUtils.convertParam(null);

        repository.getCourseGroupsByFilter(baseSubscriber, fields);
    }


}
