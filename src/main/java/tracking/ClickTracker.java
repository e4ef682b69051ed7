package tracking;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class ClickTracker {
    public static void track(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }
}
