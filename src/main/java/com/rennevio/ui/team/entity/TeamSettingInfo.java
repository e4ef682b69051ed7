/*
 * Holds setting values: a community, an exam address, an exam date, four section scores plus a
 * total, and a study_group_setup flag. Here the community and exam address are objects, a
 * TeamCommunity and a GradeDetailEntity.ExamAddress, whereas TeamSettingParams carries a community
 * string and an int exam_address_id. Moving values from one class to the other therefore takes a
 * conversion step, not a field-by-field copy.
 */
package com.rennevio.ui.team.entity;

import com.rennevio.ui.analysis.entity.GradeDetailEntity;

public class TeamSettingInfo {

    private TeamCommunity community;
    private GradeDetailEntity.ExamAddress exam_address;
    private String exam_date;
    private int speaking_score;
    private int writing_score;
    private int reading_score;
    /**
     * Stored on its own: nothing here sums the speaking, writing, reading and listening scores
     * into it.
     */
    private int total_score;
    private int listening_score;
    /**
     * Read through isStudy_group_setup; it defaults to false when never set.
     */
    private boolean study_group_setup;

    public boolean isStudy_group_setup() {
        return study_group_setup;
    }

    public void setStudy_group_setup(boolean study_group_setup) {
        this.study_group_setup = study_group_setup;
    }

    public TeamCommunity getCommunity() {
        return community;
    }

    public GradeDetailEntity.ExamAddress getExam_address() {
        return exam_address;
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

    public void setCommunity(TeamCommunity community) {
        this.community = community;
    }

    public void setExam_address(GradeDetailEntity.ExamAddress exam_address) {
        this.exam_address = exam_address;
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
