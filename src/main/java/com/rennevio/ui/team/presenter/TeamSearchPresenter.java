/*
 * Searches study groups by text, one page at a time, and passes the result, cast to
 * TeamRecommendList, to TeamSearchView. It shares that result type with the recommended-teams
 * list.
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
import teamview.TeamSearchView;

public class TeamSearchPresenter extends ApiBase {
    private TeamSearchView view;
    private TeamService model;

    public TeamSearchPresenter(Context context, TeamSearchView view) {
        super(context);
        this.view = view;
        model = new TeamService();
    }

    /**
     * search_text is sent as given, with no trimming, and null or empty text is still put in the
     * map. Paging, and going back to the first page for a new query, are left to the caller.
     */
    public void searchTeams(int page, int page_size, String search_text) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", page_size);
        params.put("search_text", search_text);

        model.searchTeams(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // When there is no data, showSearchResults is skipped, so an earlier result list
                // stays on the view.
                if (baseEntity == null || baseEntity.getData() == null) return;
                view.showSearchResults((TeamRecommendList) baseEntity.getData());
            }
        }), ParamUtils.convertParam(params));
    }
}
