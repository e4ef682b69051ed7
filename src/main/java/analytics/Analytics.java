package analytics;

import android.content.Context;

import java.util.Map;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class Analytics {
    public static void logEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void logEvent(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }

    public static void onEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void track(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }

    public static void trackEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }
}
