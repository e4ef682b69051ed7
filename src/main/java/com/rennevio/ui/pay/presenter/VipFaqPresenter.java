/*
 * Fetches the VIP FAQ content through HomeRepository's learn-info request, keyed by the meta_key
 * vip_faq_nav, and passes the returned LearnInfo to the LearnInfoView.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.view.pay.LearnInfoView;
import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

/**
 * VIP FAQ Presenter
 */
public class VipFaqPresenter extends ApiBase {
    private LearnInfoView view;
    private HomeRepository homeApi;

    public VipFaqPresenter(Context context, LearnInfoView learnInfoView) {
        super(context);
        view = learnInfoView;
        homeApi = new HomeRepository();
    }

    public void loadVipFaq() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("meta_key", "vip_faq_nav");
        // Only a non-null payload reaches the view; with no error listener, failures and empty
        // responses give the view no callback, so it should not wait for one.
        BaseSubscriber subscriber = new BaseSubscriber<>(context
                , new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity baseEntity = (BaseEntity) object;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onLearnInfo((LearnInfo) baseEntity.getData());
                }
            }
        });

        homeApi.getLearnInfo(subscriber, ParamUtils.convertParam(params));
    }
}
