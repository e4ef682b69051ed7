/*
 * Sends a like or a cancel-like for a comment through CommunityApi.sendLike, without reporting the
 * outcome to any view.
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.community.api.CommunityApi;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

public class CommentLikePresenter extends ApiBase {
    private CommunityApi model = new CommunityApi();

    public CommentLikePresenter(Context context) {
        super(context);
    }

    /**
     * 点赞或取消点赞评论
     *
     * @param comment_id
     */
    public void likeComment(long comment_id, String likable_type, boolean isLike) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("likable_id", comment_id);
        params.put("likable_type", "comment");
        // isLike true sends action "like", false sends "cancel", so one method both adds and
        // removes a like.
        params.put("action", isLike ? "like" : "cancel");

        // Called before starting the request so that any loading dialog BaseSubscriber is
        // currently tracking is closed first.
        BaseSubscriber.closeCurrentLoadingDialog();
        // Both listeners are empty, so neither success nor failure reaches the caller.
        model.sendLike(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
            }
        }), ParamUtils.convertParam(params));
    }
}
