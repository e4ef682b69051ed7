/*
 * Holds string keys that name app modules, for callers to pass or compare as tags.
 */
package com.branelix.api;

public class ModuleNames {
    public static final String LOGIN_MODE = "login_mode";// 登录模块
    public static final String HOME_MODE = "home_mode";// 首页模块
    /**
     * The value is spelled practic_mode, so any code matching on the string must use it exactly as
     * written.
     */
    public static final String PRACTICE_MODE = "practic_mode";//练习题模块
    public static final String PRACTICE_MODE_DECODE = "practic_mode_decode";
    public static final String PRACTICE_MODE_DECODE_MP3 = "practic_mode_decode_mp3";
    public static final String LEARN_MODE = "learn_mode";//学习
    public static final String PAY = "pay";
    public static final String COMMUNITY = "community";
    public static final String COURSE = "course";//课程
    /**
     * From here on, each value is upper case and equal to its constant name, unlike the lower-case
     * values above.
     */
    public static final String MESSAGE = "MESSAGE";//消息
    public static final String ANALYSIS = "ANALYSIS";//成绩分析
    public static final String WORD = "WORD";//单词
    public static final String FOLLOW = "FOLLOW";//关注列表
    public static final String TRACK = "TRACK";
    public static final String TEAM = "TEAM";//队伍
    public static final String MOCK_EXAM = "MOCK_EXAM";//考试模拟
}
