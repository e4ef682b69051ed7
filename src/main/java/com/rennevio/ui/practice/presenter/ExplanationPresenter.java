package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AiExplans;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import callbacks.ExplanationListener;

/**
 * AI explanations of a word or blank of a question: asks for one (a different one when the current
 * id is given), reloads one by id while it is being made, and sends the user's votes.
 */
public class ExplanationPresenter extends ApiBase {

    /**
     * The code the server answers with when explanations are for VIP members only.
     */
    private static final int CODE_NEED_VIP = 16023;

    private ExplanationListener view;
    private PracticeController controller;

    public ExplanationPresenter(Context context, ExplanationListener view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    /**
     * Asks for an explanation of the word at index of question num. currentId, when given, names
     * the explanation the user did not find useful, so another one is made.
     */
    public void requestExplanation(String model, int num, int index, String word, Integer currentId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("num", num);
        param.put("index", index);
        param.put("word", word);
        if (currentId != null) {
            param.put("ai_explan_id", currentId);
        }
        controller.getAiExplans(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<AiExplans> entity = (BaseEntity<AiExplans>) o;
                view.onExplanationUpdate(entity == null ? null : entity.getData(), false);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                boolean needVip = o instanceof BaseEntity && ((BaseEntity) o).getCode() == CODE_NEED_VIP;
                view.onExplanationUpdate(null, needVip);
            }
        }), ParamUtils.convertParam(param));
    }

    public void loadExplanation(String model, Integer explanationId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("ai_explan_id", explanationId);
        controller.getAiExplansDetail(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<AiExplans> entity = (BaseEntity<AiExplans>) o;
                view.onExplanationLoaded(entity == null ? null : entity.getData());
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.onExplanationLoaded(null);
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * Counts a vote on an explanation: field is "like", "dislike" or "next", action "increment" or
     * "decrement". The popup already shows the vote, so no result is reported.
     */
    public void sendExplanationAction(String model, Integer explanationId, String field, String action) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("ai_explan_id", explanationId);
        param.put("field", field);
        param.put("action", action);
        controller.voteExplanation(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
            }
        }), ParamUtils.convertParam(param));
    }
}
