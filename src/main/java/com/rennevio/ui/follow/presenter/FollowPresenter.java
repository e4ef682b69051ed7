/*
 * Sends follow-practice requests and reports each outcome to one CommentSubmitListener. It posts
 * comments through PracticeController, submits shadowing answers through FollowService, and loads
 * a single FollowInfo. Each method builds a parameter map, converts it with ParamUtils, and passes
 * a BaseSubscriber whose callbacks notify the listener. submitSentenceAnswer and
 * submitMiniTutorialAnswer both delegate to submitAnswer. submitWholeDemo builds its own map so it
 * can identify a question without a mini tutorial id.
 */
package com.rennevio.ui.follow.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.follow.entity.FollowInfo;
import com.rennevio.ui.follow.entity.FollowTagKt;
import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import follow.FollowService;
import contract.CommentSubmitListener;

public class FollowPresenter extends ApiBase {

    private CommentSubmitListener view;
    private FollowService service;
    private PracticeController practiceController;

    public FollowPresenter(Context context, CommentSubmitListener view) {
        super(context);
        this.view = view;
        service = new FollowService();
        practiceController = new PracticeController();
    }

    public void submitComment(String type, String id, String text, String parentId){
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("commentable_type", type);
        params.put("commentable_id", id);
        params.put("text", text);
        // A null or empty parentId is sent as "", so the parent_id key is always present.
        params.put("parent_id", TextUtils.isEmpty(parentId) ? "" : parentId);

        practiceController.postComment(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // The listener hears only about comments whose response carries data; no error
                // listener is given.
                if(baseEntity!=null && baseEntity.getData() != null){
                    view.onCommentSent();
                }
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Sentence answers are always sent as "splited" with answer_type ANSWER_SHADOWING.
     */
    public void submitSentenceAnswer(int miniTutorialId, int sentenceIndex, String audioUrl, String timetaken, float demoSpeedTimes){

        submitAnswer(miniTutorialId, false, sentenceIndex, audioUrl, timetaken, demoSpeedTimes, FollowTagKt.ANSWER_SHADOWING);
    }

    // Identifies the question by its mini tutorial id when given, else by number and demo tag.
    public void submitWholeDemo(int questionId, int num, String demoTag, String audioUrl, String timetaken, float demoSpeedTimes) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        // For example, questionId 0 with num 5 sends num and demo_tag but omits mini_tutorial_id.
        if (questionId > 0) {
            params.put("mini_tutorial_id", questionId);
        } else {
            params.put("num", num);
            params.put("demo_tag", demoTag);
        }
        params.put("demo_type", "whole");
        params.put("audio_url", audioUrl);
        params.put("timetaken", timetaken);
        params.put("demo_speed_times", demoSpeedTimes);
        // Fixed to ANSWER_DEMO, whereas submitAnswer takes the answer type from its caller.
        params.put("answer_type", FollowTagKt.ANSWER_DEMO);
        service.submitShadowingAnswer(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Reports success without inspecting the response body.
                view.onAnswerSubmitted(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.onAnswerSubmitted(false);
            }
        }), ParamUtils.convertParam(params));
    }

    public void submitMiniTutorialAnswer(int miniTutorialId, String audioUrl, String timetaken, float demoSpeedTimes, String answerType){
        // The sentence index 0 is never sent, because isWhole is true.
        submitAnswer(miniTutorialId, true, 0, audioUrl, timetaken, demoSpeedTimes, answerType);
    }

    public void submitAnswer(int miniTutorialId, boolean isWhole, int sentenceIndex, String audioUrl, String timetaken, float demoSpeedTimes, String answerType) {

        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("mini_tutorial_id", miniTutorialId);
        // Only split answers carry sentence_index; whole answers send demo_type "whole" without
        // it.
        if (isWhole) {
            params.put("demo_type", "whole");
        } else {
            params.put("demo_type", "splited");
            params.put("sentence_index", sentenceIndex);
        }
        params.put("audio_url", audioUrl);
        params.put("timetaken", timetaken);
        params.put("demo_speed_times", demoSpeedTimes);
        params.put("answer_type", answerType);
        // onNext reports true and onError reports false, so the listener hears once per request.
        service.submitShadowingAnswer(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                view.onAnswerSubmitted(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.onAnswerSubmitted(false);
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Identifies the item by model and num.
     */
    public void loadFollowInfo(String model, int num) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("model", model);
        params.put("num", num);
        service.getFollowInfo(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // The response data is cast to FollowInfo; a null entity skips the listener.
                if(baseEntity!=null){
                    view.onFollowInfoLoaded((FollowInfo) baseEntity.getData());
                }
            }
        }),  ParamUtils.convertParam(params));
    }
}
