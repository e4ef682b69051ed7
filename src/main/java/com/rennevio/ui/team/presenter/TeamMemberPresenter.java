/*
 * Loads a single member's information by membership id and passes it, cast to TeamMemberInfo, to
 * TeamMemberView.showMemberInfo.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.TeamMemberInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamMemberView;

public class TeamMemberPresenter extends ApiBase {
    private TeamMemberView view;
    private TeamService model;

    public TeamMemberPresenter(Context context, TeamMemberView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * memberId is sent as study_group_member_id, the same key used by
     * TeamDetailsPresenter.remindMember and TeamManagePresenter.removeMemberById. getTeamMembers
     * is called with that one id, and its data is cast to a single TeamMemberInfo.
     */
    public void loadMemberInfo(int memberId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_member_id", memberId);

        model.getTeamMembers(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // If the response or its data is missing, the view is left untouched.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showMemberInfo((TeamMemberInfo) baseEntity.getData());
            }
        }), ParamUtils.convertParam(params));
    }
}
