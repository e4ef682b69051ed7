/*
 * Reads and saves goal scores through AnalysisService for a GoalView. loadGoalScore shows the
 * returned GoalAndScoreMainEntity when data is present. saveScore sends either the exam date or
 * the five scores, never both. It calls saveSuccess for any non-null result, even one without
 * data.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.GoalAndScore;
import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.analysis.AnalysisService;
import view.GoalView;

public class GoalScorePresenter extends ApiBase {
    private GoalView view;
    private AnalysisService model;

    public GoalScorePresenter(Context context, GoalView goalView) {
        super(context);
        this.view = goalView;
        model = new AnalysisService();
    }

    public void loadGoalScore(){
        model.getGoalAndScore(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showGoalScore((GoalAndScoreMainEntity) result.getData());
                }
            }
        }), ParamUtils.convertParam(null));
    }

    /**
     * A null goal returns before any request. With isExamTime true, only exam_date is sent, as an
     * empty string when the goal's date is null or empty. Otherwise the total, speaking, writing,
     * reading and listening scores are sent exactly as the getters return them.
     */
    public void saveScore(GoalAndScore goal, boolean isExamTime){
        if(goal == null) return;
        Map<String, Object> params = new ArrayMap<>();
        if(isExamTime){
            params.put("exam_date", TextUtils.isEmpty(goal.getExam_date()) ? "" : goal.getExam_date());
        }else {
            params.put("total_score", goal.getTotal_score());
            params.put("speaking_score", goal.getSpeaking_score());
            params.put("writing_score", goal.getWriting_score());
            params.put("reading_score", goal.getReading_score());
            params.put("listening_score", goal.getListening_score());
        }

        model.upsertGoal(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null) {
                   // No error listener is passed to this subscriber, so this method gives the view
                   // no failure callback.
                   view.saveSuccess();
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
