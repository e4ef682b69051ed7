/*
 * Fetches the sharing description text from the pay API in the app's current language and hands
 * the resulting BlogInfo to the BlogView. The key is chosen from the stored locale before the
 * request is made. The view is called only when a non-null entity with non-null data arrives, and
 * failures give it no callback.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.view.pay.BlogView;
import com.rennevio.ui.pay.entity.BlogInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;
import payapi.PayApi;

import java.util.Map;

public class BlogInfoPresenter extends ApiBase {
    private PayApi api;
    private BlogView view;

    public BlogInfoPresenter(Context context, BlogView view) {
        super(context);
        this.view = view;
        api = new PayApi();
    }

    /**
     * 获取当前语言的分享说明
     */
    public void loadSharingDescription() {
        Map<String, Object> key = new ArrayMap<>();
        String language = AppLanguageUtils.getLocale(Utils.context);
        String nameId = "sharing_description";
        // Only the exact locale "en" switches to the English key; "en_GB", "zh" or an empty locale
        // all fall back to sharing_description.
        if (!TextUtils.isEmpty(language) && language.equals("en")) {
            nameId = "sharing_description_en";
        }
        key.put("nameid", nameId);
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity entity = (BaseEntity) object;
                if (entity != null && entity.getData() != null) {
                    view.onBlogInfoLoaded(((BlogInfo) entity.getData()));
                }
            }
        });
        api.getBlogInfo(subscriber, ParamUtils.convertParam(key));
    }
}
