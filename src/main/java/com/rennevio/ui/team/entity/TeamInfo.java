/*
 * Holds a group's summary numbers and text: a member count against member_ceilings, a number, a
 * title, an introduction, and practice counts for today and yesterday. TeamDetails and
 * TeamInfoMine both hold it as group_info, so a field added here shows up in both through
 * getGroup_info.
 */
package com.rennevio.ui.team.entity;

//大团消息的实体类
public class TeamInfo {

    /**
     * member_count and member_ceilings are stored separately; no check ties one to the other.
     */
    private int member_count;
    private int today_practices;
    private int member_ceilings;
    private String introduction;
    private int number;
    private String title;
    private int yesterday_practices;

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

    public String getTitle() {
        return title;
    }

    public int getToday_practices() {
        return today_practices;
    }

    public int getYesterday_practices() {
        return yesterday_practices;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday_practices(int today_practices) {
        this.today_practices = today_practices;
    }

    public void setYesterday_practices(int yesterday_practices) {
        this.yesterday_practices = yesterday_practices;
    }
}
