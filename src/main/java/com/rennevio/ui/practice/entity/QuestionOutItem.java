/*
 * Wraps one entry of a question list: an untyped item, its QuestionItemAdditon, a typed
 * QuestionItem and a topic status.
 */
package com.rennevio.ui.practice.entity;

public class QuestionOutItem {

    /**
     * Declared as Object, so readers must check or cast it before use.
     */
    private Object item;
    private QuestionItemAdditon item_addition;
    private QuestionItem questionItem;
    /**
     * Starts at -1 so an entry whose status was never set differs from 0 and positive values
     * stored through setTopicStatus.
     */
    private int topicStatus=-1;
    public Object getItem() {
        return item;
    }

    public QuestionItemAdditon getItem_addition() {
        return item_addition;
    }

    public QuestionItem getQuestionItem() {
        return questionItem;
    }

    public int getTopicStatus() {
        return topicStatus;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setItem_addition(QuestionItemAdditon item_addition) {
        this.item_addition = item_addition;
    }

    public void setQuestionItem(QuestionItem questionItem) {
        this.questionItem = questionItem;
    }

    public void setTopicStatus(int topicStatus) {
        this.topicStatus = topicStatus;
    }
}
