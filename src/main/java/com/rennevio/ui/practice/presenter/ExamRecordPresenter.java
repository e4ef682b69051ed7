/*
 * Loads the current user's exam records for one commentable item, page by page, and deletes single
 * comments. Both go through a PracticeController created in the constructor, and results go to an
 * ExamRecordView. Each call carries its own map and subscriber, so requests share only the
 * controller and the view.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.ExamRecord;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import views.ExamRecordView;

public class ExamRecordPresenter extends ApiBase {

    private PracticeController controller;
    private ExamRecordView view;

    public ExamRecordPresenter(Context context, ExamRecordView view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    public void loadExamRecords(int page, int pageSize,int modelID,String modelType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("commentable_id", modelID);
        params.put("commentable_type", modelType);
        // The fixed filter "mine" limits results to the user's own records. page and page_size
        // pass through without any range check.
        params.put("filter", "mine");
        BaseSubscriber subscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.showExamRecord((ExamRecord) baseEntity.getData());
                }
            }
        });
        controller.getExamRecord(subscriber, ParamUtils.convertParam(params));
    }

    public void deleteComment(int id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_id", id);
        BaseSubscriber subscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null ) {
                    // The id captured from the method argument is handed back so the view can tell
                    // which record to drop. A response with null data still triggers this
                    // callback.
                    view.onCommentDeleted(id);
                }
            }
        });
        controller.deleteComment(subscriber, ParamUtils.convertParam(params));
    }
}
