/*
 * Holds the extra per-question details shown beside a QuestionItem: serial number, title, a VIP
 * requirement, shadowing and demo-audio flags, the user's answer count, collection tag and id, an
 * exam comment id and an exam count. All accessors pass values straight through except
 * getMy_answer_count, which turns a missing count into 0.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class QuestionItemAdditon implements Serializable {
    private String serial_number;
    private String title;
    private NeedVIP need_vip;
    /**
     * Primitive flags, so they read false until set; the boxed numbers beside them read null
     * instead.
     */
    private boolean has_shadowing;
    private boolean has_demo_audio;
    private Integer my_answer_count;
    private String collection_tag;
    private Long exam_comment_id;
    private Long collection_id;
    private Integer exam_count;
    public Long getCollection_id() {
        return collection_id;
    }

    public String getCollection_tag() {
        return collection_tag;
    }

    public Long getExam_comment_id() {
        return exam_comment_id;
    }

    public Integer getExam_count() {
        return exam_count;
    }

    public Integer getMy_answer_count() {
        // Unlike the other boxed getters, a null count comes back as 0, so a caller can unbox the
        // result or compare it with 0 without a null check; after setMy_answer_count(5) it returns
        // 5.
        return my_answer_count==null?0:my_answer_count;
    }

    public NeedVIP getNeed_vip() {
        return need_vip;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_demo_audio() {
        return has_demo_audio;
    }

    public boolean isHas_shadowing() {
        return has_shadowing;
    }

    public void setCollection_id(Long collection_id) {
        this.collection_id = collection_id;
    }

    public void setCollection_tag(String collection_tag) {
        this.collection_tag = collection_tag;
    }

    public void setExam_comment_id(Long exam_comment_id) {
        this.exam_comment_id = exam_comment_id;
    }

    public void setExam_count(Integer exam_count) {
        this.exam_count = exam_count;
    }

    public void setHas_demo_audio(boolean has_demo_audio) {
        this.has_demo_audio = has_demo_audio;
    }

    public void setHas_shadowing(boolean has_shadowing) {
        this.has_shadowing = has_shadowing;
    }

    public void setMy_answer_count(Integer my_answer_count) {
        this.my_answer_count = my_answer_count;
    }

    public void setNeed_vip(NeedVIP need_vip) {
        this.need_vip = need_vip;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * A non-static inner class, so an instance needs an enclosing QuestionItemAdditon (outer.new
     * NeedVIP()); explanation reads false until set.
     */
    public class NeedVIP implements Serializable {
        private boolean explanation;

        public boolean isExplanation() {
            return explanation;
        }

        public void setExplanation(boolean explanation) {
            this.explanation = explanation;
        }
    }
}
