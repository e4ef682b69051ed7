/*
 * Submits answer scores and comments and loads topic lists for a TopicView through
 * PracticeController. Each method fills in defaults for missing text values before sending, so the
 * request always carries every key. loadTopicList picks one of three controller calls and view
 * callbacks from the model string. The MODE_ constants are the accepted values for its choice
 * argument, and they become an optional "mode" key.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import views.TopicView;

public class TopicPresenter extends ApiBase {

    /**
     * Default mode adds no "mode" key, so the request goes out exactly as loadTopicsByNum builds
     * it.
     */
    public static final int MODE_DEFAULT = 1; // 默认模式
    public static final int MODE_PREDICTION = 2; // 预测模式
    public static final int MODE_MIXED = 3; // 混合模式
    public static final String CONTENT_TYPE_OCTET_STREAM = "application/octet-stream";

    private TopicView view;
    private PracticeController controller;

    public TopicPresenter(Context context, TopicView view) {
        super(context);
        this.view = view;
        this.controller = new PracticeController();
    }

    /**
     * Normalizes every optional value before sending: empty text becomes "", empty timetaken
     * becomes "0", and empty audioUrl becomes "". A score of -5 is sent as 0, while 0 and positive
     * scores pass through unchanged.
     */
    public void submitAnswerScore(String model, String model_id, String text, String timetaken, int score, String audioUrl) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("model_id", model_id);
        param.put("text", TextUtils.isEmpty(text) ? "" : text);
        param.put("timetaken", TextUtils.isEmpty(timetaken) ? "0" : timetaken);
        param.put("score", score < 0 ? 0 : score);
        param.put("audio_url", TextUtils.isEmpty(audioUrl) ? "" : audioUrl);
        controller.submitAnswer(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<AnswerScoreEntity> entity = (BaseEntity<AnswerScoreEntity>) o;
                // A reply without data gives no callback, but an error calls onAnswerScore(null),
                // so the view must handle null.
                if (entity != null && entity.getData() != null) {
                    view.onAnswerScore(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.onAnswerScore(null);
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * Only parent_id is defaulted to an empty string; text is sent as given. Success requires
     * non-null data, and there is no error listener, so a failed post gives no callback.
     */
    public void submitComment(String type, String id, String text, String parent_id) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("commentable_type", type);
        param.put("commentable_id", id);
        param.put("text", text);
        param.put("parent_id", TextUtils.isEmpty(parent_id) ? "" : parent_id);
        controller.postComment(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<Object> entity = (BaseEntity<Object>) o;
                if (entity != null && entity.getData() != null) {
                    view.onCommentSubmitted();
                }
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * Shortcut that always uses MODE_DEFAULT, so no mode key is sent.
     */
    public void loadTopicsByNum(String model, String tag, String search_text, int num) {
        loadTopicList(model, tag, search_text, num, MODE_DEFAULT);
    }

    /**
     * An empty tag is sent as "all" and an empty search_text as "", so both keys are always
     * present. For example, (model "fib_wr", tag null, num 10, MODE_MIXED) sends tag "all",
     * search_text "", num 10 and mode "mixed".
     */
    public void loadTopicList(String model, String tag, String search_text, int num, int choice) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("num", num);
        param.put("tag", TextUtils.isEmpty(tag) ? "all" : tag);
        param.put("search_text", TextUtils.isEmpty(search_text) ? "" : search_text);

        // Any choice value other than 2 or 3 falls through to the default branch and sends no
        // mode.
        switch (choice) {
            case MODE_PREDICTION: // 预测模式
                param.put("mode", "prediction");
                break;
            case MODE_MIXED: // 混合模式
                param.put("mode", "mixed");
                break;
            case MODE_DEFAULT: // 默认模式
            default:
                break;
        }

        // model must be non-null, because a Java switch on a null String throws
        // NullPointerException; the request map is already built by this point, but nothing is
        // sent.
        switch (model) {
            case "fib_rd":
                controller.getTopicEntity(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseEntity<TopicEntity> entity = (BaseEntity<TopicEntity>) o;
                        if (entity != null && entity.getData() != null) {
                            view.showFibRdTopics(entity.getData());
                        }
                    }
                }), ParamUtils.convertParam(param));
                break;
            case "fib_wr":
                controller.getTopicList(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseEntity<TopicEntity> entity = (BaseEntity<TopicEntity>) o;
                        if (entity != null && entity.getData() != null) {
                            view.showFibWrTopics(entity.getData());
                        }
                    }
                }), ParamUtils.convertParam(param));
                break;
            // Every model other than the two fill-in-blank strings is loaded through
            // getTopicChoice and shown with the generic showTopics callback.
            default:
                controller.getTopicChoice(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseEntity<TopicEntity> entity = (BaseEntity<TopicEntity>) o;
                        if (entity != null && entity.getData() != null) {
                            view.showTopics(entity.getData());
                        }
                    }
                }), ParamUtils.convertParam(param));
                break;
        }
    }
}
