package com.rennevio.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Wrappers around FirebaseAnalytics.logEvent. A null instance turns every call into a no-op.
 */
public class FireBaseEventUtils {

    /**
     * 日志采集方法
     *
     * @param firebaseAnalytics 统计实例，为空时不记录
     * @param eventName         事件名
     * @param bundle            事件参数
     */
    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String eventName, Bundle bundle) {
        if (null != firebaseAnalytics) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * 日志采集方法（无参数）
     *
     * @param firebaseAnalytics 统计实例，为空时不记录
     * @param eventName         事件名
     */
    public static void logEventWithOutParam(FirebaseAnalytics firebaseAnalytics, String eventName) {
        // Passes a null bundle, so the event is logged with no parameters.
        logEvent(firebaseAnalytics, eventName, null);
    }
}
