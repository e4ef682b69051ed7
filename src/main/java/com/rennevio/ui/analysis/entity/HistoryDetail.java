/*
 * Holds one history-detail payload: a date as a long, a question type and two Integer counts. Each
 * field has a plain getter and setter with no checks.
 */
package com.rennevio.ui.analysis.entity;

public class HistoryDetail {
    private long date;
    /**
     * This is a boxed Integer, so an absent count stays null, and callers that unbox it must check
     * first.
     */
    private Integer practices_count;
    private String question_type;
    private Integer questions_count;

    public long getDate() {
        return date;
    }

    public Integer getPractices_count() {
        return practices_count;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public Integer getQuestions_count() {
        return questions_count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPractices_count(Integer practices_count) {
        this.practices_count = practices_count;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setQuestions_count(Integer questions_count) {
        this.questions_count = questions_count;
    }
}
