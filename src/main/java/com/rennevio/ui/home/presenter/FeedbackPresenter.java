/*
 * Sends user feedback and loads the FAQ navigation content for the LearningView given at
 * construction. Each call builds a parameter map, converts it with ParamUtils and hands it to
 * HomeRepository wrapped in a BaseSubscriber. submitFeedback is the no-category form of
 * submitFeedbackWithCategory.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import app.view.LearningView;

public class FeedbackPresenter  extends ApiBase {
    private LearningView view;
    private HomeRepository repository;

    public FeedbackPresenter(Context context, LearningView view) {
        super(context);
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * Delegates with a null category, so no "category" key is sent.
     */
    public void submitFeedback(String feedback, List<String> imgs) {
        submitFeedbackWithCategory(feedback, imgs, null);
    }

    public void submitFeedbackWithCategory(String feedback, List<String> imgs, String category) {
        // A key is added only when its value is present. Empty text, a null or empty image list or
        // an empty category each send no key; with all three missing the request goes out with an
        // empty map.
        Map<String, Object> maps = new ArrayMap<>();
        if (!TextUtils.isEmpty(feedback)) {
            maps.put("content", feedback);
        }
        if (imgs != null && imgs.size() > 0) {
            // The image URLs go as a single JSON array string, for example ["a.png","b.png"],
            // built with the gson field inherited from ApiBase.
            maps.put("image_urls", gson.toJson(imgs));
        }
        if (!TextUtils.isEmpty(category)) {
            maps.put("category", category);
        }

        // onFeedbackSubmitted is called on both success and error, so the view gets the same signal either
        // way.
        repository.submitFeedback(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onFeedbackSubmitted();
            }
        }, new SubscriberOnErrorListener<BaseEntity>() {
            @Override
            public void onError(BaseEntity baseEntity) {

                view.onFeedbackSubmitted();
            }
        }), ParamUtils.convertParam(maps));
    }

    public void loadFaq() {
        Map<String, Object> maps = new ArrayMap<>();
        // The FAQ is chosen by the fixed meta key "faq_nav". The view is called only when the data
        // is non-null, and no error listener is given, so a failure stays silent.
        maps.put("meta_key", "faq_nav");
        repository.getLearnInfo(new BaseSubscriber<BaseEntity<LearnInfo>>(context, new SubscriberOnNextListener<BaseEntity<LearnInfo>>() {
            @Override
            public void onNext(BaseEntity<LearnInfo> learnInfoBaseEntity) {
                if (learnInfoBaseEntity != null && learnInfoBaseEntity.getData() != null) {
                    view.onLearnInfoLoaded(learnInfoBaseEntity.getData());
                }
            }
        }), ParamUtils.convertParam(maps));
    }
}
