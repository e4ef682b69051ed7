/*
 * Covers management actions on one study group: setting whether others may join, loading detail
 * info, leaving, and removing a member. All four go through one TeamService and finish with a
 * TeamInfoView callback. Only loadTeamDetailInfo inspects the response; the other three call the
 * view for any response that reaches onNext.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.TeamDetailInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamInfoView;

public class TeamManagePresenter extends ApiBase {

    private TeamInfoView view;
    private TeamService model;

    public TeamManagePresenter(Context context, TeamInfoView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * Reuses TeamService.updateTeam, the same call TeamEditPresenter uses for title and
     * introduction, but sends only study_group_id and joinable. joinable is sent as the int given,
     * and the code does not limit it to particular values.
     */
    public void setJoinable(int studyGroupId, int joinable) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);
        params.put("joinable", joinable);

        model.updateTeam(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onJoinableUpdated();
            }
        }), ParamUtils.convertParam(params));
    }

    public void loadTeamDetailInfo(int studyGroupId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);

        // Calls getTeamDetail, not the getTeamDetails used by TeamDetailsPresenter, and casts the
        // data to TeamDetailInfo rather than TeamDetails.
        model.getTeamDetail(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity teamDetailInfo) {
                if (teamDetailInfo == null || teamDetailInfo.getData() == null) return;
                view.showTeamDetailInfo((TeamDetailInfo) teamDetailInfo.getData());
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Takes the group id, whereas removeMemberById takes a membership id. The two ids are sent
     * under different keys.
     */
    public void leaveTeam(int studyGroupId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);

        model.leaveTeam(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onTeamLeft();
            }
        }), ParamUtils.convertParam(params));
    }

    public void removeMemberById(int studyGroupMemberId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_member_id", studyGroupMemberId);

        model.removeMember(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // onMemberRemoved is called without checking the response, and the view is not
                // told which member was removed.
                view.onMemberRemoved();
            }
        }), ParamUtils.convertParam(params));
    }
}
