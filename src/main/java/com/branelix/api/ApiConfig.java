package com.branelix.api;

/**
 * Build switches and share hosts, read from ApiEndpoints.
 */
public class ApiConfig {
    public static boolean isDebug = ApiEndpoints.devMode;

    /**
     * The host share links point at: the web site of the given language.
     */
    public static String getShareHost(boolean isEnglish) {
        return ApiEndpoints.getWwwUrl(isEnglish);
    }
}
