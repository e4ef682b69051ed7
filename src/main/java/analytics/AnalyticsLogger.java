package analytics;

import android.content.Context;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class AnalyticsLogger {
    public static void logEvent(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
