/*
 * Requests the list of communities from TeamService.getTeamCommunities and passes the response
 * data, cast to a raw List, to MyTeamListView.showCommunities.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;

import app.team.TeamService;
import teamview.MyTeamListView;

/**
 * Loads the communities a study group can choose from. The request has no parameters.
 */
public class MyTeamListPresenter extends ApiBase {
    private MyTeamListView view;
    private TeamService model;

    public MyTeamListPresenter(Context context, MyTeamListView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * Null is passed to ParamUtils.convertParam because this request carries no parameters.
     */
    public void loadCommunities() {
        model.getTeamCommunities(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Without data the view is not called. The raw List cast does not check element
                // types, so a mismatch only shows up when the view reads the elements.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showCommunities((List) baseEntity.getData());
            }
        }), ParamUtils.convertParam(null));
    }
}
