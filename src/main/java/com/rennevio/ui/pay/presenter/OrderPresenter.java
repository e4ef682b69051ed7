/*
 * Drives the purchase flow against the pay API: creating Alipay, Stripe or Google orders, loading
 * VIP products, the free VIP list and Stripe settings, and refreshing the locally stored user
 * profile. Each method builds a parameter map, wraps its result listener in a BaseSubscriber bound
 * to the inherited context and fires one request, with results returned through PayView callbacks.
 * The two order methods also call the view with a null OrderInfo on error, while the loaders call
 * it only on a non-null payload. syncUserInfo works apart from the view: it merges server fields
 * into the saved UserInfo, stores it and posts an event.
 */
package com.rennevio.ui.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.view.pay.PayView;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.pay.entity.GoogleParam;
import com.rennevio.ui.pay.entity.OrderInfo;
import com.rennevio.ui.pay.entity.OrderParam;
import com.rennevio.ui.pay.entity.ProduceInfo;
import com.rennevio.ui.pay.entity.StripeInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import api.LoginApi;
import payapi.PayApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class OrderPresenter extends ApiBase {
    private PayApi payApi;
    private PayView payView;
    /**
     * Provider names sent as the "provider" parameter when an order is created.
     */
    public static final String PROVIDER_ALIPAY = "alipay";
    public static final String PROVIDER_STRIPE = "stripe";
    public static final String PROVIDER_GOOGLE = "google";

    public OrderPresenter(Context context, PayView payView) {
        super(context);
        this.payView = payView;
        payApi = new PayApi();
    }

    /**
     * Shortcut for an Alipay order; currency and token are null because the Alipay branch fixes
     * CNY and sends no token.
     */
    public void createOrder(List<OrderParam> orderParams) {
        createOrderByProvider(true, orderParams, null, null);
    }

    /**
     * 创建订单
     *
     * @param isAlipay
     * @param orderParams
     * @param currency
     * @param token
     */
    public void createOrderByProvider(boolean isAlipay, List<OrderParam> orderParams, String currency, String token) {
        Map<String, Object> params = new ArrayMap<>();
        // isAlipay picks between two providers: createOrderByProvider(false, items, "usd", tok)
        // posts provider=stripe, currency=usd and stripe_token=tok, while true posts
        // provider=alipay and currency=CNY.
        params.put("provider", isAlipay ? PROVIDER_ALIPAY : PROVIDER_STRIPE);
        params.put("currency", isAlipay ? "CNY" : currency);
        // All line items go as one JSON string built with the inherited gson instance.
        params.put("line_items", gson.toJson(orderParams));
        if (!isAlipay)
            params.put("stripe_token", token);
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity orderInfo = (BaseEntity) object;
                if (orderInfo != null && orderInfo.getData() != null) {
                    // The isAlipay flag is returned with the order so the view can tell which
                    // provider it belongs to.
                    payView.onOrderResult((OrderInfo) orderInfo.getData(), isAlipay);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                // On error the view gets a null OrderInfo, but a response whose entity or data is
                // null produces no callback.
                payView.onOrderResult(null, isAlipay);
            }
        });
        payApi.createOrder(subscriber, ParamUtils.convertParam(params));
    }

    /**
     * 谷歌支付
     *
     * @param googleParams
     * @param currency
     * @param text
     */
    public void createGoogleOrder(List<GoogleParam> googleParams, String currency, String text) {
        // Google orders use the same createOrder endpoint, differing only in provider, GoogleParam
        // line items and the absence of a token.
        Map<String, Object> params = new ArrayMap<>();
        params.put("provider", "google");
        params.put("currency", currency);
        params.put("line_items", gson.toJson(googleParams));
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity orderInfo = (BaseEntity) object;
                if (orderInfo != null && orderInfo.getData() != null) {
                    // text is never sent to the server; it is carried in the closure, returned
                    // with the order, and replaced by null on error.
                    payView.onOrderWithText((OrderInfo) orderInfo.getData(), text);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {
                payView.onOrderWithText(null, null);
            }
        });
        payApi.createOrder(subscriber, ParamUtils.convertParam(params));
    }

    public void loadGoogleProducts() {
        // No error listener is given, so a failed request brings no PayView callback; the payload
        // is cast to a raw List.
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity entity = (BaseEntity) object;
                if (entity != null && entity.getData() != null) {
                    payView.onFreeVipList((List) entity.getData());
                }
            }
        });
        payApi.getFreeVipList(subscriber, ParamUtils.convertParam(null));
    }

    public void loadProducts() {
        // Zero for both paging values means only category=vip is sent.
        loadProductsPage(0, 0);
    }

    /**
     * 获取VIP商品，page和page_size大于0时才分页
     * @param page
     * @param page_size
     */
    public void loadProductsPage( int page, int page_size) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("category", "vip");
        // Each paging value is sent only when positive, independently: loadProductsPage(2, 0)
        // sends page=2 without page_size.
        if (page > 0) {
            params.put("page", page);
        }
        if (page_size > 0) {
            params.put("page_size", page_size);
        }
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity entity = (BaseEntity) object;
                if (entity != null && entity.getData() != null) {
                    payView.onProduceInfo((ProduceInfo) entity.getData());
                }
            }
        });
        payApi.getProducts(subscriber, ParamUtils.convertParam(params));
    }

    public void loadStripeInfo() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("provider", "stripe");
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity entity = (BaseEntity) object;
                if (entity != null && entity.getData() != null) {
                    payView.onStripeInfo((StripeInfo) entity.getData());
                }
            }
        });
        payApi.getStripeInfo(subscriber, ParamUtils.convertParam(params));
    }

    /**
     * 刷新用户信息并保存到本地
     */
    public void syncUserInfo() {
        UserInfo mUser = SPUtils.getUserInfo(context);
        // The refresh is skipped silently unless a stored user exists with all four credential
        // fields non-empty, since each one is sent below.
        if (mUser == null || TextUtils.isEmpty(mUser.getClient()) || TextUtils.isEmpty(mUser.getToken())
                || TextUtils.isEmpty(mUser.getAcc_type()) || TextUtils.isEmpty(mUser.getUser_detail())) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("client", mUser.getClient());
        params.put("token", mUser.getToken());
        params.put("acc_type", mUser.getAcc_type());
        params.put("user_detail", mUser.getUser_detail());
        params.put("timezone", TimeZone.getDefault().getID());
        LoginApi loginApi = new LoginApi();
        BaseSubscriber subscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                BaseEntity userInfo = (BaseEntity) object;
                if (userInfo != null && userInfo.getData() != null) {
                    // Only the listed profile fields are copied onto the stored mUser; fields not
                    // listed, such as the four credentials sent above, keep their local values.
                    UserInfo mUser1 = (UserInfo) userInfo.getData();
                    mUser.setWx_unionid(mUser1.getWx_unionid());
                    mUser.setIntro(mUser1.getIntro());
                    mUser.setGender(mUser1.getGender());
                    mUser.setCountry(mUser1.getCountry());
                    mUser.setCity(mUser1.getCity());
                    mUser.setEmail(mUser1.getEmail());
                    mUser.setEmail_status(mUser1.getEmail_status());
                    mUser.setAccounts(mUser1.getAccounts());
                    mUser.setImage_url(mUser1.getImage_url());
                    mUser.setVerification_status(mUser1.getVerification_status());
                    mUser.setNickname(mUser1.getNickname());
                    mUser.setAi_score_coupons(mUser1.getAi_score_coupons());
                    mUser.setVip_info(mUser1.getVip_info());
                    mUser.setTimezone(mUser1.getTimezone());
                    Map<String, String> map = new HashMap<>();
                    // The merged user is serialized whole and saved under user_key in the
                    // user_file preferences.
                    map.put("user_key", new Gson().toJson(mUser));
                    SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map);
                    // The event is posted only after saving, so subscribers that reread the stored
                    // user see the new data.
                    RxBus.getDefault().post(new UserInfoEvent("user_lgoin"));
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object object) {

            }
        });
        loginApi.getUserInfo(subscriber, ParamUtils.convertParam(params));
    }

}
