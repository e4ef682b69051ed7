/*
 * Holds a typed event message: the type string, normally one of the TYPE_ constants, tells a
 * receiver which of the other fields carry data. Each constructor fills a different subset of
 * fields: a comment id with isAnswer and aulther, a choice list, a score info, or a time with an
 * id. Any field a constructor skips keeps Java's default of null, 0, 0f or false. A receiver
 * should check getType() before reading a payload getter, because an unset field returns its
 * default rather than failing. The setters let a sender change any field after construction.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class TopicEvent implements Serializable {
    public static final String TYPE_SHOW_SHARE = "TYPE_SHOW_SHARE";
    public static final String TYPE_SHOW_RECORD = "TYPE_SHOW_RECORD";
    public static final String TYPE_COMMENT = "TYPE_COMMENT";
    public static final String TYPE_COMMUNITY = "TYPE_COMMUNITY";
    public static final String TYPE_SHOW_KEYBROAD = "TYPE_SHOW_KEYBROAD";
    public static final String TYPE_CREAT_COMMENT_PRACTICE = "TYPE_CREAT_COMMENT_PRACTICE";
    public static final String TYPE_CREAT_COMMENT_MECHINE = "TYPE_CREAT_COMMENT_MECHINE";
    public static final String TYPE_STOP_LOAD = "TYPE_STOP_LOAD";
    public static final String TYPE_CHANGE_LIST_STYPE = "TYPE_CHANGE_LIST_STYPE";
    public static final String TYPE_HIDE_PUP = "TYPE_HIDE_PUP";
    public static final String TYPE_CANCEL_TIME = "TYPE_CANCEL_TIME";

    /**
     * Used as the discriminator. No constructor checks that it matches one of the constants above,
     * so any string, or null, is accepted.
     */
    private String type;
    private int id;
    private float time;
    private AnserScoreInfo scoreInfo;
    private String commentId;
    private boolean isAnswer;
    private String aulther;

    private List<TopicBean.Choice> choiceList;

    /**
     * The String id goes into commentId, not into the int id field, so getId() returns 0 for
     * events built this way.
     */
    public TopicEvent(String type, String id, boolean isAnswer, String aulther) {
        this.type = type;
        this.commentId = id;
        this.isAnswer = isAnswer;
        this.aulther = aulther;
    }

    public TopicEvent(String type, List<TopicBean.Choice> choiceList) {
        this.type = type;
        this.choiceList = choiceList;
    }

    public TopicEvent(String type) {
        this.type = type;
    }

    public TopicEvent(String type, AnserScoreInfo scoreInfo) {
        this.type = type;
        this.scoreInfo = scoreInfo;
    }

    /**
     * The only constructor that sets the int id. It pairs the id with a float time.
     */
    public TopicEvent(String type, float time, int id) {
        this.id = id;
        this.type = type;
        this.time = time;
    }

    public String getAulther() {
        return aulther;
    }

    public List<TopicBean.Choice> getChoiceList() {
        return choiceList;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getId() {
        return id;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public AnserScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public float getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * The int is widened into the float time field, so getTime() returns, for example, 30.0f for
     * an argument of 30.
     */
    public TopicEvent(String type, int time) {
        this.type = type;
        this.time = time;

    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;

    }

    public void setAulther(String aulther) {
        this.aulther = aulther;

    }

    public void setChoiceList(List<TopicBean.Choice> choiceList) {
        this.choiceList = choiceList;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;

    }

    public void setId(int id) {
        this.id = id;

    }

    public void setScoreInfo(AnserScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;

    }

    /**
     * Takes an int even though the field is a float, so fractional times can only be set through
     * the three-argument constructor.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;

    }
}
