/*
 * Sends analytics events to the server. An event name plus an optional value, target and
 * attributes is packed into a parameter map with a timestamp and a random nonce, signed, and
 * posted through EventService. The signing key is the user's dtk when one is stored, and otherwise
 * a key built from ApiEndpoints.getSignature(). One lazily created instance is shared, and each
 * call fires and forgets, since its subscriber ignores both results and errors.
 */
package com.rennevio.ui.track.presenter;

import android.content.Context;
import android.text.TextUtils;

import analytics.EventService;

import com.rennevio.utils.param.ParamUtils;
import com.rennevio.utils.sign.Base64Utils;
import com.rennevio.utils.sign.MD5Utils;
import com.rennevio.utils.sign.SortUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.LogUtils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EventTrackPresenter extends ApiBase {
    private ApeuniInfo apeInfo;
    private EventService eventService = new EventService();
    /**
     * Created by the first getInstance call; the context passed on any later call is ignored.
     */
    private static EventTrackPresenter instance;

    private EventTrackPresenter(Context context) {
        super(context);
        // User info is read here and read again before each event is signed.
        apeInfo = SPUtils.getApeInfo(context);
    }

    public static EventTrackPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new EventTrackPresenter(context);
        }
        return instance;
    }




    // Method chính để track event đơn giản
    public void trackEvent(String event, String event_value, String event_target)
    {
        trackEventWithAttrs(event, event_value, event_target, null);
    }

    // Method chính để track event with attrs
    public void trackEventWithAttrs(String event, String event_value, String event_target, String event_attrs) {

        // Only the event name is always put; each optional field is added only when non-empty, so
        // empty strings are neither posted nor signed.
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);

        if (event_value != null && !TextUtils.isEmpty(event_value)) {
            params.put("event_value", event_value);
        }

        if (event_target != null && !TextUtils.isEmpty(event_target)) {
            params.put("event_target", event_target);
        }

        if (event_attrs != null && !TextUtils.isEmpty(event_attrs)) {
            params.put("event_attrs", event_attrs);
        }

        // Timestamp and nonce go in before conversion, so the signature covers them and the signed
        // values vary from call to call.
        params.put("__timestamp__", System.currentTimeMillis());
        params.put("__nonce__", MD5Utils.getRandomNum(8));

        HashMap<String, Object> params_conver = ParamUtils.convertParamV2(params, true);
        // Reloaded on every call, so a dtk stored after this instance was built is used for
        // signing.
        apeInfo = SPUtils.getApeInfo(context);
        // Ký params bằng dtk của user, nếu chưa có thì dùng key mặc định
        String sign = SortUtils.createSign(params_conver, apeInfo != null && !TextUtils.isEmpty(apeInfo.getDtk()) ? apeInfo.getDtk() : Base64Utils.encodeToString(ApiEndpoints.getSignature()));
        // The signature is added after signing, so it is not part of the signed data; the
        // unconverted map is what gets posted.
        params.put("__sign__", sign);

        BaseSubscriber.closeCurrentLoadingDialog();
        // Kết quả tracking không cần xử lý
        BaseSubscriber baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object error) {

            }
        });

        eventService.postEvent(baseSubscriber, params);

        // In dev mode the whole posted map, signature included, is logged as JSON.
        if (ApiEndpoints.devMode) {
            LogUtils.e("ParamUtils", "convertParam: " + new Gson().toJson(params));
        }
    }
}
