/*
 * Loads one page of videos for a paid class and passes non-null data to the VideoListCallback
 * view. No error listener is set, so failures never reach the view.
 */
package com.rennevio.ui.course.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import course.callback.VideoListCallback;
import app.course.api.CourseApi;

public class PaidClassVideoPresenter extends ApiBase {

    private VideoListCallback view;
    private CourseApi repository;

    public PaidClassVideoPresenter(Context context, VideoListCallback view) {
        super(context);
        this.view = view;
        this.repository = new CourseApi();
    }

    public void loadPaidClassVideos(int currentPage, int pageSize, int classId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", currentPage);
        params.put("page_size", pageSize);
        // Same endpoint and keys as CourseVideoPresenter.searchVideos, but without a query.
        params.put("paid_class_id", classId);

        BaseSubscriber<BaseEntity<MyVideoListEntity>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<MyVideoListEntity>>() {
            @Override
            public void onNext(BaseEntity<MyVideoListEntity> entity) {
                if (entity != null && entity.getData() != null){
                    view.onVideoListUpdated(entity.getData());
                }
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getMyVideoList(baseSubscriber, fields);
    }

}
