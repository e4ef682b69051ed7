package statistics;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class StatisticsReporter {
    public static void onEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void report(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
