/*
 * Sends the answer and comment requests for one practice item and passes their results to an
 * AnswerListView. Each public method builds a fresh key/value map, converts it with
 * ParamUtils.convertParam and hands it to a PracticeController call, wrapped in a BaseSubscriber
 * whose listeners forward the unpacked data to the view. No request state is kept between calls;
 * the only shared fields are the view and the controller set in the constructor. The load methods
 * report a false or null result to the view when a request fails. The two delete methods have no
 * error listener, so the view hears from them only on success.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AnswerListEntity;
import com.rennevio.ui.practice.entity.BookMark;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import views.AnswerListView;

/**
 * Holds no paging or selection state, so callers must track page numbers and pass them on every
 * load call.
 */
public class AnswerCommentPresenter extends ApiBase {

    private AnswerListView view;
    private PracticeController controller;

    public AnswerCommentPresenter(Context context, AnswerListView view) {
        super(context);
        this.view = view;
        this.controller = new PracticeController();
    }

    /**
     * Asks whether the given commentable item is bookmarked and reports a boolean to showBookmark.
     */
    public void loadBookmarks(String type, int id) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("commentable_type", type);
        param.put("commentable_id", id);
        controller.getBookMark(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<BookMark> entity = (BaseEntity<BookMark>) o;
                // A missing entity or missing data reports false, the same as a network error, so
                // the view cannot tell "not bookmarked" apart from "request failed".
                if (entity != null && entity.getData() != null) {
                    view.showBookmark(entity.getData().getBookmarks());
                } else {
                    view.showBookmark(false);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.showBookmark(false);
            }
        }), ParamUtils.convertParam(param));
    }

    //删除答案
    public void deleteAnswer(String answer_id) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("answer_id", answer_id);
        controller.deleteAnswer(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<Object> entity = (BaseEntity<Object>) o;
                if (entity != null) {
                    view.onDeleted();
                }
            }
        }), ParamUtils.convertParam(param));
    }

    //删除评论
    public void deleteComment(String answer_id) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("comment_id", answer_id);
        controller.deleteComment(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<Object> entity = (BaseEntity<Object>) o;
                if (entity != null) {
                    view.onDeleted();
                }
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * Plain paged load: passes is_one_line false and no tag or sort filter, so only model,
     * model_id, page, page_size and (when liked) user_uuid are sent.
     */
    public void loadAnswers(String model, int topic_id, int page, int pagesize, boolean liked) {
        loadAnswerList(model, topic_id, page, pagesize, false, null, null, liked);
    }

    /**
     * Builds the optional keys from the arguments; for example tag "all" with sort_filter "hot"
     * sends both, tag "grammar" with "hot" sends only tag "grammar", and a null tag with an empty
     * sort_filter sends neither.
     */
    public void loadAnswerList(String model, int topic_id, int page, int pagesize, boolean is_one_line, String tag, String sort_filter, boolean liked) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("model_id", topic_id);
        param.put("page", page);
        param.put("page_size", pagesize);
        // A sort filter is applied only when no specific tag is chosen, so a tag other than "all"
        // drops sort_filter without any warning.
        if (TextUtils.isEmpty(tag) || "all".equals(tag)) {
            if (!TextUtils.isEmpty(sort_filter)) {
                param.put("sort_filter", sort_filter);
            }
        }
        // One-line mode is sent as a JSON array text, ["is_one_line_mode"], serialized with the
        // inherited gson instance rather than as a plain string.
        if (is_one_line) {
            List<String> list = new ArrayList<>();
            list.add("is_one_line_mode");
            param.put("filter", gson.toJson(list));
        }
        if (!TextUtils.isEmpty(tag)) {
            param.put("tag", tag);
        }
        // The uuid comes from the inherited userInfo; when no user is loaded an empty string is
        // still sent under user_uuid.
        if (liked) {
            param.put("user_uuid", userInfo == null ? "" : userInfo.getUuid());
        }
        controller.getAnswerList(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<AnswerListEntity> entity = (BaseEntity<AnswerListEntity>) o;
                // When the reply holds no data, showAnswers is not called at all. Only the error
                // path delivers null, so the view must accept both null and no callback.
                if (entity != null && entity.getData() != null) {
                    view.showAnswers(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.showAnswers(null);
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * Paged comment list for one commentable item; the same four keys are also sent by
     * loadTopComments.
     */
    public void loadComments(String type, int id, int page, int pagesize) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("commentable_type", type);
        param.put("commentable_id", id);
        param.put("page", page);
        param.put("page_size", pagesize);
        controller.getCommentOut(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<CommentOut> entity = (BaseEntity<CommentOut>) o;
                // As with answers, empty data produces no callback and only an error delivers null
                // to showComments.
                if (entity != null && entity.getData() != null) {
                    view.showComments(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.showComments(null);
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * This sends the same keys as loadComments through controller.getTopComments. It reports to the
     * same showComments callback, so the view cannot tell which list arrived.
     */
    public void loadTopComments(String type, int id, int page, int pagesize) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("commentable_type", type);
        param.put("commentable_id", id);
        param.put("page", page);
        param.put("page_size", pagesize);
        controller.getTopComments(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity<CommentOut> entity = (BaseEntity<CommentOut>) o;
                if (entity != null && entity.getData() != null) {
                    view.showComments(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                view.showComments(null);
            }
        }), ParamUtils.convertParam(param));
    }
}
