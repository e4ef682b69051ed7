/*
 * Serializable record of a title, an index and a QuestionIntentParam, kept together so that a
 * playback position can be stored with its parameters.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class Mp3History implements Serializable {

    private String mp3Title;//mp3标题
    private int mp3Index;//mp3 index
    private QuestionIntentParam mp3Param;//参数


    /**
     * Leaves mp3Title and mp3Param null and mp3Index 0, so anything reading a history built this
     * way must handle null values.
     */
    public Mp3History() {
    }

    /**
     * Stores the given param object itself, so later changes to it show through getMp3Param.
     */
    public Mp3History(String mp3Title, int mp3Index, QuestionIntentParam mp3Param) {
        this.mp3Title = mp3Title;
        this.mp3Index = mp3Index;
        this.mp3Param = mp3Param;
    }


    public int getMp3Index() {
        return mp3Index;
    }

    public QuestionIntentParam getMp3Param() {
        return mp3Param;
    }

    public String getMp3Title() {
        return mp3Title;
    }

    public void setMp3Index(int mp3Index) {
        this.mp3Index = mp3Index;
    }

    public void setMp3Param(QuestionIntentParam mp3Param) {
        this.mp3Param = mp3Param;
    }

    public void setMp3Title(String mp3Title) {
        this.mp3Title = mp3Title;
    }
}
