/*
 * Creates and edits study groups and loads the information a creation form needs, all through one
 * TeamService, reporting back to TeamEditView. updateTeam and createTeam both send title and
 * introduction. Only createTeam reads a value from its response, and loadCreateInfo sends no
 * parameters.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.Team;
import com.rennevio.ui.team.entity.TeamCreatInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamEditView;

public class TeamEditPresenter extends ApiBase {
    private TeamService model;
    private TeamEditView view;

    public TeamEditPresenter(Context context, TeamEditView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * All three keys are put into the map on every call, including any null title or introduction.
     */
    public void updateTeam(int studyGroupId, String title, String introduction) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("study_group_id", studyGroupId);
        params.put("title", title);
        params.put("introduction", introduction);

        model.updateTeam(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity team) {
                // onTeamUpdated fires for any response, without checking its data.
                view.onTeamUpdated();
            }
        }), ParamUtils.convertParam(params));
    }

    /**
     * Null is passed to ParamUtils.convertParam because there are no parameters. The response data
     * is cast to TeamCreatInfo.
     */
    public void loadCreateInfo() {
        model.getCreateInfo(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity teamCreatInfo) {
                if (teamCreatInfo == null || teamCreatInfo.getData() == null) return;
                view.showCreateInfo((TeamCreatInfo) teamCreatInfo.getData());
            }
        }), ParamUtils.convertParam(null));
    }

    public void createTeam(String title, String introduction) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("title", title);
        params.put("introduction", introduction);

        // The listener is typed BaseEntity<Team>, so getData returns a Team without a cast. The
        // raw BaseSubscriber constructor accepts this listener unchecked.
        model.createTeam(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity<Team>>() {
            @Override
            public void onNext(BaseEntity<Team> team) {
                if (team == null || team.getData() == null) return;
                // The new group's id is read from Team.getStudy_group_id and is the only value
                // passed to the view.
                view.onTeamCreated(team.getData().getStudy_group_id());
            }
        }), ParamUtils.convertParam(params));
    }
}
