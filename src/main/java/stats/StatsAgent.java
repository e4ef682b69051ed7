package stats;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class StatsAgent {
    public static void onEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }
}
