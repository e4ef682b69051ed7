/*
 * Fetches learning history for a LearningHistoryListView through AnalysisService. It can return a
 * single detail for a date and question type, or a paged list filtered the same way. Both methods
 * forward their arguments unchanged as request parameters. Both call the view only when the result
 * and its data are non-null.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.HistoryDetail;
import com.rennevio.ui.analysis.entity.HistoryEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.analysis.AnalysisService;
import view.LearningHistoryListView;

public class HistoryPresenter extends ApiBase {
    private LearningHistoryListView view;
    private AnalysisService model;

    public HistoryPresenter(Context context, LearningHistoryListView view) {
        super(context);
        this.view = view;
        model = new AnalysisService();
    }

    /**
     * date and question_type are sent as given, with no null or empty check, and the view receives
     * a HistoryDetail.
     */
    public void loadHistoryDetail(String date, String question_type){
        Map<String, Object> params = new ArrayMap<>();
        params.put("date", date);
        params.put("question_type", question_type);
        model.getHistoryDetail(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showHistoryDetail((HistoryDetail) result.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * page and page_size pass through without checks, so the numbering is whatever the caller
     * uses. For example, page 1 with page_size 20 requests that page of 20 rows. The view gets a
     * HistoryEntity holding page info and rows.
     */
    public void loadHistoryList(String date, String question_type, int page, int page_size){
        Map<String, Object> params = new ArrayMap<>();
        params.put("date", date);
        params.put("question_type", question_type);
        params.put("page", page);
        params.put("page_size", page_size);
        model.getHistory(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showHistoryList((HistoryEntity) result.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
