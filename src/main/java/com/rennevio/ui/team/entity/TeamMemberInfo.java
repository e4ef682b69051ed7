/*
 * Combines a member's join_date, a recent_days count, a TeamDetails.Members profile and a list of
 * dated TeamMemberRecord entries, each stored and returned as given.
 */
package com.rennevio.ui.team.entity;

import java.util.List;

public class TeamMemberInfo {

    private String join_date;
    private int recent_days;
    /**
     * Reuses TeamDetails.Members, so getExam_address and getPractivesShort behave here exactly as
     * they do there.
     */
    private TeamDetails.Members member_info;
    private List<TeamMemberRecord> records;

    public String getJoin_date() {
        return join_date;
    }

    public TeamDetails.Members getMember_info() {
        return member_info;
    }

    public int getRecent_days() {
        return recent_days;
    }

    public List<TeamMemberRecord> getRecords() {
        return records;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public void setMember_info(TeamDetails.Members member_info) {
        this.member_info = member_info;
    }

    public void setRecent_days(int recent_days) {
        this.recent_days = recent_days;
    }

    public void setRecords(List<TeamMemberRecord> records) {
        this.records = records;
    }
}
