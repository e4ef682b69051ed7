/*
 * Creates, replies to and deletes comments, reporting results to a CommentListView. The submit
 * paths converge on two builders, postComment and publishComment. Each adds optional fields only
 * when they are set, then posts through a new PracticeController. The view gets
 * onSubmitResult(true/false) for posts and onDeleteSuccess for deletes. The other public methods
 * fill in sentinels: null strings and -1 ids mean "omit".
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.community.api.CommunityApi;
import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import views.CommentListView;

import java.util.List;
import java.util.Map;

public class CommentSubmitPresenter extends ApiBase {
    private CommentListView view;
    private CommunityApi model;

    public CommentSubmitPresenter(Context context, CommentListView view) {
        super(context);
        this.view = view;
        model = new CommunityApi();
    }


    /**
     * 回复评论
     *
     * @param commentId
     * @param text
     * @param imageUrl
     */
    public void submitReply(long commentId, String text, List<String> imageUrl) {
        // A reply carries no commentable type or id, only text, parent_id and images. Example:
        // submitReply(9, "ok", null) sends text=ok, parent_id=9.
        postComment(null, -1, text, null, commentId, imageUrl, null);
    }

    /**
     * 发布评论
     *
     * @param commentableType
     * @param commentableId
     * @param text
     * @param category
     * @param parent_id
     * @param comment_image_urls
     * @param exam_type
     */
    public void postComment(String commentableType, int commentableId, String text, String category,
                            long parent_id, List<String> comment_image_urls, String exam_type) {
        // text is always sent, even if null or empty. The other keys follow the omit rules below.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("text", text);
        // Empty or null strings are skipped via TextUtils.isEmpty, and ids below 0 (the -1
        // sentinel) are skipped, so callers pass null/-1 to leave a field out.
        if (!TextUtils.isEmpty(commentableType)) params.put("commentable_type", commentableType);
        if (commentableId > -1) params.put("commentable_id", commentableId);
        if (!TextUtils.isEmpty(category)) params.put("category", category);
        if (parent_id > -1) params.put("parent_id", parent_id);
        // Image URLs are sent as one JSON array string made by the inherited gson, not as separate
        // parameters. An empty list is omitted.
        if (comment_image_urls != null && comment_image_urls.size() > 0)
            params.put("comment_image_urls", gson.toJson(comment_image_urls));
        if (!TextUtils.isEmpty(exam_type)) params.put("exam_type", exam_type);

        // A new PracticeController is created for each request, so no controller state is shared
        // between calls.
        new PracticeController()
                .postComment(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Any onNext counts as success, without checking the entity's content.
                        view.onSubmitResult(true);//写入成功
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object o) {
                        view.onSubmitResult(false);
                    }
                }), ParamUtils.convertParam(params));
    }

    /**
     * 发布一条评论
     */
    public void postCommentOn(String commentableType, int commentableId,
                              String text, String category
            , List<String> comment_image_urls, String exam_type) {
        // parent_id -1 keeps this a top-level comment, since postComment omits negative parent
        // ids.
        postComment(commentableType, commentableId, text, category, -1l, comment_image_urls, exam_type);
    }

    /**
     * 发布一条带图片的评论
     *
     * @param commentableType
     * @param commentableId
     * @param text
     */
    public void postCommentWithImages(String commentableType, int commentableId,
                                      String text, List<String> comment_image_urls) {
        // Goes through publishComment with no category, so no exam_type or parent_id is ever sent
        // on this path.
        publishComment(commentableType, commentableId, text,
                null, comment_image_urls);
    }


    /**
     * 发布评论
     *
     * @param master_type
     * @param master_id
     * @param text
     * @param category
     * @param comment_image_url
     */
    public void publishComment(String master_type, long master_id,
                               String text, String category, List<String> comment_image_url) {
        // Same omit rules as postComment, but the id is long and there is no parent_id or
        // exam_type.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("text", text);
        if (!TextUtils.isEmpty(master_type)) params.put("commentable_type", master_type);
        if (master_id > -1) params.put("commentable_id", master_id);
        if (!TextUtils.isEmpty(category)) params.put("category", category);
        if (comment_image_url != null && comment_image_url.size() > 0)
            params.put("comment_image_urls", gson.toJson(comment_image_url));

        new PracticeController()
                .postComment(new BaseSubscriber(context
                        , new SubscriberOnNextListener<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity entity) {
                        view.onSubmitResult(true);//写入成功
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object o) {
                        view.onSubmitResult(false);
                    }
                }), ParamUtils.convertParam(params));
    }

    public void deleteComment(String comment_id) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("comment_id", comment_id);

        // Only a success listener is given, so a failed delete never notifies the view.
        new PracticeController().deleteComment(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // onDeleteSuccess fires only when the response entity is non-null.
                if (baseEntity != null) {
                    view.onDeleteSuccess();
                }
            }

        }), ParamUtils.convertParam(params));
    }
}
