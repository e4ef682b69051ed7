/*
 * Serializable event with a passed flag, an optional clean flag, and an optional count, id and
 * type string. Each constructor fills a different subset of these fields, and the fields it skips
 * keep their defaults. The TYPE_* constants are possible values for type, but nothing here
 * enforces them.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class PassExamEntity implements Serializable {
    public static final String TYPE_QUESTION = "TYPE_QUESTION";
    public static final String TYPE_MACHINE = "TYPE_MACHINE";
    public static final String TYPE_RECORD = "TYPE_RECORD";


    /**
     * A boxed Integer, so it is null when either of the first two constructors is used. Unboxing
     * it into an int in that case throws NullPointerException.
     */
    private Integer exam_count;//exam 的数量
    private long id;//具体的id
    private String type;

    /**
     * Package-private rather than private, so code in the same package can write it directly,
     * bypassing setPassed.
     */
    boolean isPassed;//如果有该字段，表示 只需刷新切换页面
    private boolean clean;//清楚了exam ，把低下的exam都清楚


    /**
     * Sets only the passed flag. clean stays false, id stays 0, and exam_count and type stay null.
     */
    public PassExamEntity(boolean isPassed) {
        this.isPassed = isPassed;
    }

    /**
     * Adds clean on top of the flag; exam_count, id and type keep their defaults.
     */
    public PassExamEntity(boolean isPassed, boolean clean) {
        this.isPassed = isPassed;
        this.clean = clean;
    }

    /**
     * Sets every field except clean, which stays false. A null exam_count is accepted.
     */
    public PassExamEntity(boolean isPassed, Integer exam_count, long id, String type) {
        this.isPassed = isPassed;
        this.exam_count = exam_count;
        this.id = id;
        this.type = type;
    }


    public Integer getExam_count() {
        return exam_count;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isClean() {
        return clean;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    public void setExam_count(Integer exam_count) {
        this.exam_count = exam_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public void setType(String type) {
        this.type = type;
    }
}
