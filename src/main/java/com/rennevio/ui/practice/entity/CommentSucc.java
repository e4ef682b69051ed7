/*
 * Holds a long id, which defaults to 0, and a boxed exam count that stays null until set; the
 * class has no logic.
 */
package com.rennevio.ui.practice.entity;

public class CommentSucc {

    private Integer exam_count;
    private long id;

    public Integer getExam_count() {
        return exam_count;
    }

    public long getId() {
        return id;
    }

    public void setExam_count(Integer exam_count) {
        this.exam_count = exam_count;
    }

    public void setId(long id) {
        this.id = id;
    }
}
