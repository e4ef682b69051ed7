/*
 * Loads one page of the user's VIP orders from the pay API and passes the VipOrderInfo to the
 * VipOrderView. The view is called on every outcome: with data on success, and with null when the
 * payload is missing or the request fails.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.view.pay.VipOrderView;
import com.rennevio.ui.pay.entity.VipOrderInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import payapi.PayApi;

import java.util.Map;

/**
 * 获取VIP订单
 */
public class VipOrderPresenter extends ApiBase {
    /**
     * The API client is built during field initialization, before the constructor body runs, so it
     * exists before view is assigned.
     */
    private PayApi payApi = new PayApi();
    private VipOrderView view;

    public VipOrderPresenter(Context context, VipOrderView vipOrderView) {
        super(context);
        view = vipOrderView;
    }

    public void loadVipOrders(int page, int page_sei) {
        Map<String, Object> params = new ArrayMap<>();
        // Both paging values are sent unconditionally, unlike OrderPresenter.loadProductsPage,
        // which leaves out values that are not positive.
        params.put("page", page);
        params.put("page_size", page_sei);
        BaseSubscriber subscriber = new BaseSubscriber<>(context
                , new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity orderInfo = (BaseEntity) object;
                if (orderInfo != null && orderInfo.getData() != null) {
                    view.onVipOrderInfo((VipOrderInfo) orderInfo.getData());
                } else {
                    view.onVipOrderInfo(null);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                view.onVipOrderInfo(null);
            }
        });
        payApi.getVipOrders(subscriber, ParamUtils.convertParam(params));
    }
}
