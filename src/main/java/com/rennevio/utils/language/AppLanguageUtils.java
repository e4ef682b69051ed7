/*
 * Stores the user's chosen language code in SharedPreferences and applies it to Android resource
 * configurations. Codes map to Locale objects through a two-entry table of English and Simplified
 * Chinese. An unsupported code falls back to the device locale when its language matches a table
 * entry, and to English otherwise. changeAppLanguage both persists the code and updates the
 * context's resources and the process-wide defaults. attachBaseContext only updates resources, so
 * getLocale returns whatever was last persisted and defaults to Simplified Chinese.
 */
package com.rennevio.utils.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rennevio.ui.application.ApeApplication;

import java.util.HashMap;
import java.util.Locale;

/**
 * 语言工具类
 */
public class AppLanguageUtils {

    /**
     * SharedPreferences file name; the code is stored under LOCALE_SP_KEY and read back by
     * getLocale.
     */
    private static final String LOCALE_SP = "LOCALE_SP";
    private static final String LOCALE_SP_KEY = "LOCALE_SP_KEY_V2";

    /**
     * Supported codes and their Locale; isSupportLanguage checks keys here, so codes like "zh-CN"
     * or "fr" count as unsupported.
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(2) {
        {
            put(ConstantLanguages.ENGLISH, Locale.ENGLISH);
            put(ConstantLanguages.SIMPLIFIED_CHINESE, Locale.SIMPLIFIED_CHINESE);
        }
    };

    public static void setLocale(Context context, String language) {
        // Only persists the code; apply writes in the background and nothing is applied to
        // resources here.
        SharedPreferences preferences = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LOCALE_SP_KEY, language);
        editor.apply();
    }

    public static void setLocale(String language) {

        // Builds the Locale straight from the string, with no check against the supported table.
        Locale locale = new Locale(language);

        Context context = ApeApplication.getAppContext();

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();

        Locale.setDefault(locale);

        configuration.setLocale(locale);

        context.getApplicationContext().createConfigurationContext(configuration).createConfigurationContext(configuration).getResources().updateConfiguration(configuration,resources.getDisplayMetrics());
    }

    public static Context attachBaseContext(Context context, String language) {
        return updateResources(context, language);
    }

    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        //获取res资源信息
        Configuration configuration = resources.getConfiguration();
        //获取设置对象
        Locale targetLocale = AppLanguageUtils.getLocaleByLanguage(language);
        configuration.setLocale(targetLocale);
        // Persists the raw language string, not the resolved Locale, so an unsupported code is
        // stored as given.
        setLocale(context,language);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //获取屏幕信息
        LocaleList localeList = new LocaleList(targetLocale);
        // Sets both the LocaleList and the Locale defaults so later lookups in the process see the
        // new language.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        context.getApplicationContext().createConfigurationContext(configuration);
        Locale.setDefault(targetLocale);
        resources.updateConfiguration(configuration,displayMetrics);
    }



    public static String getLocale(Context context) {
        if (context == null) {
            // With no context, or no stored value, the result is Simplified Chinese "zh".
            return ConstantLanguages.SIMPLIFIED_CHINESE;
        }
        try {
            return context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE).getString(LOCALE_SP_KEY, ConstantLanguages.SIMPLIFIED_CHINESE);
        }catch (NullPointerException e){
            e.printStackTrace();
            return ConstantLanguages.SIMPLIFIED_CHINESE;
        }
    }


    public static Locale getLocaleByLanguage(String language) {

        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        }

        // Compares language parts only: for "fr" on a device defaulting to zh_TW, "zh" matches and
        // zh_TW is returned; on a de_DE device no entry matches and English is returned.
        Locale defaultLocale = Locale.getDefault();
        for (String element : mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(element).getLanguage(), defaultLocale.getLanguage())) {
                return defaultLocale;
            }
        }
        return Locale.ENGLISH;
    }

    public static String getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return language;
        } else {
            // For example, "zh-CN" is not a key, so it yields "en".
            return ConstantLanguages.ENGLISH;
        }
    }

    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * 更新为当前用户首选语言
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Sets both the single locale and the list, then returns the same context object rather
        // than a new configuration context.
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, metrics);
        return context;
    }
}
