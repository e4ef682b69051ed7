/*
 * Sends three study group requests through one TeamService: fetching details, joining, and
 * reminding a member. Each method puts its id in a parameter map, converts it with ParamUtils, and
 * gives TeamService a BaseSubscriber whose onNext forwards to TeamDetailView. Only the details
 * load reads the response body.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.TeamDetails;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamDetailView;

/**
 * Loads a team's details and handles joining the team and reminding members.
 */
public class TeamDetailsPresenter extends ApiBase {
    private TeamDetailView view;
    private TeamService model;

    public TeamDetailsPresenter(Context context, TeamDetailView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * studyGroupId goes out as study_group_id. The method returns nothing; the result reaches the
     * view only through showTeamDetails in onNext.
     */
    public void loadTeamDetails(int studyGroupId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);

        model.getTeamDetails(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity teamDetails) {
                // A null response or null data means showTeamDetails is skipped. Otherwise the
                // data is cast to TeamDetails, so data of another type would throw
                // ClassCastException here.
                if (teamDetails == null || teamDetails.getData() == null) return;
                view.showTeamDetails((TeamDetails) teamDetails.getData());
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * onJoinSuccess fires for any response, null included. The body is not inspected.
     */
    public void joinTeam(int studyGroupId) {
        // Uses the same study_group_id key as loadTeamDetails, so the same group id serves both
        // calls.
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);

        model.joinTeam(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onJoinSuccess();
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Keyed by the membership id (study_group_member_id), not the study group id. onRemindSuccess
     * fires for any response.
     */
    public void remindMember(int studyGroupMemberId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_member_id", studyGroupMemberId);

        model.remindMember(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onRemindSuccess();
            }
        }), ParamUtils.convertParam(params));
    }
}
