/*
 * Fetches the list of time zones and saves the user's chosen time zone. Each call goes through
 * HomeRepository with a BaseSubscriber whose listener passes the result to the TimeZoneView given
 * at construction.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.home.entity.TimeZone;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import app.view.TimeZoneView;

public class ActivityPresenter extends ApiBase {
    private TimeZoneView view;
    private HomeRepository repository;

    public ActivityPresenter(Context context, TimeZoneView view) {
        super(context);
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * Sends no parameters. The view hears back only when the response holds a non-empty list. A
     * null or empty result gives no callback, and neither does an error, since no error listener
     * is passed.
     */
    public void loadTimeZones() {
        repository.getTimeZones(new BaseSubscriber<BaseEntity<List<TimeZone>>>(context, new SubscriberOnNextListener<BaseEntity<List<TimeZone>>>() {
            @Override
            public void onNext(BaseEntity<List<TimeZone>> listBaseEntity) {
                if (listBaseEntity != null && listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                    view.onTimeZonesLoaded(listBaseEntity.getData());
                }
            }
        }), ParamUtils.convertParam(null));
    }

    /**
     * An empty ID leaves out the "timezone" key. onTimezoneSaved fires only on success.
     */
    public void updateTimezone(String timeZoneId) {
        Map<String, Object> maps = new ArrayMap<>();
        if (!TextUtils.isEmpty(timeZoneId)) {
            maps.put("timezone", timeZoneId);
        }

        // The response body is never inspected, so any onNext counts as a successful save.
        repository.updateUserInfo(new BaseSubscriber<BaseEntity>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                view.onTimezoneSaved();
            }
        }), ParamUtils.convertParam(maps));
    }
}
