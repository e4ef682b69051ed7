package stats;

import android.content.Context;

import analytics.EventTracker;

/**
 * Event tracking under the names some screens use; each call goes to analytics.EventTracker.
 */
public class StatTracker {
    public static void track(Context context, String event, String value, String target) {
        EventTracker.onEvent(context, event, value, target);
    }
}
