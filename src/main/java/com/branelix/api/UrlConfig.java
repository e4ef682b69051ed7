package com.branelix.api;

/**
 * Web links built through ApiEndpoints.
 */
public class UrlConfig {
    public static String getBaseWebUrlAppend(String path, boolean isEnglish) {
        return ApiEndpoints.getBaseWebUrlAppend(path, isEnglish);
    }
}
