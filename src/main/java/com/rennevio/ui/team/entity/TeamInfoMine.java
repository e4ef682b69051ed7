/*
 * Pairs a TeamInfo summary with a list of MyMember entries. MyMember repeats the practice, score,
 * role and remaining_days fields of TeamDetails.Members. It has no exam date, exam address,
 * community or user_uuid fields, and no trimmed practice list, so callers always get practice_list
 * in full and must shorten it themselves. Every getter returns the stored value unchanged.
 */
package com.rennevio.ui.team.entity;

import java.util.List;

public class TeamInfoMine {

    private TeamInfo group_info;
    /**
     * Stays null until setMembers runs; the getter does not substitute an empty list.
     */
    private List<MyMember> members;

    public TeamInfo getGroup_info() {
        return group_info;
    }

    public List<MyMember> getMembers() {
        return members;
    }

    public void setGroup_info(TeamInfo group_info) {
        this.group_info = group_info;
    }

    public void setMembers(List<MyMember> members) {
        this.members = members;
    }


    /**
     * Non-static inner class, so building one outside TeamInfoMine needs an enclosing instance, as
     * in mine.new MyMember().
     */
    public class MyMember {

        private String nickname;
        private int study_group_member_id;
        private String image_url;
        private int total_score;
        private int yesterday_practices;
        private int remaining_days;
        private int today_practices;
        private List<String> roles;
        /**
         * Returned as stored, so unlike TeamDetails.Members there is no "--" fallback or
         * three-item cut here.
         */
        private List<TeamPractive> practice_list;

        public String getImage_url() {
            return image_url;
        }

        public String getNickname() {
            return nickname;
        }

        public List<TeamPractive> getPractice_list() {
            return practice_list;
        }

        public int getRemaining_days() {
            return remaining_days;
        }

        public List<String> getRoles() {
            return roles;
        }

        public int getStudy_group_member_id() {
            return study_group_member_id;
        }

        public int getToday_practices() {
            return today_practices;
        }

        public int getTotal_score() {
            return total_score;
        }

        public int getYesterday_practices() {
            return yesterday_practices;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPractice_list(List<TeamPractive> practice_list) {
            this.practice_list = practice_list;
        }

        public void setRemaining_days(int remaining_days) {
            this.remaining_days = remaining_days;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public void setStudy_group_member_id(int study_group_member_id) {
            this.study_group_member_id = study_group_member_id;
        }

        public void setToday_practices(int today_practices) {
            this.today_practices = today_practices;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public void setYesterday_practices(int yesterday_practices) {
            this.yesterday_practices = yesterday_practices;
        }
    }

}
