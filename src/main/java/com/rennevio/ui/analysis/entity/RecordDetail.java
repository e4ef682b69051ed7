/*
 * One record entry holds a date, per-question-type topic rows, totals, a today flag and a hide
 * flag that starts true. getShortList rebuilds a preview of at most three topics from detail on
 * every call. So detail must be set before the preview is read, and any list given to setShortList
 * is replaced at the next get.
 */
package com.rennevio.ui.analysis.entity;

import java.util.ArrayList;
import java.util.List;

public class RecordDetail {
    private long date;
    private List<RecordTopic> detail;
    private Integer practices_count;
    private Integer questions_count;
    private boolean is_today;
    /**
     * The field is package-private and defaults to true, so a new record reports hidden until
     * setHide(false) is called.
     */
    boolean isHide = true;
    private List<RecordTopic> shortList;

    public long getDate() {
        return date;
    }

    public List<RecordTopic> getDetail() {
        return detail;
    }

    public Integer getPractices_count() {
        return practices_count;
    }

    public Integer getQuestions_count() {
        return questions_count;
    }

    /**
     * Builds a fresh list from detail on each call. A detail of 5 items gives its first three; a
     * detail of 2 or 3 items gives all of them. A null detail throws NullPointerException at the
     * size check.
     */
    public List<RecordTopic> getShortList() {
        shortList = new ArrayList<>();
        if(detail.size() > 3){
            shortList.add(detail.get(0));
            shortList.add(detail.get(1));
            shortList.add(detail.get(2));
        }else {
            shortList.addAll(detail);
        }
        return shortList;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isIs_today() {
        return is_today;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDetail(List<RecordTopic> detail) {
        this.detail = detail;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }

    public void setPractices_count(Integer practices_count) {
        this.practices_count = practices_count;
    }

    public void setQuestions_count(Integer questions_count) {
        this.questions_count = questions_count;
    }

    /**
     * Whatever is stored here is overwritten by the next getShortList call.
     */
    public void setShortList(List<RecordTopic> shortList) {
        this.shortList = shortList;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing RecordDetail. It
     * holds one question type and its two counts.
     */
    public class RecordTopic{
        private Integer practices_count;
        private String question_type;
        private Integer questions_count;

        public Integer getPractices_count() {
            return practices_count;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public Integer getQuestions_count() {
            return questions_count;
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
}
