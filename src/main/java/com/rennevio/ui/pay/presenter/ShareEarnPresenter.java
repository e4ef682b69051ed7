/*
 * Loads share-to-earn data from the pay API: the most recent earnings, a paged and optionally
 * filtered list of the user's own earnings, and the available share ways. Each request reports to
 * its own ShareEarnView callback. Every error listener passes null, so the view is told about
 * failures as well as results.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.view.pay.ShareEarnView;
import com.rennevio.ui.pay.entity.MyShareEarn;
import com.rennevio.ui.pay.entity.ShareWay;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import payapi.PayApi;

import java.util.List;
import java.util.Map;

/**
 * share to earn
 */
public class ShareEarnPresenter extends ApiBase {
    private ShareEarnView view;
    private PayApi payApi;

    public ShareEarnPresenter(Context context, ShareEarnView shareEarnView) {
        super(context);
        view = shareEarnView;
        payApi = new PayApi();
    }

    /**
     * 获取最近收益
     */
    public void loadRecentEarnings() {
        Map<String, Object> key = new ArrayMap<>();
        // The recent list always asks for three entries and sends no page number.
        key.put("page_size", 3);
        BaseSubscriber subscriber = new BaseSubscriber<>(context
                , new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity baseEntity = (BaseEntity) object;
                // A null data field is still forwarded here, so the view can receive a null list
                // on a successful response.
                if (baseEntity != null) {
                    List list = (List) baseEntity.getData();
                    view.onShareEarnList(list);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                view.onShareEarnList(null);
            }
        });
        payApi.getRecentEarnings(subscriber, ParamUtils.convertParam(key));
    }

    /**
     * 加载我的收益信息
     *
     * @param way       收益方式，为空时不传
     * @param pageIndex 页码
     * @param pageSize  每页数量
     */
    public void loadShareEarn(String way, int pageIndex, int pageSize) {
        Map<String, Object> key = new ArrayMap<>();
        // way is optional: loadShareEarn("", 1, 20) sends only page=1 and page_size=20 with no
        // filter.
        if (!TextUtils.isEmpty(way)) {
            key.put("way", way);
        }
        // page and page_size are sent exactly as given, with no check for zero or negative values.
        key.put("page", pageIndex);
        key.put("page_size", pageSize);
        BaseSubscriber subscriber = new BaseSubscriber<>(context
                , new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity baseEntity = (BaseEntity) object;
                // A response without data still calls onMyShareEarn, with null, the same as the
                // error path.
                if (baseEntity != null) {
                    MyShareEarn info = (MyShareEarn) baseEntity.getData();
                    view.onMyShareEarn(info);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                view.onMyShareEarn(null);
            }
        });
        payApi.getShareEarn(subscriber, ParamUtils.convertParam(key));
    }

    /**
     * 加载共享方式
     */
    public void loadShareWays() {
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity baseEntity = (BaseEntity) object;
                // A missing payload and an error both report null, so onShareWay is called on
                // every outcome that reaches a listener.
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onShareWay((ShareWay) baseEntity.getData());
                } else {
                    view.onShareWay(null);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                view.onShareWay(null);
            }
        });
        payApi.getShareWays(subscriber, ParamUtils.convertParam(null));
    }

}
