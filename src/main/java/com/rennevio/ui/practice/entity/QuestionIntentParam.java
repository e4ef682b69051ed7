/*
 * Carries the settings for one question-list request as a Serializable value: learn type, topic
 * type, tag, search text, order and filter, with an optional topic number, id and title. Every
 * field is read and written through plain accessors except learnType, which getLearnType
 * recomputes from topicType on each call and stores back, so topicType decides the learn type
 * whenever it is one of the known codes.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class QuestionIntentParam implements Serializable {
    private int topicNum;
    private int topicId;
    private String title;
    private String learnType;
    private String topicType;
    private String tag;
    private String searchText;
    private String orderBy;
    private String filter;
    /**
     * Leaves topicNum and topicId at 0 and title at null, so an object built this way cannot tell
     * an unset id from id 0.
     */
    public QuestionIntentParam(String learnType,String topicType,String tag,String searchText,String orderBy,String filter){
        this.learnType=learnType;
        this.topicType=topicType;
        this.tag=tag;
        this.searchText=searchText;
        this.orderBy=orderBy;
        this.filter=filter;
    }
    /**
     * Sets all nine fields; the argument order differs from the field order, with the three topic
     * values last.
     */
    public QuestionIntentParam(String learnType,String topicType,String tag,String searchText,String orderBy,String filter,int topicNum,int topicId,String title){
        this.learnType=learnType;
        this.topicType=topicType;
        this.topicNum=topicNum;
        this.topicId=topicId;
        this.title=title;
        this.tag=tag;
        this.searchText=searchText;
        this.orderBy=orderBy;
        this.filter=filter;
    }

    public String getFilter() {
        return filter;
    }

    // Derives the learn type from the topic type; unknown topic types keep the stored value
    public String getLearnType() {
        // topicType must be non-null here, since a switch on a null String throws
        // NullPointerException. The matched value is written into learnType, not just returned:
        // with topicType "wfds", a prior setLearnType("type_read") is replaced and "type_listen"
        // comes back. Twenty-six codes are mapped: five to read, four to write, eight to voice and
        // nine to listen.
        switch (topicType){
            case "fib_rd":
            case "fib_wr":
            case "ro":
            case "r_mcm":
            case "r_mcs":
                learnType= "type_read";
                break;
            case "write_emails":
            case "core_swts":
            case "essays":
            case "swts":
                learnType= "type_write";
                break;
            case "retell_lectures":
            case "ptea_respond_situations":
            case "read_alouds":
            case "describe_images":
            case "repeat_sentences":
            case "answer_questions":
            case "respond_situations":
            case "summarize_group_discussions":
                learnType= "type_voice";
                break;
            case "core_ssts":
            case "hiws":
            case "ssts":
            case "wfds":
            case "l_fib":
            case "l_hcs":
            case "l_mcm":
            case "l_mcs":
            case "l_smw":
                learnType= "type_listen";
                break;
        }
        return learnType;
    }
    /**
     * A value set here is only what getLearnType returns while topicType matches none of its
     * cases.
     */
    public void setLearnType(String learnType){
        this.learnType=learnType;
    }
    public String getOrderBy() {
        return orderBy;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
