package com.branelix.api;

/**
 * Upload keys of recordings, built through ApiEndpoints.
 */
public class UploadKeyUtils {
    public static String createKey(String uuid, String topicType, int topicNum, int size, long duration) {
        return ApiEndpoints.buildUploadKey(uuid, topicType, topicNum, size, duration);
    }
}
