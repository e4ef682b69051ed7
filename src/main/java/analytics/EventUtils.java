package analytics;

import android.content.Context;

import java.util.Map;

/**
 * Event tracking under the names some screens use; each call goes to EventTracker.
 */
public class EventUtils {
    public static void logEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void logEventWithParams(Context context, String eventId, Map<String, ?> properties) {
        EventTracker.onEvent(context, eventId, properties);
    }
}
