package statistics;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class StatisticsTracker {
    public static void logEvent(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
