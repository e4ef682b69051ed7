/*
 * Requests the details of one answer by id through PracticeController and reports the result
 * through AnswerInfoView.onAnswerInfoLoaded. Success, an empty payload and a failure all end in
 * that same callback, with null standing for "no data". The two extra strings are passed through
 * unchanged, so a caller can tell which request a result belongs to.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import contract.AnswerInfoView;

/**
 * 答案信息 Presenter
 * 处理答案信息相关功能：
 * - 加载答案详细信息
 */
public class AnswerInfoPresenter extends ApiBase {

    private AnswerInfoView view;
    private PracticeController practiceController;

    public AnswerInfoPresenter(Context context, AnswerInfoView view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    /**
     * 加载答案详细信息
     */
    public void loadAnswerInfo(String answerId) {
        // Delegates with both pass-through arguments set to null. The view therefore receives
        // nulls for arg1 and arg2.
        loadAnswerInfoWithCallback(answerId, null, null);
    }

    /**
     * 加载答案详细信息，并在成功/失败后传递额外参数给回调方法
     */
    public void loadAnswerInfoWithCallback(String answerId, String arg1, String arg2) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("answer_id", answerId);
        practiceController.getAnswerInfo(new BaseSubscriber<BaseEntity<AnswerInfo>>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<AnswerInfo> entity = (BaseEntity<AnswerInfo>) data;
                        // Both a null response and a response without data are reported as null,
                        // so the view cannot tell them apart.
                        if (entity != null && entity.getData() != null) {
                            view.onAnswerInfoLoaded(entity.getData(), arg1, arg2);
                        } else {
                            view.onAnswerInfoLoaded(null, arg1, arg2);
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object e) {
                        // The error object is dropped here. A failed request looks to the view
                        // exactly like an empty response.
                        view.onAnswerInfoLoaded(null, arg1, arg2);
                    }
                }), ParamUtils.convertParam(param));
    }
}
