/*
 * Holds setting values as flat fields: an exam date, an exam address id, a community string, a
 * total score and four section scores. It can be filled all at once by the eight-argument
 * constructor, or created empty and filled with setters. Every getter returns its field unchanged.
 */
package com.rennevio.ui.team.entity;

public class TeamSettingParams {

    private String exam_date;
    private int exam_address_id;
    private String community;
    private int total_score;
    private int speaking_score;
    private int writing_score;
    private int reading_score;
    private int listening_score;

    /**
     * Arguments follow this order: exam_date, exam_address_id, community, total, then speaking,
     * writing, reading and listening. Every score is an int, so swapping two of them still
     * compiles, and nothing checks the total against the four sections.
     */
    public TeamSettingParams(String exam_date, int exam_address_id, String community, int total_score, int speaking_score, int writing_score, int reading_score, int listening_score) {
        this.exam_date = exam_date;
        this.exam_address_id = exam_address_id;
        this.community = community;
        this.total_score = total_score;
        this.speaking_score = speaking_score;
        this.writing_score = writing_score;
        this.reading_score = reading_score;
        this.listening_score = listening_score;
    }

    /**
     * Leaves every field at its default: null for the two strings and 0 for each int,
     * exam_address_id included.
     */
    public TeamSettingParams() {
    }

    public String getCommunity() {
        return community;
    }

    public int getExam_address_id() {
        return exam_address_id;
    }

    public String getExam_date() {
        return exam_date;
    }

    public int getListening_score() {
        return listening_score;
    }

    public int getReading_score() {
        return reading_score;
    }

    public int getSpeaking_score() {
        return speaking_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public int getWriting_score() {
        return writing_score;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setExam_address_id(int exam_address_id) {
        this.exam_address_id = exam_address_id;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public void setListening_score(int listening_score) {
        this.listening_score = listening_score;
    }

    public void setReading_score(int reading_score) {
        this.reading_score = reading_score;
    }

    public void setSpeaking_score(int speaking_score) {
        this.speaking_score = speaking_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public void setWriting_score(int writing_score) {
        this.writing_score = writing_score;
    }
}
