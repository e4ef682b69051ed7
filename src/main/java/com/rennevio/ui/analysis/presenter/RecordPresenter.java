/*
 * Loads study data and paged learning records for a LearningHistoryView through AnalysisService.
 * loadStudyData sends the client, token, account type and user detail from the stored UserInfo,
 * and does nothing when any of them is missing. Its errors go to an empty error listener.
 * loadRecords sends only page and page_size and shows the returned RecordList.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.RecordList;
import app.analysis.AnalysisService;
import com.rennevio.ui.home.entity.StudyData;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;

import java.util.Map;

import app.analysis.AnalysisService;
import view.LearningHistoryView;

public class RecordPresenter extends ApiBase {
    private LearningHistoryView view;
    private AnalysisService model;
    public RecordPresenter(Context context, LearningHistoryView view) {
        super(context);
        this.view = view;
        model = new AnalysisService();
    }
    public void loadStudyData(){
        // The guard below returns quietly on a null user or on any null or empty field, because
        // TextUtils.isEmpty is true for both.
        UserInfo userInfo = SPUtils.getUserInfo(context);
        if (userInfo == null
                || TextUtils.isEmpty(userInfo.getClient())
                || TextUtils.isEmpty(userInfo.getToken())
                || TextUtils.isEmpty(userInfo.getAcc_type())
                || TextUtils.isEmpty(userInfo.getUser_detail())) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("client", userInfo.getClient());
        params.put("token", userInfo.getToken());
        params.put("acc_type", userInfo.getAcc_type());
        params.put("user_detail", userInfo.getUser_detail());
        // The data is cast to StudyData; a null result or null data leaves the view as it was.
        model.getStudyData(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showStudyData((StudyData) result.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object t) {
                // Failures are ignored here
            }
        }), ParamUtils.convertParam(params));
    }
    /**
     * page and page_size go through unchanged, and the view receives a RecordList of RecordDetail
     * entries for that page.
     */
    public void loadRecords(int page, int page_size){
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", page_size);
        model.getRecordList(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showRecords((RecordList) result.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
