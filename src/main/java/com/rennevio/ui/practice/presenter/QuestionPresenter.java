/*
 * Submits practice answers, posts comments and fetches question details for an AnswerListener2
 * view through a PracticeController. Every fetch entry point fixes a mode and flags and ends in
 * fetchQuestions. The practice pair uses "practice", the prediction and mixed ones go through
 * loadQuestionsByMode, and loadQuestionsFiltered accepts any mode. fetchQuestions fills defaults
 * for empty values, then picks one of three controller calls and view callbacks based on model.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import views.AnswerListener2;

public class QuestionPresenter extends ApiBase {
    private PracticeController controller;
    private AnswerListener2 view;

    public QuestionPresenter(Context context, AnswerListener2 issuiteView) {

        super(context);
        this.view = issuiteView;
        controller = new PracticeController();
    }

    public void submitAnswer( String model,String model_id,String answer, String time, int currentScore, String audio_url) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", model);
        params.put("model_id", model_id);
        // Empty answer text and audio_url are sent as "", and an empty time as "0". A negative
        // score is raised to 0, so a score of -5 goes out as 0.
        params.put("text", TextUtils.isEmpty(answer) ? "" : answer);
        params.put("timetaken", TextUtils.isEmpty(time) ? "0" : time);
        params.put("score", currentScore < 0 ? 0 : currentScore);
        params.put("audio_url", TextUtils.isEmpty(audio_url) ? "" : audio_url);

        BaseSubscriber quesiontDetailSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity dataBaseEntity = (BaseEntity) data;
                if (dataBaseEntity != null && dataBaseEntity.getData() != null) {
                    // The second argument is false on success. The error listener below passes
                    // either true or false in that position, always with a null score.
                    view.onAnswerScore((AnswerScoreEntity) dataBaseEntity.getData(), false);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object data) {
                // Any error defaults to true. Only a BaseEntity whose code is 16023 turns it
                // false.
                boolean isErrorData = true;
                if (data instanceof BaseEntity) {
                    BaseEntity dataBaseEntity = (BaseEntity) data;
                    isErrorData = dataBaseEntity.getCode() != 16023;
                }
                view.onAnswerScore(null, isErrorData);
            }
        });
        controller.submitAnswer(quesiontDetailSubscriber, ParamUtils.convertParam(params));
    }

    // get question details as per input param request
    public void fetchQuestions(String practiceType, String model, int currentNumber,
                               String category, String orderMethod, String filter,
                               String filterParam, boolean isOnlyCompletedQuestion,
                               boolean isKeepHistoryAnswer) {
        Map<String, Object> params = new ArrayMap<>();
        // Empty or null values fall back to defaults: mode "practice", tag "all", order_method
        // "updated_at", and "" for filter and search_text. model and num pass through unchanged.
        params.put("mode", TextUtils.isEmpty(practiceType) ? "practice" : practiceType);
        params.put("model", model);
        params.put("num", currentNumber);
        params.put("tag", TextUtils.isEmpty(category) ? "all" : category);
        params.put("order_method", TextUtils.isEmpty(orderMethod) ? "updated_at" : orderMethod);
        params.put("filter", TextUtils.isEmpty(filter) ? "" : filter);
        params.put("search_text", TextUtils.isEmpty(filterParam) ? "" : filterParam);
        // conditions=complete is added only on request. Only the practice entry points can ask for
        // it, since loadQuestionsFiltered always passes false.
        if (isOnlyCompletedQuestion) {
            params.put("conditions", "complete");
        }
        // model must be non-null, since a switch on a null String throws NullPointerException.
        // "fib_wr" uses the list-detail call, "fib_rd" the string-detail call, and every other
        // model the choice call, each routed to its matching view method.
        switch (model) {
            case "fib_wr":
                controller.getQuestionDetailList(new BaseSubscriber(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity userInfoBaseEntity = (BaseEntity) data;
                        if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                            // isKeepHistoryAnswer is captured from the call and handed back
                            // unchanged with the result of that same fetch.
                            view.onQuestionDetailList((QuestionDetail) userInfoBaseEntity.getData(), isKeepHistoryAnswer);
                        }
                    }
                }), ParamUtils.convertParam(params));
                break;
            case "fib_rd":
                controller.getQuestionDetailString(new BaseSubscriber(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity userInfoBaseEntity = (BaseEntity) data;
                        if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                            view.onQuestionDetailString((QuestionDetail) userInfoBaseEntity.getData(), isKeepHistoryAnswer);
                        }
                    }
                }), ParamUtils.convertParam(params));
                break;
            default:
                controller.getQuestionDetailChoice(new BaseSubscriber(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity userInfoBaseEntity = (BaseEntity) data;
                        if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                            view.onQuestionDetailChoice((QuestionDetail) userInfoBaseEntity.getData(), isKeepHistoryAnswer);
                        }
                    }
                }), ParamUtils.convertParam(params));
                break;
        }
    }
    public void loadPracticeQuestions(String model, int currentNumber, String category, String orderMethod, String filter,String filterParam, boolean isOnlyCompletedQuestion){
        // Delegates with isKeepHistoryAnswer false. The Ext variant lets the caller choose it.
        loadPracticeQuestionsExt(model,currentNumber,category,orderMethod,filter,filterParam,isOnlyCompletedQuestion,false);
    }

    public void loadPracticeQuestionsExt(String model, int currentNumber, String category, String orderMethod,String filter,String filterParam, boolean isOnlyCompletedQuestion,boolean isKeepHistoryAnswer){
        fetchQuestions("practice",model,currentNumber,category,orderMethod,filter, filterParam,isOnlyCompletedQuestion,isKeepHistoryAnswer);
    }


    public void loadPredictionQuestions(String model, int currentNumber, String category, String orderMethod, String filter, String filterParam) {
        loadQuestionsByMode("prediction",model,currentNumber,category,orderMethod,filter, filterParam);
    }

    public void loadQuestionsByMode(String mode, String model, int currentNumber, String category, String orderMethod, String filter,String filterParam){

        // Always passes false for isKeepHistoryAnswer, so prediction and mixed fetches cannot
        // request it.
        loadQuestionsFiltered(mode,model,currentNumber,category,orderMethod,filter, filterParam, false);
    }

    public void loadQuestionsFiltered(String mode, String model, int currentNumber, String category, String orderMethod,String filter, String filterParam, boolean isKeepHistoryAnswer){
        // isOnlyCompletedQuestion is always false here, so this path never sends a conditions key.
        fetchQuestions(mode,model,currentNumber,category,orderMethod,filter, filterParam,false,isKeepHistoryAnswer);
    }

    public void loadMixedQuestions(String model, int currentNumber, String category, String orderMethod, String filter, String filterParam){
        loadQuestionsByMode("mixed",model,currentNumber,category,orderMethod,filter, filterParam);
    }



    public void addComment(String commentableType,String commentableId,String text,String parentId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("commentable_type", commentableType);
        params.put("commentable_id", commentableId);
        params.put("text", text);
        // A null or empty parentId becomes "", while the other fields go through as given.
        params.put("parent_id", TextUtils.isEmpty(parentId)?"":parentId);
        BaseSubscriber commmonSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity userInfoBaseEntity = (BaseEntity) data;
                // The view is told only when the response has data, whereas the exam comment
                // delete path accepts any non-null entity.
                if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                    view.onCommentAdded();
                }

            }
        });
        controller.postComment(commmonSubscriber, ParamUtils.convertParam(params));
    }
}
