/*
 * Fetches one page of recommended study groups and passes it, cast to TeamRecommendList, to
 * TeamRecommendView.
 */
package com.rennevio.ui.team.presenter;

import android.content.Context;

import com.rennevio.ui.team.entity.TeamRecommendList;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import androidx.collection.ArrayMap;
import app.team.TeamService;
import teamview.TeamRecommendView;

public class TeamRecommendPresenter extends ApiBase{
    private TeamRecommendView view;
    private TeamService model;

    public TeamRecommendPresenter(Context context, TeamRecommendView view){
        super(context);
        this.view = view;
        this.model =  new TeamService();
    }

    /**
     * page and page_size are sent unchanged. This presenter keeps no page counter, so the caller
     * tracks which page comes next.
     */
    public void loadRecommendedTeams(int page, int page_size){
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", page_size);

        // The diamond on BaseSubscriber infers its type argument from the listener, unlike the raw
        // constructors in the sibling presenters. Because of type erasure, it runs the same way.
        model.getRecommendedTeams(new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // A null response or null data skips the view call.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showRecommendedTeams((TeamRecommendList) baseEntity.getData());
            }
        }), ParamUtils.convertParam(params));
    }


}
