package com.branelix.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's hosts, server paths, upload keys and local file places. Server paths are grouped by
 * feature; all but redeemProduct are relative, without a leading slash. Every host is a setting:
 * the API and web hosts below (one for the international site, one for the Chinese site) and
 * baseUrlOverride, which, when not empty, replaces the API host for both sites.
 */
public class ApiEndpoints {
    public static boolean devMode = false;
    public static String baseUrlOverride = "";
    public static String apiUrlEnglish = "https://api.exam-app.example/";
    public static String apiUrlChinese = "https://api.exam-app-cn.example/";
    public static String wwwUrlEnglish = "https://www.exam-app.example/";
    public static String wwwUrlChinese = "https://www.exam-app-cn.example/";
    /**
     * When not empty, the S3 uploads go to this host instead of the region's S3 host.
     */
    public static String s3EndpointOverride = "";
    /**
     * When not empty, the OSS uploads go to this address instead of the endpoint the settings name
     * (which the OSS client reaches over https); the stored addresses are still built on the endpoint.
     */
    public static String ossEndpointOverride = "";
    /**
     * The exam site's API host: the score-report plugin copies the requests its pages make to this
     * host's score-report path.
     */
    public static String examSiteApiUrl = "https://api.mypte.pearsonpte.com/";
    /**
     * The key signing requests made before the server has sent the user's own key (dtk).
     */
    public static String signatureKey = "";
    /**
     * Character swaps applied to an encoded response payload before it is Base64-decoded; the
     * server applies the reverse. No swap is set, so the payload is plain Base64.
     */
    public static final Map<Character, Character> charMap = new HashMap<>();

    // User
    public static final String logout = "api/v1/users/authed/logout";
    /**
     * Like the other authed paths, this is a fixed string with no parameters to format.
     */
    public static final String updateUserInfo = "api/v1/users/authed/update_info";

    // Appconfig
    public static final String appConfigs = "api/v1/appconfigs";
    public static final String iosNav = "api/v1/appconfigs/ios_nav";
    public static final String commonNav = "api/v1/appconfigs/common_nav";
    
    // Setup
    public static final String mobileSetup = "api/v1/mobile_app/setup";

    // Question
    public static final String curWeekStats = "api/v1/questions/cur_week_stats";

    // Feedback
    public static final String feedbacks = "api/v1/feedbacks";

    // Lookup
    public static final String timezones = "api/v1/lookup/timezones";
    public static final String communities = "api/v1/lookup/communities";

    // Mock
    public static final String mockAccuracySummary = "api/v1/studies/mock_accuracy/summary";

    // Summary
    public static final String studySummary = "api/v1/studies/stats/summary";

    // Product
    public static final String redeemProduct = "/api/v1/products/redeem";

    public static String getApiUrl(boolean isEnglish) {
        if (!TextUtils.isEmpty(baseUrlOverride)) return baseUrlOverride;
        return isEnglish ? apiUrlEnglish : apiUrlChinese;
    }

    public static String getWwwUrl(boolean isEnglish) {
        return isEnglish ? wwwUrlEnglish : wwwUrlChinese;
    }

    public static String buildWwwUrl(String path, boolean isEnglish) {
        return getWwwUrl(isEnglish) + trimSlash(path);
    }

    public static String getBaseWebUrlAppend(String path, boolean isEnglish) {
        return buildWwwUrl(path, isEnglish);
    }

    public static String getBaseUrlAppend(String path, boolean isEnglish) {
        return getApiUrl(isEnglish) + trimSlash(path);
    }

    public static byte[] getSignature() {
        return signatureKey.getBytes(StandardCharsets.UTF_8);
    }

    private static String trimSlash(String path) {
        return path != null && path.startsWith("/") ? path.substring(1) : path;
    }

    // Upload keys: the object names files get in the upload bucket

    public static String buildAudioPath(String uuid, String topicType, int topicNum, long size, long duration) {
        return "answers/" + topicType + "/" + uuid + "/" + topicNum + "_" + size + "_" + duration + "_" + System.currentTimeMillis() + ".m4a";
    }

    public static String buildAudioPath(String uuid, String topicType, int topicNum, int size, long duration) {
        return buildAudioPath(uuid, topicType, topicNum, (long) size, duration);
    }

    public static String buildUploadKey(String uuid, String topicType, int topicNum, int size, long duration) {
        return buildAudioPath(uuid, topicType, topicNum, size, duration);
    }

    public static String buildRecordPath(String uuid, String topicType, int topicNum, int size, long duration) {
        return buildAudioPath(uuid, topicType, topicNum, size, duration);
    }

    public static String buildHomeworkAudioPath(String uuid, long size, long duration) {
        return "homework/" + uuid + "/" + size + "_" + duration + "_" + System.currentTimeMillis() + ".m4a";
    }

    public static String buildHomeworkImagePath(String uuid) {
        return "homework/" + uuid + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String buildCommentImagePath(String uuid, int index) {
        return "comments/" + uuid + "/" + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    public static String buildFeedbackImagePath(String uuid, int index) {
        return "feedbacks/" + uuid + "/" + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    public static String buildScoreReportImagePath(String uuid) {
        return "score_reports/" + uuid + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String buildUserImagePath(String uuid) {
        return "avatars/" + uuid + "/" + System.currentTimeMillis() + ".jpg";
    }

    // Local files: external app storage where there is any, else internal storage

    public static String getInternalDirPath(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getExternalDirPath(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = TextUtils.isEmpty(dirName) ? base : new File(base, dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getExternalFilePath(Context context, String dirName, String fileName) {
        return getExternalDirPath(context, dirName) + File.separator + fileName;
    }

    public static String getFilePath(Context context, String dirName, String fileName) {
        return getExternalFilePath(context, dirName, fileName);
    }

    public static String getOrCreateInternalFile(Context context, String dirName, String fileName) {
        return createFile(new File(getInternalDirPath(context, dirName), fileName));
    }

    public static String getOrCreateExternalFile(Context context, String dirName, String fileName) {
        return createFile(new File(getExternalDirPath(context, dirName), fileName));
    }

    public static String createFilePath(Context context, String dirName, String fileName) {
        return getOrCreateExternalFile(context, dirName, fileName);
    }

    private static String createFile(File file) {
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
