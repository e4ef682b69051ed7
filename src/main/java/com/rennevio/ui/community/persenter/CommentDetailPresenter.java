/*
 * Loads a single comment thread (a CommList) by id and hands it to a CommunityMainView.
 * loadComment is a shorthand that always requests the commentable as well. Both paths end in
 * loadCommentDetail, which sends the request through CommunityApi.getCommList and reports the
 * thread, or null on error.
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.community.api.CommunityApi;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import views.CommunityMainView;

import java.util.Map;

public class CommentDetailPresenter extends ApiBase {
    private CommunityMainView view;
    private CommunityApi model;

    public CommentDetailPresenter(Context context, CommunityMainView view) {
        super(context);
        this.view = view;
        model = new CommunityApi();
    }


    /**
     * 根据评论类型加载评论
     *
     * @param id
     */
    public void loadComment(int id) {
        // The int id widens to long, and load_commentable is fixed to true, e.g. loadComment(7)
        // sends id=7, load_commentable=true.
        loadCommentDetail(id, true);
    }


    /**
     * 根据评论类型加载评论
     *
     * @param id
     * @param load_commentable
     */
    public void loadCommentDetail(long id, boolean load_commentable) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("id", id);
        params.put("load_commentable", load_commentable);
        // The response data is typed as one CommunityMainEntity.CommList, not a full page.
        model.getCommList(new BaseSubscriber<BaseEntity<CommunityMainEntity.CommList>>(context, new SubscriberOnNextListener<BaseEntity<CommunityMainEntity.CommList>>() {
            @Override
            public void onNext(BaseEntity<CommunityMainEntity.CommList> entity) {
                // A null entity or null data is ignored, leaving the view unchanged rather than
                // showing an empty thread.
                if (entity != null && entity.getData() != null) {
                    view.showComment(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                // Error is signalled to the view as showComment(null), so showComment must accept
                // null.
                view.showComment(null);
            }
        }), ParamUtils.convertParam(params));
    }
}
