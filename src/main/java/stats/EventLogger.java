package stats;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class EventLogger {
    public static void log(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void log(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }

    public static void logEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void logEvent(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
