/*
 * Mutable holder for a loop's saved interval time, playback speed and accent name, read and
 * written through plain getters and setters.
 */
package com.rennevio.ui.looper.entity;

public class LoopSaveInfo {

    /**
     * Both numeric fields start at -1 and keep that value until a setter stores another;
     * accent_name starts as null.
     */
    private int intervalTime = -1;
    private float mp3Speed = -1;
    private String accent_name;

    public String getAccent_name() {
        return accent_name;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public float getMp3Speed() {
        return mp3Speed;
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
}
