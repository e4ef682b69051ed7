package com.branelix.api;

/**
 * Upload keys of recordings, built through ApiEndpoints.
 */
public class OssKeyUtils {
    public static String createKey(String uuid, String topicType, int topicNum, int size, long duration) {
        return ApiEndpoints.buildAudioPath(uuid, topicType, topicNum, size, duration);
    }
}
