/*
 * Fetches the comment count for one commentable item and pushes it to a CommentCountView.
 * loadCommentCount builds the request parameters and hands a BaseSubscriber to CommunityApi. The
 * subscriber's listeners report either the count or -1 on error.
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.community.api.CommunityApi;
import com.rennevio.ui.community.entity.CommentCount;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import views.CommentCountView;

import java.util.Map;

public class CommentCountPresenter extends ApiBase {
    private CommentCountView view;
    private CommunityApi model;

    public CommentCountPresenter(Context context, CommentCountView view) {
        super(context);
        this.view = view;
        model = new CommunityApi();
    }

    /**
     * 根据评论类型加载评论数目
     *
     * @param commentableType 评论类型 - 答案/问题
     * @param commentableId
     */
    public void loadCommentCount(String commentableType, int commentableId) {
        // Both keys are always sent. The keys are snake_case because they are the request
        // parameter names, converted by ParamUtils.convertParam before the call.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("commentable_type", commentableType);
        params.put("commentable_id", commentableId);

        // The request runs through the BaseSubscriber built on the inherited context. The view is
        // only touched from the two listeners, so the call returns before any count is shown.
        model.getCommentCount(new BaseSubscriber<BaseEntity<CommentCount>>(context, new SubscriberOnNextListener<BaseEntity<CommentCount>>() {
            @Override
            public void onNext(BaseEntity<CommentCount> entity) {
                // A response with null entity or null data calls nothing on the view, so the view
                // keeps whatever it showed before.
                if (entity != null && entity.getData() != null) {
                    view.showCommentCount(entity.getData().getComment_count());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                // On error -1 is passed instead of a count, so the view can tell a failed load
                // apart from a result it received.
                view.showCommentCount(-1);
            }
        }), ParamUtils.convertParam(params));
    }

}
