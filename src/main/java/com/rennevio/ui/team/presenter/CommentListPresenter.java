/*
 * Fetches one page of comments attached to a study group and hands the parsed result to a
 * CommentListView. loadComments builds a parameter map and converts it with ParamUtils. It passes
 * that map to TeamService.getTeamCommunity along with a BaseSubscriber, whose onNext casts the
 * response data to CommunityMainEntity.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.CommentListView;

public class CommentListPresenter extends ApiBase {
    private CommentListView view;
    private TeamService model;

    public CommentListPresenter(Context context, CommentListView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * commentableId is the study group id, and commentable_type is fixed to study_group, so this
     * method only asks for study group comments. page and page_size are sent exactly as given.
     */
    public void loadComments(int commentableId, int page, int page_size) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("commentable_type", "study_group");
        params.put("commentable_id", commentableId);
        params.put("page", page);
        params.put("page_size", page_size);

        model.getTeamCommunity(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // A null response or null data skips the view call, so the view keeps whatever it
                // showed before.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showComments((CommunityMainEntity) baseEntity.getData());
            }
        }), ParamUtils.convertParam(params));
    }
}
