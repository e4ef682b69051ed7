/*
 * Posts a comment on an item identified by type and id through PracticeController.
 * CommentView.onCommentPosted is called only after a success response that carries data. Failures
 * register no error listener, so the view gets no callback for them.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import views.CommentView;

/**
 * 评论 Presenter
 * 处理评论相关功能：
 * - 发布评论
 */
public class CommentPresenter extends ApiBase {

    private CommentView view;
    private PracticeController practiceController;

    public CommentPresenter(Context context, CommentView view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    /**
     * 发布评论
     */
    public void postComment(String commentableType, int commentableId, String text, String category) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("commentable_type", commentableType);
        param.put("commentable_id", commentableId);
        param.put("text", text);
        // All four keys are put even when their values are null; nothing here checks for empty
        // text.
        param.put("category", category);
        
        practiceController.postComment(new BaseSubscriber<>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<Object> entity = (BaseEntity<Object>) data;
                        // A success with null data counts as not posted, and the view gets no
                        // call.
                        if (entity != null && entity.getData() != null) {
                            view.onCommentPosted();
                        }
                    }
                }), ParamUtils.convertParam(param));
    }
}
