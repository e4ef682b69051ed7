/*
 * Holds language code strings; only ENGLISH and SIMPLIFIED_CHINESE are supported keys in
 * AppLanguageUtils, and ParamUtils sends SIMPLIFIED_CHINESE_N as the non-English locale.
 */
package com.rennevio.utils.language;

/**
 * 常量语言区域表
 */
public class ConstantLanguages {

    // 简体中文
    public static final String SIMPLIFIED_CHINESE ="zh";
    public static final String SIMPLIFIED_CHINESE_N ="zh-CN";
    // 英文
    public static final String ENGLISH = "en";
    // 繁体中文
    public static final String TRADITIONAL_CHINESE = "zh-hant";
    // 德语
    public static final String GERMAN = "de";
    // 意大利语
    public static final String ITALIAN = "it";
    // 法语
    public static final String FRANCE = "fr";
    // 印地语
    public static final String HINDI = "hi";
}
