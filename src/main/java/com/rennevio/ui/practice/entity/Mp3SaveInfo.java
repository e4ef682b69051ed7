/*
 * Plain, non-Serializable settings holder for audio playback. It stores an accent name, a times
 * mode, a speed, a play mode and an interval, and the string constants list values those fields
 * can take. No method checks that timesMode or playMode holds one of these constants.
 */
package com.rennevio.ui.practice.entity;

public class Mp3SaveInfo {

    /**
     * PLAY_MODE_LIST, PLAY_MODE_ONE and PLAY_MODE_RANDOM form one group of values, while the four
     * PLAY_MODE_*_TIMES constants form a separate group of repeat-count values.
     */
    public final static String PLAY_MODE_LIST = "PLAY_MODE_LIST";
    public final static String PLAY_MODE_ONE = "PLAY_MODE_ONE";
    public final static String PLAY_MODE_RANDOM = "PLAY_MODE_RANDOM";
    public final static String PLAY_MODE_ONE_TIMES = "PLAY_MODE_ONE_TIMES";
    public final static String PLAY_MODE_THREE_TIMES = "PLAY_MODE_THREE_TIMES";
    public final static String PLAY_MODE_FIVE_TIMES = "PLAY_MODE_FIVE_TIMES";
    public final static String PLAY_MODE_TEN_TIMES = "PLAY_MODE_TEN_TIMES";

    /**
     * These title switch values are not referenced by any field or method of this class.
     */
    public final static String MP3_TITLE_ON = "MP3_TITLE_ON";
    public final static String MP3_TITLE_OFF = "MP3_TITLE_OFF";


    private String accent_name;//声音中accent_name
    private String timesMode;//播放模式
    /**
     * Defaults to 0.0f until setMp3Speed is called; no range is enforced.
     */
    private float mp3Speed;//速度
    private String playMode;//循环模式
    /**
     * The only field with a non-zero default. A freshly created instance reports 1 until
     * setIntervalTime changes it; negative values are accepted.
     */
    private int intervalTime = 1;//间隔时间


    public String getAccent_name() {
        return accent_name;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public float getMp3Speed() {
        return mp3Speed;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getTimesMode() {
        return timesMode;
    }

    public void setAccent_name(String accent_name) {
        this.accent_name = accent_name;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMp3Speed(float mp3Speed) {
        this.mp3Speed = mp3Speed;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setTimesMode(String timesMode) {
        this.timesMode = timesMode;
    }
}
