/*
 * Posts and deletes study group comments through a new PracticeController on each call, then
 * notifies StudyGroupCommentView. addComment builds the request from the text, an optional parent
 * id and optional image URLs. deleteComment sends only the comment id. The only state kept between
 * calls is the view reference.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import teamview.StudyGroupCommentView;

public class StudyGroupCommentPresenter extends ApiBase {
    private StudyGroupCommentView view;

    public StudyGroupCommentPresenter(Context context, StudyGroupCommentView view) {
        super(context);
        this.view = view;
    }

    /**
     * Any replyId other than -999, including 0 or negative values, is sent as parent_id. Example:
     * replyId 42 adds parent_id=42, while replyId -999 leaves the key out.
     */
    public void addComment(int studyGroupId, String comment, int replyId, List<String> imgs) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("commentable_type", "study_group");
        params.put("commentable_id", studyGroupId);
        params.put("text", comment);
        // -999 means the comment has no parent
        if (replyId != -999) {
            params.put("parent_id", replyId);
        }
        // The URL list is sent as one JSON array string under comment_image_urls, serialized with
        // the gson field inherited from ApiBase. A null or empty list leaves the key out.
        if (imgs != null && imgs.size() > 0) {
            params.put("comment_image_urls", gson.toJson(imgs));
        }

        PracticeController practiceModle = new PracticeController();
        practiceModle.postComment(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // onCommentAdded is called only when the response carries non-null data.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.onCommentAdded();
            }
        }), ParamUtils.convertParam(params));
    }

    public void deleteComment(String commentId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_id", commentId);

        PracticeController practiceModle = new PracticeController();
        practiceModle.deleteComment(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Unlike addComment, deletion only needs a non-null response, and its data is not
                // checked.
                if (baseEntity == null) return;
                view.onCommentDeleted();
            }
        }), ParamUtils.convertParam(params));
    }
}
