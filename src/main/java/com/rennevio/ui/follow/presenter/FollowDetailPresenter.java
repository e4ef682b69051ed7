package com.rennevio.ui.follow.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import follow.FollowService;
import follow.FollowView;

/**
 * Saves a recording made on a Describe-Image material as a shadowing answer of that material, and
 * sends comments on the answers. Results go to the FollowView.
 */
public class FollowDetailPresenter extends ApiBase {

    private FollowView view;
    private FollowService service;

    public FollowDetailPresenter(Context context, FollowView view) {
        super(context);
        this.view = view;
        service = new FollowService();
    }

    public void createRecord(int materialId, String audioUrl, String timetaken, float demoSpeedTimes, String answerType) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("material_id", materialId);
        params.put("demo_type", "whole");
        params.put("audio_url", audioUrl);
        params.put("timetaken", timetaken);
        params.put("demo_speed_times", demoSpeedTimes);
        params.put("answer_type", answerType);
        service.submitShadowingAnswer(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                view.onRecordCreated(true);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.onRecordCreated(false);
            }
        }), ParamUtils.convertParam(params));
    }

    public void addComment(String type, String id, String text, String parentId) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("commentable_type", type);
        params.put("commentable_id", id);
        params.put("text", text);
        params.put("parent_id", TextUtils.isEmpty(parentId) ? "" : parentId);
        new PracticeController().postComment(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onCommentSuccess();
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
