/*
 * Wraps one question's detail together with its counters, previous and next numbers, two tag
 * lists, extra additions and an untyped item. The type parameter T is passed straight into
 * QuestionDetailItem, where it sets the element type of the choices list, so the same wrapper can
 * carry different kinds of choice. Every member is a plain getter or setter except getCount, which
 * never reports less than 1.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionDetail<T> implements Serializable{

    private QuestionVipInfo ai_score_coupons;
    /**
     * No check keeps current_count within count, and prev_num and next_num are stored as given.
     */
    private Integer current_count;
    private Integer count;
    private Integer prev_num;
    private Integer next_num;
    private QuestionDetailItem<T> questionInfo;
    private List<HighScoreAnswerType> selection_answer_tags;
    private List<HighScoreAnswerType> answer_sort_tags;
    private String partial_e;
    private QuestionItemAdditon item_addition;
    /**
     * item is typed as Object, so callers must cast it themselves. A wrong cast fails only at the
     * point where the caller casts.
     */
    private Object item;

    public QuestionVipInfo getAi_score_coupons() {
        return ai_score_coupons;
    }

    public List<HighScoreAnswerType> getAnswer_sort_tags() {
        return answer_sort_tags;
    }

    public Integer getCount() {
        // Clamps the value to at least 1: count 0 or -3 returns 1, and count 5 returns 5. setCount
        // still stores the raw value. count must be set before this is called, because comparing a
        // null Integer unboxes it and throws NullPointerException.
        return count >= 1 ? count : 1;
    }

    public Integer getCurrent_count() {
        return current_count;
    }

    public Object getItem() {
        return item;
    }

    public QuestionItemAdditon getItem_addition() {
        return item_addition;
    }

    public Integer getNext_num() {
        return next_num;
    }

    public String getPartial_e() {
        return partial_e;
    }

    public Integer getPrev_num() {
        return prev_num;
    }

    public QuestionDetailItem<T> getQuestionInfo() {
        return questionInfo;
    }

    public List<HighScoreAnswerType> getSelection_answer_tags() {
        return selection_answer_tags;
    }

    public void setAi_score_coupons(QuestionVipInfo ai_score_coupons) {
        this.ai_score_coupons = ai_score_coupons;
    }

    public void setAnswer_sort_tags(List<HighScoreAnswerType> answer_sort_tags) {
        this.answer_sort_tags = answer_sort_tags;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrent_count(Integer current_count) {
        this.current_count = current_count;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setItem_addition(QuestionItemAdditon item_addition) {
        this.item_addition = item_addition;
    }

    public void setNext_num(Integer next_num) {
        this.next_num = next_num;
    }

    public void setPartial_e(String partial_e) {
        this.partial_e = partial_e;
    }

    public void setPrev_num(Integer prev_num) {
        this.prev_num = prev_num;
    }

    public void setQuestionInfo(QuestionDetailItem<T> questionInfo) {
        this.questionInfo = questionInfo;
    }

    public void setSelection_answer_tags(List<HighScoreAnswerType> selection_answer_tags) {
        this.selection_answer_tags = selection_answer_tags;
    }


}
