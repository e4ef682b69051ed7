/*
 * Describes either a goal or a score report, since GoalAndScoreMainEntity uses it for both. It
 * holds the exam date as text and as a long, the exam type, four section scores and a total, and
 * flags for completion and remaining days. The string constants list version and mock labels.
 * FORMAL among them matches the report_version in the sample payloads.
 */
package com.rennevio.ui.analysis.entity;

public class GoalAndScore {
    private String exam_date;
    /**
     * A primitive long, so an unset timestamp reads 0 rather than null. exam_date is a separate
     * text form.
     */
    private long exam_date_at;
    private String exam_type;
    private int listening_score;
    private int reading_score;
    private int speaking_score;
    private int writing_score;
    /**
     * Stored as its own value, not computed from the four section scores. In the GradeDetailEntity
     * sample, 105 differs from the section sum 55+90+90+90 = 325.
     */
    private int total_score;
    private int user_id;
    private boolean need_complete;
    private String formal_exam_type;
    /**
     * id and remaining_days are boxed, so they stay null until set, and callers can tell a missing
     * value from zero. The sample goal carries remaining_days 7 but no id.
     */
    private Long id;
    private Integer remaining_days;
    private String report_version;

    /**
     * Shares its value with the report_version shown in the sample payloads.
     */
    public static final String FORMAL = "formal";
    public static final String MOCK_A = "mock_a";
    public static final String MOCK_B = "mock_b";
    public static final String MOCK_C = "mock_c";
    public static final String MOCK_D = "mock_d";
    public static final String MOCK_E = "mock_e";
    /**
     * The MOCK_VERSION_ values are spelled out in full, while the later VERSION_ pair uses the
     * short v1 and v2 forms, so no value in one set equals a value in the other.
     */
    public static final String MOCK_VERSION_1 = "version_1";
    public static final String MOCK_VERSION_2 = "version_2";
    public static final String MOCK_VERSION_3 = "version_3";

    //V2
    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";

    public String getExam_date() {
        return exam_date;
    }

    public long getExam_date_at() {
        return exam_date_at;
    }

    public String getExam_type() {
        return exam_type;
    }

    public String getFormal_exam_type() {
        return formal_exam_type;
    }

    public Long getId() {
        return id;
    }

    public int getListening_score() {
        return listening_score;
    }

    public int getReading_score() {
        return reading_score;
    }

    public Integer getRemaining_days() {
        return remaining_days;
    }

    public String getReport_version() {
        return report_version;
    }

    public int getSpeaking_score() {
        return speaking_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWriting_score() {
        return writing_score;
    }

    public boolean isNeed_complete() {
        return need_complete;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public void setExam_date_at(long exam_date_at) {
        this.exam_date_at = exam_date_at;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public void setFormal_exam_type(String formal_exam_type) {
        this.formal_exam_type = formal_exam_type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListening_score(int listening_score) {
        this.listening_score = listening_score;
    }

    public void setNeed_complete(boolean need_complete) {
        this.need_complete = need_complete;
    }

    public void setReading_score(int reading_score) {
        this.reading_score = reading_score;
    }

    public void setRemaining_days(Integer remaining_days) {
        this.remaining_days = remaining_days;
    }

    public void setReport_version(String report_version) {
        this.report_version = report_version;
    }

    public void setSpeaking_score(int speaking_score) {
        this.speaking_score = speaking_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWriting_score(int writing_score) {
        this.writing_score = writing_score;
    }
}
