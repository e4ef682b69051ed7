/*
 * Fetches the country code list through LoginApi with no request parameters and hands the response
 * data, cast to a raw List, to a CountryCodeView. Errors are ignored, so the view gets no callback
 * when the request fails.
 */
package com.rennevio.ui.login.presenter;

import android.content.Context;

import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import views.CountryCodeView;
import api.LoginApi;

import java.util.List;

public class CountryCodePresenter extends ApiBase {

    private CountryCodeView view;

    private LoginApi api;

    public CountryCodePresenter(Context context, CountryCodeView view) {
        super(context);

        this.view = view;
        this.api = new LoginApi();
    }

    public void loadCountryCodes() {
        BaseSubscriber<Object> subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                if (baseEntity != null) {
                    // The data is passed on even when null, so onCountryCodesLoaded must handle a
                    // null list; element types are not checked here.
                    view.onCountryCodesLoaded((List) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {

            }
        });
        // convertParam receives null because this request carries no parameters of its own.
        api.getCountryCodes(subscriber, ParamUtils.convertParam(null));
    }
}
