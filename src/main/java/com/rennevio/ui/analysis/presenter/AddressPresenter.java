/*
 * Fetches address data through AnalysisService and hands it to an AddressView. loadAddress passes
 * convertParam(null) and reacts only to a result that carries data. A null result or null data
 * leaves the view untouched.
 */
package com.rennevio.ui.analysis.presenter;

import android.content.Context;

import com.rennevio.ui.analysis.entity.AddressMain;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import app.analysis.AnalysisService;
import view.AddressView;

public class AddressPresenter extends ApiBase {

    private AnalysisService model;
    private AddressView view;

    public AddressPresenter(Context context, AddressView view) {
        super(context);
        this.view = view;
        model = new AnalysisService();
    }
    public void loadAddress(){
        model.getAddressMain(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                // The listener receives an untyped Object, so this cast and the AddressMain cast
                // below assume that shape; any other type throws ClassCastException.
                BaseEntity result = (BaseEntity) t;
                if (result != null && result.getData() != null) {
                    view.showAddress((AddressMain) result.getData());
                }
            }
        }), ParamUtils.convertParam(null));
    }
}
