package analytics;

import android.content.Context;

import java.util.Map;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class EventStatistics {
    public static void onEvent(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }
}
