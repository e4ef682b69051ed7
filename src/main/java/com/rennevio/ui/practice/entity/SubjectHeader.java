/*
 * Holds the header data for a practice list page: page type, an int head image, topic name,
 * practice time, topic message and a list of top tags, plus order, filter, colour and notice
 * values set afterwards. The constructor fills only the first six; orderBy, fillter and topMsg
 * stay null and needColor and filterScore stay false until their setters run.
 */
package com.rennevio.ui.practice.entity;

import java.util.List;

public class SubjectHeader {

    private String pageType;
    private int headImage;
    private String topicName;
    private String practiceTime;
    private String topicMsg;
    private String orderBy;
    /**
     * Spelled fillter in the field, getter and setter alike, so any code reading it must use that
     * spelling.
     */
    private  String fillter;
    /**
     * Stored as the caller's list, not a copy, by both the constructor and setTopTagList.
     */
    private List<QuestionTagV2>topTagList;

    private boolean needColor;
    // The shadowing list's notice above the questions, and whether a score filter is chosen
    private String topMsg;
    private boolean filterScore;

    public void setTopMsg(String topMsg) {
        this.topMsg = topMsg;
    }

    public void setFilterScore(boolean filterScore) {
        this.filterScore = filterScore;
    }
    /**
     * Parameters are stored in order with no checks, so a null topicName or topTagList is kept as
     * null.
     */
    public  SubjectHeader(String pageType,int headImage,String topicName,String practiceTime,String topicMsg,List<QuestionTagV2>topTagList){
        this.pageType=pageType;
        this.headImage=headImage;
        this.topicName=topicName;
        this.practiceTime=practiceTime;
        this.topicMsg=topicMsg;
        this.topTagList=topTagList;
    }
    public String getFillter() {
        return fillter;
    }

    public int getHeadImage() {
        return headImage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public List<QuestionTagV2> getTopTagList() {
        return topTagList;
    }

    public String getTopicMsg() {
        return topicMsg;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isNeedColor() {
        return needColor;
    }

    public void setFillter(String fillter) {
        this.fillter = fillter;
    }

    public void setHeadImage(int headImage) {
        this.headImage = headImage;
    }


    public void setNeedColor(boolean needColor) {
        this.needColor = needColor;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public void setTopTagList(List<QuestionTagV2> topTagList) {
        this.topTagList = topTagList;
    }

    public void setTopicMsg(String topicMsg) {
        this.topicMsg = topicMsg;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
