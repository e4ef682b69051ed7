/*
 * One row of a group listing: title, introduction, number, exam_date, member count and ceiling,
 * practice counts for today and yesterday, a score, and the study_group_id of the group.
 * TeamMyList and TeamRecommendList hold lists of these rows, and every accessor stores or returns
 * its field unchanged.
 */
package com.rennevio.ui.team.entity;

public class TeamListInfo  {

    private String exam_date;
    private int member_count;
    private int today_practices;
    private int member_ceilings;
    private String introduction;
    private int number;
    private String title;
    private int yesterday_practices;
    /**
     * An int like Team.study_group_id, so the two can be compared directly.
     */
    private int study_group_id;
    /**
     * A String here, unlike the int total_score in TeamDetails.Members and TeamSettingInfo, so any
     * numeric use needs parsing first.
     */
    private String total_score;

    public String getExam_date() {
        return exam_date;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMember_ceilings() {
        return member_ceilings;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getNumber() {
        return number;
    }

    public int getStudy_group_id() {
        return study_group_id;
    }

    public String getTitle() {
        return title;
    }

    public int getToday_practices() {
        return today_practices;
    }

    public String getTotal_score() {
        return total_score;
    }

    public int getYesterday_practices() {
        return yesterday_practices;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMember_ceilings(int member_ceilings) {
        this.member_ceilings = member_ceilings;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStudy_group_id(int study_group_id) {
        this.study_group_id = study_group_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday_practices(int today_practices) {
        this.today_practices = today_practices;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setYesterday_practices(int yesterday_practices) {
        this.yesterday_practices = yesterday_practices;
    }
}
