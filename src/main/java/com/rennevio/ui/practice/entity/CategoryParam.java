/*
 * Groups request parameters: locale, model, a number, blank_n, an answer, feedback text and
 * ai_explan_id. Both constructors take the first five values. Only the second also stores
 * ai_explan_id. In both constructors feedback starts null, and only setFeedback changes it.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class CategoryParam implements Serializable {
    private String locale;
    private String model;
    private int num;
    private int blank_n;
    private String answer;
    private String feedback;
    private int ai_explan_id;

    /**
     * ai_explan_id stays 0 and feedback stays null.
     */
    public CategoryParam(String locale, String model, int num, int blank_n, String answer) {
        this.locale = locale;
        this.model = model;
        this.num = num;
        this.blank_n = blank_n;
        this.answer = answer;
    }

    /**
     * Like the five-argument form, and also stores ai_explan_id.
     */
    public CategoryParam(String locale, String model, int num, int blank_n, String answer, int ai_explan_id) {
        this.locale = locale;
        this.model = model;
        this.num = num;
        this.blank_n = blank_n;
        this.answer = answer;
        this.feedback = feedback;
        this.ai_explan_id = ai_explan_id;
    }

    public int getAi_explan_id() {
        return ai_explan_id;
    }

    public String getAnswer() {
        return answer;
    }

    public int getBlank_n() {
        return blank_n;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getLocale() {
        return locale;
    }

    public String getModel() {
        return model;
    }

    public int getNum() {
        return num;
    }

    public void setAi_explan_id(int ai_explan_id) {
        this.ai_explan_id = ai_explan_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBlank_n(int blank_n) {
        this.blank_n = blank_n;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
