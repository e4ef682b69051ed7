/*
 * Sends a completed Google purchase to the pay API for verification and reports the outcome to the
 * PayResultView. The purchase token and the caller's purchase_result flag are echoed back
 * unchanged in both the success and the error callback, so the view can match each answer to the
 * purchase it started.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.view.pay.PayResultView;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import payapi.PayApi;

import java.util.Map;

/**
 * google支付验证
 */
public class GooglePurchasePresenter extends ApiBase {
    private PayApi payApi;
    private PayResultView view;

    public GooglePurchasePresenter(Context context, PayResultView payResultView) {
        super(context);
        view = payResultView;
        payApi = new PayApi();

    }

    /**
     * 支付验证
     *
     * @param package_name   :包名
     * @param productId      :商品ID
     * @param purchase_token :支付成功的Token
     */
    public void verifyPurchase(String package_name, String productId, String purchase_token, boolean purchase_result) {
        // purchase_result is never sent to the server; it only travels through the closures back
        // to the view.
        Map<String, Object> parms = new ArrayMap<>();
        parms.put("package_name", package_name);
        parms.put("productId", productId);
        parms.put("purchase_token", purchase_token);
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity baseIntity = (BaseEntity) object;
                // Any non-null response counts as verified, whatever its data; a null entity
                // produces no callback at all, so the view hears nothing in that case.
                if (baseIntity != null) {
                    view.onResult(true, purchase_token, purchase_result);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                view.onResult(false, purchase_token, purchase_result);
            }
        });
        payApi.verifyGooglePurchase(subscriber, ParamUtils.convertParam(parms));
    }
}
