package analytics;

import android.content.Context;

import com.rennevio.ui.track.presenter.EventTrackPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event tracking. An event given by its id alone, or with a map of properties, goes to
 * Umeng analytics. An event given with a value and a target (and attributes) is posted to the
 * app's own server through EventTrackPresenter. Every other method is one of these under the name
 * its callers use.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> properties) {
        MobclickAgent.onEventObject(context, eventId, new HashMap<String, Object>(properties));
    }

    public static void onEvent(Context context, String event, String value) {
        onEvent(context, event, value, null);
    }

    public static void onEvent(Context context, String event, String value, String target) {
        trackEventAttrs(context, event, value, target, null);
    }

    public static void trackEventAttrs(Context context, String event, String value, String target, String attrs) {
        EventTrackPresenter.getInstance(context).trackEventWithAttrs(event, value, target, attrs);
    }

    /**
     * A server event with a value and attributes but no target.
     */
    public static void trackEventAttrs(Context context, String event, String value, String attrs) {
        trackEventAttrs(context, event, value, null, attrs);
    }

    /**
     * An Umeng event with one label.
     */
    public static void onEventValue(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void logEvent(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void logEvent(Context context, String event, String value) {
        onEvent(context, event, value, null);
    }

    public static void logEvent(Context context, String event, String value, String target) {
        onEvent(context, event, value, target);
    }

    public static void logPage(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void logEventWithParams(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void track(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void track(Context context, String event, String value) {
        onEvent(context, event, value);
    }

    public static void track(Context context, String event, String value, String target) {
        onEvent(context, event, value, target);
    }

    public static void track(Context context, String event, String value, String target, String attrs) {
        trackEventAttrs(context, event, value, target, attrs);
    }

    public static void trackWithParams(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void trackEvent(Context context, String event, String value) {
        onEvent(context, event, value, null);
    }

    public static void trackEvent(Context context, String event, String value, String target) {
        onEvent(context, event, value, target);
    }

    public static void trackEvent(Context context, String event, String value, String target, String attrs) {
        trackEventAttrs(context, event, value, target, attrs);
    }

    public static void trackEventWithParams(Context context, String eventId, Map<String, ?> properties) {
        onEvent(context, eventId, properties);
    }

    public static void trackEventWithData(Context context, String event, String value, String target, String attrs) {
        trackEventAttrs(context, event, value, target, attrs);
    }

    public static void trackEventWithProperty(Context context, String event, String value, String target) {
        onEvent(context, event, value, target);
    }

    public static void click(Context context, String event, String value, String target) {
        onEvent(context, event, value, target);
    }
}
