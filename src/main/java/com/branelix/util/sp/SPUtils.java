/*
 * Static helpers over Android SharedPreferences that store flags, strings and Gson-serialised JSON
 * in several named preference files. Most accessors go through getSharedPreferences, which yields
 * null for a null context; many callers then return a default, while the history, loop status and
 * account methods use the file directly. Several O_F entries are one-shot markers: reading an
 * absent marker writes a string and reports true, so the next read reports false. Writes use
 * commit, which writes synchronously. removeDatasFromSharedPreferences and clearFile wipe stored
 * data.
 */
package com.branelix.util.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.branelix.base.AccountsInfo;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.TopicStatus;
import com.branelix.base.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class SPUtils {

    // 用户个人信息
    public static final String USER_KEY = "user_key";
    /**
     * File name for the user record, which is stored as one JSON string under USER_KEY.
     */
    public static final String U_F = "user_file";
    // 应用基础信息
    public static final String APP_INFO = "app_info";
    /**
     * Used as the file name for search history, while the list itself is stored under the key
     * "searh".
     */
    public static final String SEARCH_HISTORY = "search_history";
    public static final String MP3_HISTORY = "mp3_history";
    public static final String LOOP_HISTORY = "loop_history";
    public static final String PRACTICE_HISTORY = "practice_history";
    /**
     * File name only; callers pass their own key, so several status lists can share this file.
     */
    public static final String LOOP_STATUS_HISTORY = "loop_status_history";
    /**
     * Shared file holding the device id, saved accounts, the login token and the first-start and
     * guide markers.
     */
    public static final String O_F = "other_file";
    public static final String FIRST_PUP = "first_pup";
    //跟读界面左右手状态
    public static final String FOLLOW_READ = "follow_read";
    public static final String ACCOUNTS = "accounts";
    public static final String DEVICE_ID = "device_id";
    public static final String FIRST_START = "first_start";
    public static final String NEED_GUIDE = "need_guide";
    public static final String LOGINED_IN = "logined_in";
    public static final String HEALTH_GUIDE = "health_guide"; //专家引导指南

    public static final String MP3_TITLE_STATUS = "mp3_title_status";
    /**
     * Serves as both the file name and the key inside it, as STATISTIC_COUNT does below.
     */
    public static final String NETWORK_STATUS_KEY = "network_status_key"; //网络使用方式
    public static final String STATISTIC_COUNT = "statistic_count";
    public static final String BLACK_MODE = "black_mode";

    /**
     * 是否首次加载APP
     */
    public static Boolean getIsFirstStart(Context context) {
        // With the FIRST_START key, only the first call after install (or after O_F is cleared)
        // returns true.
        return getIsFirstStart(context, FIRST_START);
    }

    /**
     * 获取网络使用方式
     */
    public static boolean getNetworkStatus(Context context) {
        // Returns false until saveNetworkStatus has stored a value.
        SharedPreferences file = getSharedPreferences(context, NETWORK_STATUS_KEY, Context.MODE_PRIVATE);
        // 获取数据
        boolean status = file.getBoolean(NETWORK_STATUS_KEY, false);

        return status;
    }

    public static void saveNetworkStatus(Context context, boolean networkStatus) {
        SharedPreferences file = getSharedPreferences(context, NETWORK_STATUS_KEY, Context.MODE_PRIVATE);
        if (file == null) {
            return;
        }
        SharedPreferences.Editor editor = file.edit();
        editor.putBoolean(NETWORK_STATUS_KEY, networkStatus);
        // commit writes to disk before returning, so a read right after sees the value.
        editor.commit();
    }

    /**
     * 获取统计信息(读取后清空)
     */
    public static String getStatisticJson(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, STATISTIC_COUNT, Context.MODE_PRIVATE);
        String statisticJson = sharedPreferences.getString(STATISTIC_COUNT, null);
        // Putting null removes the key, so the value is handed out once and later reads return
        // null until it is saved again.
        SPUtils.saveStatisticInfo(context, null);
        return statisticJson;
    }

    /**
     * 存储统计信息
     */
    public static void saveStatisticInfo(Context context, String client) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, STATISTIC_COUNT, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(STATISTIC_COUNT, client);
        editor.commit();
    }

    /**
     * 是否首次加载APP(首次安装一次)
     */
    public static Boolean getIsFirstStart(Context context, String key) {
        // A null context gives true and writes nothing, so the marker is not consumed.
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return true;
        }

        boolean isFirstStart = false;
        String value = sharedPreferences.getString(key, null);
        // TextUtils.isEmpty is true for both null and "", so either counts as a first start.
        if (TextUtils.isEmpty(value)) {
            Map<String, String> datas = new HashMap<>();
            datas.put(key, "is First = false");
            // The marker string is never compared later; any non-empty value makes the next call
            // return false.
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
            isFirstStart = true;
        }

        return isFirstStart;
    }

    /**
     * 是否需要健康引导指南
     */
    public static Boolean isNeedHealGuide(Context context) {
        // Read-only: unlike getIsNeedGuide it writes no marker, so it keeps returning true until
        // something else stores HEALTH_GUIDE in O_F.
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return true;
        }
        String value = sharedPreferences.getString(HEALTH_GUIDE, null);
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要引导指南
     */
    public static Boolean getIsNeedGuide(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);

        // Same one-shot pattern as getIsFirstStart: the first read writes "is NeedGuide = false"
        // and returns true, and later reads return false.
        boolean isNeedGuid = false;
        String value = sharedPreferences.getString(NEED_GUIDE, null);
        if (TextUtils.isEmpty(value)) {
            Map<String, String> datas = new HashMap<>();
            datas.put(NEED_GUIDE, "is NeedGuide = false");
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
            isNeedGuid = true;
        }
        return isNeedGuid;
    }


    /**
     * 保存用户个人信息
     */
    public static boolean saveUserInfo(Context context, String info) {
        // Returns false, storing nothing, for a null context or null info; the string is stored as
        // given and is expected to be the JSON that getUserInfo parses.
        SharedPreferences file = getSharedPreferences(context, U_F, Context.MODE_PRIVATE);
        if (file == null || info == null) {
            return false;
        }

        SharedPreferences.Editor editor = file.edit();
        editor.putString(USER_KEY, info);
        editor.commit();
        return true;
    }

    /**
     * 获取用户个人信息
     */
    public static UserInfo getUserInfo(Context context) {
        SharedPreferences file = getSharedPreferences(context, U_F, Context.MODE_PRIVATE);
        if (file == null) {
            return null;
        }
        // 提取保存在USER_KEY的值,读不到返回默认值""
        String userInfo = file.getString(USER_KEY, "");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }

        // A parse exception from Gson propagates to the caller here, whereas getApeInfo catches
        // it.
        UserInfo info = new Gson().fromJson(userInfo, UserInfo.class);
        return info;
    }

    /**
     * 获取用户个人信息
     */
    public static Object getUserInfo(Context context, Class clazz) {
        SharedPreferences file = getSharedPreferences(context, U_F, Context.MODE_PRIVATE);
        if (file == null) {
            return null;
        }

        // 提取保存在USER_KEY的值,读不到返回默认值""
        String userInfo = file.getString(USER_KEY, "");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }

        // Takes a raw Class, so the result comes back as Object and the caller must cast it.
        return new Gson().fromJson(userInfo, clazz);
    }

    /**
     * 获取APP基础信息
     */
    public static ApeuniInfo getApeInfo(Context context) {
        // Reads the APP_INFO file but under the USER_KEY key.
        SharedPreferences file = getSharedPreferences(context, APP_INFO, Context.MODE_PRIVATE);
        if (file == null) {
            return null;
        }

        // 提取保存在USER_KEY的值,读不到返回默认值""
        String userInfo = file.getString(USER_KEY, "");
        // Any exception from Gson makes the result null, just as a missing value does.
        try {
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            }

            ApeuniInfo info = new Gson().fromJson(userInfo, ApeuniInfo.class);
            return info;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存搜索历史
     */
    public static void saveHistory(Context context, ArrayList<String> history) {
        // A null list serialises to the string "null".
        String historyStr = new Gson().toJson(history);
        SharedPreferences file = getSharedPreferences(context, SEARCH_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = file.edit();
        editor.putString("searh", historyStr);
        editor.commit();
    }

    /**
     * 获取搜索历史
     */
    public static ArrayList<String> getDataHistory(Context context) {
        ArrayList<String> history = new ArrayList<>();
        SharedPreferences file = context.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        String json = file.getString("searh", "");
        // Gson returns null for the "" default, so the empty list created above is replaced and
        // callers get null when nothing was saved.
        history = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());

        return history;
    }

    /**
     * 保存循环状态
     */
    public static void saveLoopStatus(Context context, ArrayList<TopicStatus> topicStatus, String key) {
        String statusStr = new Gson().toJson(topicStatus);
        SharedPreferences file = getSharedPreferences(context, LOOP_STATUS_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = file.edit();
        // The caller's key selects which list in the shared file is overwritten.
        editor.putString(key, statusStr);
        editor.commit();
    }

    public static ArrayList<TopicStatus> getLoopStatus(Context context, String key) {
        ArrayList<TopicStatus> status = new ArrayList<>();
        SharedPreferences file = context.getSharedPreferences(LOOP_STATUS_HISTORY, Context.MODE_PRIVATE);

        String json = file.getString(key, "");
        // As with search history, a missing key gives null, not an empty list.
        status = new Gson().fromJson(json, new TypeToken<ArrayList<TopicStatus>>() {
        }.getType());

        return status;
    }

    /**
     * 保存不规律数据
     */
    public
    static boolean saveDatas(Context context, String fileName, int mode, Map<String, String> datas) {
        // Returns false only for a null context; an empty map still commits and returns true.
        SharedPreferences file = getSharedPreferences(context, fileName, mode);
        if (file == null) {
            return false;
        }

        SharedPreferences.Editor editor = file.edit();

        // 遍历datas
        Iterator<Map.Entry<String, String>> iterator = datas.entrySet().iterator();
        // All entries go through one editor and one commit, so they are written together.
        for (; iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            editor.putString(entry.getKey(), entry.getValue());
        }

        editor.commit();
        return true;
    }

    /**
     * 获取不规律数据
     */
    public static String getDatas(Context context, String fileName, int mode, String key) {
        SharedPreferences file = getSharedPreferences(context, fileName, mode);
        if (file == null) {
            return null;
        }
        // A missing key gives "", which differs from the null returned for a null context.
        return file.getString(key, "");
    }

    /**
     * 获取唯一标识编码
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return null;
        }

        String deviceId = sharedPreferences.getString(DEVICE_ID, null);
        // Generated once and persisted; later calls return the same id until O_F is cleared.
        if (TextUtils.isEmpty(deviceId)) {
            StringBuffer sb = new StringBuffer();
            // The id is the digit 2, a random UUID, "@", then the current epoch time in whole
            // seconds, e.g. 2<uuid>@<seconds>.
            sb.append(2).append(UUID.randomUUID().toString())
                    .append("@").append(System.currentTimeMillis() / 1000);
            deviceId = sb.toString();
            Map<String, String> datas = new HashMap<>();
            datas.put(DEVICE_ID, deviceId);
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
        }
        return deviceId;
    }

    /**
     * 用戶登录状态
     */
    public static String getLogined(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return null;
        }

        String logined = sharedPreferences.getString(LOGINED_IN, null);
        // When no login value is stored, the token from the saved user record is copied into O_F
        // and returned.
        if (TextUtils.isEmpty(logined)) {
            String token = null;
            if (getUserInfo(context) != null) {
                // getUserInfo is called twice, so the stored JSON is parsed twice.
                token = getUserInfo(context).getToken();
            }
            Map<String, String> datas = new HashMap<>();
            // With no user record the token is null, and putting null removes the key, so the next
            // call repeats this lookup and again returns null.
            datas.put(LOGINED_IN, token);
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
            logined = token;
        }

        return logined;
    }

    /**
     * 保存帐号信息
     */
    public static void saveAccounts(Context context, ArrayList<AccountsInfo> accounts) {
        String historyStr = new Gson().toJson(accounts);
        // Stored in O_F, so removeDatasFromSharedPreferences or clearFile(O_F) also removes saved
        // accounts.
        SharedPreferences file = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = file.edit();
        editor.putString(ACCOUNTS, historyStr);
        editor.commit();
    }

    /**
     * 获取帐号信息
     */
    public static ArrayList<AccountsInfo> getAccounts(Context context) {
        Gson gson = new Gson();
        ArrayList<AccountsInfo> accounts = new ArrayList<>();
        SharedPreferences file = context.getSharedPreferences(O_F, Context.MODE_PRIVATE);
        String json = file.getString(ACCOUNTS, "");
        // An absent ACCOUNTS entry yields null from Gson, not the empty list created above.
        accounts = gson.fromJson(json, new TypeToken<ArrayList<AccountsInfo>>() {
        }.getType());

        return accounts;
    }

    /**
     * 清空其他数据和用户数据文件
     */
    public static void removeDatasFromSharedPreferences(Context context, int datasType) {
        // O_F is cleared before U_F; datasType is passed on as the file mode.
        ArrayList<String> fileNames = new ArrayList<>();
        fileNames.add(O_F);
        fileNames.add(U_F);

        for (String name :
                fileNames) {
            SharedPreferences file = getSharedPreferences(context, name, datasType);
            if (file == null) {
                // A null file happens only for a null context, so the loop stops before clearing
                // either file.
                break;
            }
            SharedPreferences.Editor editor = file.edit();
            editor.clear();
            editor.commit();
        }
    }

    public static void clearFile(Context context, String fileName) {
        // The path is built from the package name under /data/data, where the prefs XML files are
        // expected.
        String path = "/data/data/" + context.getPackageName().toString() + "/shared_prefs";
        SharedPreferences sp = getSharedPreferences(context, fileName, Context.MODE_PRIVATE);
        if (sp != null) {
            // Clearing through the editor first empties the cached instance that later
            // getSharedPreferences calls return; deleting the XML file only removes the copy on
            // disk.
            sp.edit().clear().commit();
        }
        File file = new File(path, fileName + ".xml");
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 获取SharedPreferences
     */
    public
    static SharedPreferences getSharedPreferences(Context context, String fileName, int mode) {
        // Returns null rather than throwing, and most callers above check for this null.
        if (context == null) {
            return null;
        }

        return context.getSharedPreferences(fileName, mode);
    }
}
