package com.branelix.api;

/**
 * Web links and upload keys of the older screens, built through ApiEndpoints.
 */
public class ApiUrls {
    /**
     * Payments go to the provider's sandbox in dev mode.
     */
    public static boolean isSandbox = ApiEndpoints.devMode;

    /**
     * A page of the international web site.
     */
    public static String buildUrl(String path) {
        return ApiEndpoints.buildWwwUrl(path, true);
    }

    public static String buildObjectKey(String uuid, String topicType, int topicNum) {
        return ApiEndpoints.buildAudioPath(uuid, topicType, topicNum, 0, 0L);
    }
}
