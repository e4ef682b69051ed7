package analytics;

import android.content.Context;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class EventStats {
    public static void onEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }
}
