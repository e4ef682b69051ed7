/*
 * Drives the team home screen with two independent loads: banner images from HomeRepository and
 * the user's own groups from TeamService. Each load ends in its own view call, showBanners or
 * showMyTeamList, so the two can be issued in either order. A new HomeRepository is created for
 * each banner call, while TeamService is kept in a field.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.team.entity.TeamMyList;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamHomeView;

public class TeamHomePresenter extends ApiBase {

    private TeamHomeView view;
    private TeamService teamModel;

    public TeamHomePresenter(Context context, TeamHomeView view) {
        super(context);
        this.view = view;
        teamModel = new TeamService();
    }

    /**
     * The meta_key and content_key pair selects which banner set the request asks for: here,
     * ads_images for study_group content.
     */
    public void loadBanners() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("meta_key", "ads_images");
        params.put("content_key", "study_group");

        HomeRepository homeModel = new HomeRepository();
        homeModel.getBanners(
                new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity<HomeBanners>>() {
                    @Override
                    public void onNext(BaseEntity<HomeBanners> homeBannersBaseEntity) {
                        // If there is no response or no data, showBanners is not called.
                        if (homeBannersBaseEntity == null || homeBannersBaseEntity.getData() == null) {
                            return;
                        }
                        view.showBanners(homeBannersBaseEntity.getData());
                    }
                }, new SubscriberOnErrorListener() {
                    // The error listener has an empty body, so a failed banner request ends with
                    // no view call and no message from this presenter.
                    @Override
                    public void onError(Object error) {
                    }
                }), ParamUtils.convertParam(params));

    }

    /**
     * getMyTeams receives null params, and the response data is cast to TeamMyList before
     * showMyTeamList is called.
     */
    public void loadMyTeamList() {
        teamModel.getMyTeams(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showMyTeamList((TeamMyList) baseEntity.getData());
            }
        }), ParamUtils.convertParam(null));
    }
}
