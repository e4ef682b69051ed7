/*
 * Plain holder for study statistics: keep days, practice counts and question counts, each in a
 * current and a total form, plus remaining days. All fields are boxed Integers that start as null.
 * Auto-unboxing a getter's result into an int throws a NullPointerException for any field that was
 * never set.
 */
package com.rennevio.ui.home.entity;

public class StudyData {

    /**
     * The code does not link a current count to its total_ counterpart, so each one has to be set
     * on its own.
     */
    private Integer keep_days;
    private Integer practices_count;
    private Integer questions_count;
    /**
     * The only statistic without a total_ counterpart.
     */
    private Integer remaining_days;
    private Integer total_keep_days;
    private Integer total_practices_count;
    private Integer total_questions_count;

    /**
     * Getters return the stored Integer as it is, including null when unset.
     */
    public Integer getKeep_days() {
        return keep_days;
    }

    public Integer getPractices_count() {
        return practices_count;
    }

    public Integer getQuestions_count() {
        return questions_count;
    }

    public Integer getRemaining_days() {
        return remaining_days;
    }

    public Integer getTotal_keep_days() {
        return total_keep_days;
    }

    public Integer getTotal_practices_count() {
        return total_practices_count;
    }

    public Integer getTotal_questions_count() {
        return total_questions_count;
    }

    /**
     * Setters accept null, which puts a field back into the unset state.
     */
    public void setKeep_days(Integer keep_days) {
        this.keep_days = keep_days;
    }

    public void setPractices_count(Integer practices_count) {
        this.practices_count = practices_count;
    }

    public void setQuestions_count(Integer questions_count) {
        this.questions_count = questions_count;
    }

    public void setRemaining_days(Integer remaining_days) {
        this.remaining_days = remaining_days;
    }

    public void setTotal_keep_days(Integer total_keep_days) {
        this.total_keep_days = total_keep_days;
    }

    public void setTotal_practices_count(Integer total_practices_count) {
        this.total_practices_count = total_practices_count;
    }

    public void setTotal_questions_count(Integer total_questions_count) {
        this.total_questions_count = total_questions_count;
    }
}
