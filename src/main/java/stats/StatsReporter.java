package stats;

import android.content.Context;

import analytics.EventTracker;

import java.util.Map;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class StatsReporter {
    public static void report(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void report(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }

    public static void reportEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void reportEvent(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }
}
