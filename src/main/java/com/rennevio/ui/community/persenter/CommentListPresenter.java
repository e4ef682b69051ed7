/*
 * Loads one page of top-level comments for a commentable item and passes the result to a
 * ReplyView. loadAnswerComments fixes the type to "answer" and delegates to loadComments.
 * loadComments builds the paging parameters and requests through PracticeController.getTopComments
 * rather than CommunityApi. The view receives the CommentOut data, or null on error.
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import views.ReplyView;

import java.util.Map;

/**
 * 短评列表
 */
public class CommentListPresenter extends ApiBase {
    private ReplyView view;
    private PracticeController controller;

    public CommentListPresenter(Context context, ReplyView view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    /**
     * 根据评论类型加载评论
     *
     * @param answerId 被评论对象ID
     */
    public void loadAnswerComments(long answerId, int pageNum, int pageSize) {
        // Example: loadAnswerComments(42, 1, 20) sends commentable_type=answer, commentable_id=42,
        // page=1, page_size=20.
        loadComments(answerId, pageNum, pageSize, "answer");
    }

    /**
     * 根据评论类型加载评论
     *
     * @param commentType 评论类型 - 答案/问题
     * @param pageNum     当前页数
     * @param pageSize    页的大小
     */
    public void loadComments(long commentTypeId, int pageNum, int pageSize, String commentType) {
        // All four keys are always sent. pageNum and pageSize are passed through unchecked, so
        // paging rules are left to the server.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("commentable_type", commentType);
        params.put("commentable_id", commentTypeId);
        params.put("page", pageNum);
        params.put("page_size", pageSize);

        controller
                .getTopComments(new BaseSubscriber<BaseEntity<CommentOut>>(context, new SubscriberOnNextListener<BaseEntity<CommentOut>>() {
                    @Override
                    public void onNext(BaseEntity<CommentOut> commentOutBaseEntity) {
                        // Missing data is ignored without calling the view, so only an error
                        // produces setComments(null).
                        if (commentOutBaseEntity != null && commentOutBaseEntity.getData() != null) {
                            view.setComments(commentOutBaseEntity.getData());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object o) {
                        // Null here lets the view tell a failed load from a received page.
                        view.setComments(null);
                    }
                }), ParamUtils.convertParam(params));

    }
}
