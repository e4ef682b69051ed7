package analytics;

import android.content.Context;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class AnalyticsTracker {
    public static void logEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void logEventWithValues(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
