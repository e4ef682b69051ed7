package analytics;

import android.content.Context;

import java.util.Map;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class EventReporter {
    public static void onEvent(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }

    public static void report(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void report(Context context, String event, String value) {
        EventTracker.track(context, event, value);
    }

    public static void report(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }

    public static void reportEvent(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }

    public static void reportValue(Context context, String event, String value) {
        EventTracker.track(context, event, value);
    }

    public static void reportValues(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
