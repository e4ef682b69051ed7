/*
 * Fetches an AnalysisScoreMainEntity through AnalysisService and passes it to a ScoreView.
 * loadLatestScore is loadScoreDetail called with a null id.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.analysis.entity.AnalysisScoreMainEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.analysis.AnalysisService;
import view.ScoreView;

public class ScorePresenter extends ApiBase{

    private ScoreView view;
    private AnalysisService model;

    public ScorePresenter(Context context, ScoreView view) {
        super(context);
        this.view = view;
        model = new AnalysisService();
    }

    public void loadLatestScore(){
        loadScoreDetail(null);
    }

    /**
     * Every request sends type detail. A non-null id adds object_type score and object_id, for
     * example object_id 42. A null id sends the type alone, which is the request loadLatestScore
     * makes.
     */
    public void loadScoreDetail(Long id){
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", "detail");
        if(id != null) {
            params.put("object_type", "score");
            params.put("object_id", id);
        }
        model.getAnalysisScore(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    // The view is updated only when data is present, so a response without data
                    // leaves the current score shown.
                    view.showScore((AnalysisScoreMainEntity) result.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
