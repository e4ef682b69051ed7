package analytics;

import com.branelix.api.ModuleNames;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;

import java.util.Map;

import app.analytics.TrackingApi;

/**
 * Posts tracking events to the server's track endpoint.
 */
public class EventService extends ServiceCache {

    public void postEvent(BaseSubscriber subscriber, Map<String, Object> params) {
        TrackingApi api = getTrackingService(ModuleNames.TRACK, TrackingApi.class);
        apiExecutor.toSubscribe(api.sendTrackingEvent(params), subscriber);
    }
}
