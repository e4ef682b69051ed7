/*
 * Loads, adds, updates and deletes exam score reports through AnalysisService on behalf of a
 * GradeView. addGrade and updateGrade build the same score fields from GradeParams; update also
 * sends the id. Both leave out exam_address_id unless it is positive. Results go back through view
 * callbacks: showGradeDetail with the loaded entity, onAdded with the new id or -1 on error, and
 * onUpdated and onDeleted for any non-null result.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.GradeDetailEntity;
import com.rennevio.ui.analysis.entity.GradeParams;
import com.rennevio.ui.analysis.entity.History;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.analysis.AnalysisService;
import view.GradeView;

public class GradePresenter extends ApiBase {

    private GradeView view;
    private AnalysisService model;

    public GradePresenter(Context context, GradeView view){
        super(context);
        this.view = view;
        model = new AnalysisService();
    }

    /**
     * Sends the exam id under the key id. The view is called only when both the result and its
     * data are non-null.
     */
    public void loadGradeDetail(long exam_id){
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", exam_id);
        model.getGradeDetail(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if(result != null){
                    if(result.getData() != null){
                        view.showGradeDetail((GradeDetailEntity) result.getData());
                    }
                }
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Null params return without a request. Every score field and the report url are copied as the
     * getters return them, with no range checks.
     */
    public void addGrade(GradeParams gradeParams){
        if(gradeParams == null) return;
        Map<String, Object> params = new ArrayMap<>();
        params.put("exam_type",  gradeParams.getExam_type());
        params.put("exam_date",  gradeParams.getExam_date());
        params.put("total_score",  gradeParams.getTotal_score());
        params.put("speaking_score",  gradeParams.getSpeaking_score());
        params.put("writing_score",  gradeParams.getWriting_score());
        params.put("reading_score",  gradeParams.getReading_score());
        params.put("listening_score",  gradeParams.getListening_score());
        params.put("grammar_score",  gradeParams.getGrammar_score());
        params.put("fluency_score",  gradeParams.getFluency_score());
        params.put("pronunciation_score",  gradeParams.getPronunciation_score());
        params.put("spelling_score",  gradeParams.getSpelling_score());
        params.put("vocabulary_score",  gradeParams.getVocabulary_score());
        params.put("form_score",  gradeParams.getForm_score());
        params.put("score_report_url",  gradeParams.getScore_report_url());
        // An address id of 0 or less is treated as unset and left out of the map. For example, 12
        // is sent, but 0 and -1 are not.
        if(gradeParams.getExam_address_id() > 0){
            params.put("exam_address_id",  gradeParams.getExam_address_id());
        }
        model.submitScoreReport(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if(result != null){
                    if(result.getData() != null) {
                        // The data is cast to History and its id is passed on, so the caller
                        // learns the id of the created report.
                        History history = (History) result.getData();
                        view.onAdded(history.getId());
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            // On failure onAdded receives -1L, so the view must treat -1 as a failed add rather
            // than a real id.
            @Override
            public void onError(Object t) {
                view.onAdded(-1L);
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Uses the same field mapping as addGrade plus the id of the report to change; keep the two
     * lists in step when adding a field. Only success reaches the view here, and any non-null
     * result counts, with or without data.
     */
    public void updateGrade(GradeParams gradeParams){
        if(gradeParams == null) return;
        Map<String, Object> params = new ArrayMap<>();
        params.put("id",  gradeParams.getId());
        params.put("exam_type",  gradeParams.getExam_type());
        params.put("exam_date",  gradeParams.getExam_date());
        params.put("total_score",  gradeParams.getTotal_score());
        params.put("speaking_score",  gradeParams.getSpeaking_score());
        params.put("writing_score",  gradeParams.getWriting_score());
        params.put("reading_score",  gradeParams.getReading_score());
        params.put("listening_score",  gradeParams.getListening_score());
        params.put("grammar_score",  gradeParams.getGrammar_score());
        params.put("fluency_score",  gradeParams.getFluency_score());
        params.put("pronunciation_score",  gradeParams.getPronunciation_score());
        params.put("spelling_score",  gradeParams.getSpelling_score());
        params.put("vocabulary_score",  gradeParams.getVocabulary_score());
        params.put("form_score",  gradeParams.getForm_score());
        params.put("score_report_url",  gradeParams.getScore_report_url());
        if(gradeParams.getExam_address_id() > 0){
            params.put("exam_address_id",  gradeParams.getExam_address_id());
        }
        model.updateScoreReport(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if(result != null){
                   view.onUpdated();
                }
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Deletes by id. onDeleted fires for any non-null result.
     */
    public void deleteGrade(long id){
        // Only the id is sent. No error listener is attached, so a failed delete gives the view no
        // callback.
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        model.deleteRecord(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if(result != null){
                    view.onDeleted();
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
