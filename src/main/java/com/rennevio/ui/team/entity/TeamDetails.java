/*
 * Describes one group in detail: a TeamInfo summary, whether the user has joined, and a list of
 * Members. Members carries per-person exam, practice and score data, and two of its getters derive
 * values instead of returning fields as stored. getExam_address turns a missing address into "--",
 * and getPractivesShort trims practice_list to at most three entries, caching the result in
 * practivesShort. TeamMemberInfo reuses Members, so these rules also hold there.
 */
package com.rennevio.ui.team.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamDetails {

    private TeamInfo group_info;
    private boolean has_joined;
    /**
     * Stays null until setMembers runs; the getter returns the stored list itself.
     */
    private List<Members> members;


    public TeamInfo getGroup_info() {
        return group_info;
    }

    public List<Members> getMembers() {
        return members;
    }

    public boolean isHas_joined() {
        return has_joined;
    }

    public void setGroup_info(TeamInfo group_info) {
        this.group_info = group_info;
    }

    public void setHas_joined(boolean has_joined) {
        this.has_joined = has_joined;
    }

    public void setMembers(List<Members> members) {
        this.members = members;
    }


    /**
     * Non-static inner class, so creating one outside TeamDetails needs an enclosing instance, as
     * in details.new Members().
     */
    public class Members {

        private String exam_date;
        private String community;
        private int remaining_days;
        private String nickname;
        private int study_group_member_id;
        private String image_url;
        private int today_practices;
        private int yesterday_practices;
        private int total_score;
        private String exam_address;
        private String user_uuid;
        private List<TeamPractive> practice_list;
        private List<String> roles;

        /**
         * Holds the result of getPractivesShort rather than data of its own; it can also be set
         * directly with setPractivesShort.
         */
        private List<TeamPractive> practivesShort;

        public String getCommunity() {
            return community;
        }

        public String getExam_address() {
            // TextUtils.isEmpty treats null and "" alike, so both come back as "--"; any non-empty
            // value, even spaces, is returned unchanged.
            if (TextUtils.isEmpty(exam_address)) {
                return "--";
            }
            return exam_address;
        }

        public String getExam_date() {
            return exam_date;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getNickname() {
            return nickname;
        }

        public List<TeamPractive> getPractice_list() {
            return practice_list;
        }

        /**
         * Rebuilds practivesShort from practice_list on each call and returns it. With 5 entries
         * it holds entries 0, 1 and 2; with 3 or fewer it holds all of them in order. The list is
         * new, but the TeamPractive objects are the same ones held in practice_list.
         */
        public List<TeamPractive> getPractivesShort() {
            // When practice_list is null or empty nothing is rebuilt, so the call returns whatever
            // practivesShort already holds: null, a list from an earlier call, or one passed to
            // setPractivesShort.
            if (practice_list != null && practice_list.size() > 0) {
                practivesShort = new ArrayList<>();
                if (practice_list.size() > 3) {
                    practivesShort.add(practice_list.get(0));
                    practivesShort.add(practice_list.get(1));
                    practivesShort.add(practice_list.get(2));
                } else {
                    practivesShort.addAll(practice_list);
                }
            }
            return practivesShort;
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

        public String getUser_uuid() {
            return user_uuid;
        }

        public int getYesterday_practices() {
            return yesterday_practices;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setExam_address(String exam_address) {
            this.exam_address = exam_address;
        }

        public void setExam_date(String exam_date) {
            this.exam_date = exam_date;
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

        /**
         * A value set here lasts only until getPractivesShort sees a non-empty practice_list,
         * which replaces it.
         */
        public void setPractivesShort(List<TeamPractive> practivesShort) {
            this.practivesShort = practivesShort;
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

        public void setUser_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
        }

        public void setYesterday_practices(int yesterday_practices) {
            this.yesterday_practices = yesterday_practices;
        }
    }

}
