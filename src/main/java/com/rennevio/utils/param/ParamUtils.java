/*
 * Builds the common request parameters by filling the caller's map, or a new one when null, with
 * session fields, device id, first visit time, locale and a device description. convertParam adds
 * the full login set (client, token, acc_type, user_detail) plus the package name and returns an
 * ArrayMap. convertParamV2 adds only the user uuid and a logged_in flag and returns a HashMap.
 * Both read the user, the device id and the stored language through Utils.context, and in dev mode
 * log the result as JSON.
 */
package com.rennevio.utils.param;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.utils.Installation;
import com.rennevio.utils.SystemUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.language.ConstantLanguages;
import com.branelix.api.ApiEndpoints;
import com.branelix.base.UserInfo;
import com.branelix.util.LogUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamUtils {
      /**
       * Lazily created singleton for getInstance; the static builders never use it.
       */
      private static ParamUtils utils;

    /**
     * 参数添加
     *
     * @param param
     * @return
     */
    public static ArrayMap<String, Object> convertParam(Map<String, Object> param) {
        // Defaults to adding login fields when the stored user has them.
        return convertParam(param, true);
    }

    public static ArrayMap<String, Object> convertParam(Map<String, Object> param, boolean isLogin) {
        if (param == null) {
            param = new ArrayMap<>();
        }
        UserInfo userInfo = SPUtils.getUserInfo(Utils.context);
        if (isLogin) {
            // All four session fields must be non-empty; otherwise none is added, so a request
            // never carries a partial session.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getClient()) && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getAcc_type()) && !TextUtils.isEmpty(userInfo.getUser_detail())) {
                param.put("client", userInfo.getClient());
                param.put("token", userInfo.getToken());
                param.put("acc_type", userInfo.getAcc_type());
                param.put("user_detail", userInfo.getUser_detail());
            }
        }

        //查询设备号
        String deviceId = Installation.getDeviceId(Utils.context);
        //拆分设备以及时间
        String[] deviceArrays = deviceId.split("@");
        // The stored device id is read as "<id>@<time>"; only the part before '@' is sent as the
        // id.
        param.put("device_id", deviceArrays[0]);

        Object firstVisitTime = deviceArrays[1];
        //毫秒时间戳转换为秒
        if (deviceArrays[1].length() == 13) {
            // A 13-digit value is taken as milliseconds, so 1234567890123 becomes 1234567890; a
            // value of any other length is sent unchanged as a string.
            firstVisitTime = Long.valueOf(deviceArrays[1]) / 1000;
        }

        param.put("first_visit_time", firstVisitTime);
        param.put("pkg_name", SystemUtils.getPackageName(Utils.context));
        // Only a stored "en" sends "en"; "zh", the unset default, or any other code sends "zh-CN".
        param.put("locale", !TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) && AppLanguageUtils.getLocale(Utils.context).equals(ConstantLanguages.ENGLISH) ? ConstantLanguages.ENGLISH : ConstantLanguages.SIMPLIFIED_CHINESE_N);
        // Yields "and-<versionName>-<channel>-<model>-<OS version>".
        param.put("device_type", "and-" + getVersionName() + "-" + UMUtils.getChannel(Utils.context) + "-" + SystemUtils.getSystemModel() + "-" + SystemUtils.getSystemVersion());
        if (ApiEndpoints.devMode) {
            //日志中隐藏token
            Map<String, Object> logParam = new HashMap<>(param);
            if (logParam.containsKey("token")) {
                logParam.put("token", "***");
            }
            LogUtils.e("ParamUtils", "convertParam: " + new Gson().toJson(logParam));
        }
        // Returns the caller's map itself when it is already an ArrayMap; otherwise copies it into
        // one.
        if (param instanceof ArrayMap) {
            return (ArrayMap<String, Object>) param;
        }
        ArrayMap<String, Object> result = new ArrayMap<>();
        result.putAll(param);
        return result;
    }

    /**
     * 参数添加
     *
     * @param param
     * @return
     */
    public static HashMap<String, Object> convertParamV2(Map<String, Object> param, boolean isLogin) {
        if (param == null) {
            param = new HashMap<>();
        }
        UserInfo userInfo = SPUtils.getUserInfo(Utils.context);
        if (isLogin) {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUuid())) {
                param.put("user_uuid", userInfo.getUuid());
            }
        }
        // Sent whether or not isLogin is set.
        param.put("logged_in", Installation.isLogined(Utils.context));
        //查询设备号
        String deviceId = Installation.getDeviceId(Utils.context);
        //拆分设备以及时间
        String[] deviceArrays = deviceId.split("@");
        param.put("device_id", deviceArrays[0]);

        Object firstVisitTime = deviceArrays[1];
        //毫秒时间戳转换为秒
        if (deviceArrays[1].length() == 13) {
            firstVisitTime = Long.valueOf(deviceArrays[1]) / 1000;
        }

        param.put("first_visit_time", firstVisitTime);
        param.put("locale", !TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) && AppLanguageUtils.getLocale(Utils.context).equals(ConstantLanguages.ENGLISH) ? ConstantLanguages.ENGLISH : ConstantLanguages.SIMPLIFIED_CHINESE_N);
        param.put("device_type", "and-" + getVersionName() + "-" + UMUtils.getChannel(Utils.context) + "-" + SystemUtils.getSystemModel() + "-" + SystemUtils.getSystemVersion());
        if (ApiEndpoints.devMode) {
            LogUtils.e("ParamUtils", "convertParam: " + new Gson().toJson(param));
        }
        return (HashMap<String, Object>) param;
    }

    /**
     * 获取单例的参数工具类
     *
     * @return
     */
    public static ParamUtils getInstance() {
        if (utils == null)
            utils = new ParamUtils();
        return utils;
    }

    /**
     * 获取应用的版本号
     *
     * @return
     */
    private static String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = Utils.context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flags 0 requests no extra package data; versionName is all that device_type uses.
            packInfo = packageManager.getPackageInfo(Utils.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }
}
