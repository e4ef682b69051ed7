package tracking;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class ActionTracker {
    public static void trackEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void trackEventWithType(Context context, String event, String value) {
        EventTracker.track(context, event, value);
    }
}
