/*
 * Loads a page of community discussion threads for the signed-in user and gives them to a
 * CommunityMainListView. loadCommunityMain first reloads the stored user info. With no user it
 * reports null at once without a network call. Otherwise it pages through
 * CommunityApi.getCommunityMain, and the view receives a CommunityMainEntity, or null on error.
 */
package com.rennevio.ui.community.persenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.community.api.CommunityApi;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.util.sp.SPUtils;

import views.CommunityMainListView;

import java.util.Map;

public class CommunityMainPresenter extends ApiBase {
    private CommunityApi model = new CommunityApi();
    private CommunityMainListView view;

    public CommunityMainPresenter(Context context, CommunityMainListView view) {
        super(context);
        this.view = view;
    }

    /**
     * 讨论数据
     *
     * @param pageNum
     * @param pageSize
     */
    public void loadCommunityMain(int pageNum, int pageSize) {
        // Refreshes the inherited userInfo from stored preferences on every call, so a sign-out
        // between calls is seen on the next load.
        userInfo = SPUtils.getUserInfo(context);
        // No stored user means the view gets null at once, the same signal as a request error.
        if (userInfo == null) {
            view.showCommunityMain(null);
            return;
        }

        Map<String, Object> params = new ArrayMap<String, Object>();
        // Example: loadCommunityMain(2, 10) sends page=2, page_size=10.
        params.put("page", pageNum);
        params.put("page_size", pageSize);

        model.getCommunityMain(new BaseSubscriber<BaseEntity<CommunityMainEntity>>(context, new SubscriberOnNextListener<BaseEntity<CommunityMainEntity>>() {
            @Override
            public void onNext(BaseEntity<CommunityMainEntity> entity) {
                // A response without data leaves the view untouched.
                if (entity != null && entity.getData() != null) {
                    view.showCommunityMain(entity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object o) {
                // Null on error matches the no-user case, so the view handles both the same way.
                view.showCommunityMain(null);
            }
        }), ParamUtils.convertParam(params));
    }

}
