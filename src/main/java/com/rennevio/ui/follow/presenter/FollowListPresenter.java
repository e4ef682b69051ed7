/*
 * Requests one page of follow entries and passes the parsed FollowList to a FollowListView.
 * loadFollowList puts page and page_size into a map and converts it with ParamUtils. It then calls
 * FollowService.getFollowList with a BaseSubscriber, whose onNext unwraps the response's data for
 * the view.
 */
package com.rennevio.ui.follow.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.follow.entity.FollowList;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import follow.FollowService;

import contract.FollowListView;

public class FollowListPresenter extends ApiBase {

    private FollowListView view;
    private FollowService service;

    public FollowListPresenter(Context context, FollowListView view){
        super(context);
        this.view = view;
        service = new FollowService();
    }

    /**
     * Both values are sent as given, without range checks.
     */
    public void loadFollowList(int page, int pageSize) {
        Map<String,Object> params = new ArrayMap<String,Object>();
        params.put("page", page);
        params.put("page_size", pageSize);
        service.getFollowList(new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                // No error listener is supplied, so the view is called only on a non-null
                // response.
                if(baseEntity!=null){
                    // The response data must be a FollowList, or this cast throws
                    // ClassCastException.
                    view.onFollowListLoaded((FollowList) baseEntity.getData());
                }
            }
        }), ParamUtils.convertParam(params));
    }
}
