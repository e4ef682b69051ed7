/*
 * Posts and deletes exam comments through a PracticeController and reports each outcome to an
 * ExamCommentView. Each method builds a parameter map and turns it into request form with
 * ParamUtils.convertParam. It then attaches a BaseSubscriber whose onNext is the only place the
 * view is told anything. The constructor creates the controller once, and both methods share it.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import contract.ExamCommentView;

public class ExamCommentPresenter extends ApiBase {
    private PracticeController controller;
    private ExamCommentView view;

    public ExamCommentPresenter(Context context, ExamCommentView view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    public void submitExamComment(String commentableType, String commentableId, String examContent,
                                  String date, int addressId, String examType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("commentable_type", commentableType);
        params.put("commentable_id", commentableId);
        params.put("text", examContent);
        // parent_id is always sent empty and category is fixed to "exam", so this method only ever
        // creates top-level exam comments.
        params.put("parent_id", "");
        params.put("category", "exam");
        params.put("exam_date", date);
        // Optional fields are left out rather than sent blank. An addressId of 0 or below omits
        // exam_address_id, and a null or empty examType omits exam_type.
        if (addressId > 0) {
            params.put("exam_address_id", addressId);
        }
        if (!TextUtils.isEmpty(examType)) {
            params.put("exam_type", examType);
        }
        BaseSubscriber commentSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onCommentSubmitted((CommentSucc) baseEntity.getData());
                }
            }
        });
        controller.postComment(commentSubscriber, ParamUtils.convertParam(params));
    }

    public void deleteExamComment(String commentId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_id", commentId);
        BaseSubscriber commentSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                // Unlike submission, deletion only needs a non-null entity, so a response whose
                // data is null still counts as deleted.
                if (baseEntity != null) {
                    view.onCommentDeleted();
                }
            }
        });
        controller.deleteComment(commentSubscriber, ParamUtils.convertParam(params));
    }
}
