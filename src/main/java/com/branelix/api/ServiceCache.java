/*
 * Caches Retrofit service proxies by tag so each API interface is built once and reused.
 * getOrCreateService records the API URL each service was built for and rebuilds the service when
 * the URL for the given debug setting differs. getTrackingService uses the executor's tracking
 * Retrofit and never rebuilds. Both kinds share one map, so a tag should name only one kind.
 */
package com.branelix.api;

import android.text.TextUtils;

import com.branelix.api.converter.ResponseProcessor;

import java.util.HashMap;
import java.util.Map;

public class ServiceCache {
    protected ApiExecutor apiExecutor = ApiExecutor.getInstance();
    // The names some models use for the same executor
    protected ApiExecutor requestHelper = apiExecutor, subscribeHelper = apiExecutor, apiHelper = apiExecutor, rxHelper = apiExecutor;
    /**
     * Keyed by caller tag, this holds both regular and tracking proxies.
     */
    private Map<String, Object> services = new HashMap<>();
    /**
     * Holds the base URL each regular service was built against; tracking services have no entry.
     */
    private Map<String, String> serviceKeys = new HashMap<>();

    // Recreates the cached service when the API URL for the current debug setting has changed
    public <T> T getOrCreateService(String tag, Class<T> cls, ResponseProcessor convert, boolean isShowDebugModule) {
        Object object = services.get(tag);
        if (object == null) {
            serviceKeys.put(tag, ApiEndpoints.getApiUrl(isShowDebugModule));
            // The converter only matters here, when the proxy is created; a cached proxy is
            // returned whatever converter is passed.
            object = apiExecutor.getRetrofit(convert, isShowDebugModule).create(cls);
            services.put(tag, object);
            return (T) object;
        } else {
            String key = serviceKeys.get(tag);
            // An empty recorded URL keeps the cached service; for example, a service built with
            // debug off is rebuilt if debug is on and that URL differs.
            if (!TextUtils.isEmpty(key) && !ApiEndpoints.getApiUrl(isShowDebugModule).equals(key)) {
                serviceKeys.put(tag, ApiEndpoints.getApiUrl(isShowDebugModule));
                object = apiExecutor.getRetrofit(convert, isShowDebugModule).create(cls);
                services.put(tag, object);
                return (T) object;
            }
            return (T) object;
        }
    }

    public <T> T getService(String tag, Class<T> cls, boolean isShowDebugModule) {
        // This passes a null converter to getRetrofit.
        return getOrCreateService(tag, cls, null, isShowDebugModule);
    }

    public <T> T getTrackingService(String tag, Class<T> cls) {
        Object object = services.get(tag);
        if (object == null) {
            object = apiExecutor.getRetrofitTrack().create(cls);
            services.put(tag, object);
            return (T) object;
        }
        return (T) object;
    }
}
