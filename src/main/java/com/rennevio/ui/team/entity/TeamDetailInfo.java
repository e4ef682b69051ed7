/*
 * Groups one detail result into a GroupInfo summary, a JoinAble setting with its list of Options,
 * a list of Member entries and an is_leader flag. JoinAble, Options, GroupInfo and Member are
 * non-static inner classes, so each instance needs an enclosing TeamDetailInfo, as in info.new
 * Member(). No method computes anything: every getter returns the stored reference, so a list
 * handed out is the same list held here, and a field never set comes back as null or 0.
 */
package com.rennevio.ui.team.entity;

import java.util.List;

public class TeamDetailInfo {

    private JoinAble joinable;
    private GroupInfo group_info;
    /**
     * Stays null until setMembers runs; the getter does not substitute an empty list.
     */
    private List<Member> members;
    /**
     * Read through isIs_leader(), whose doubled prefix comes from the field name.
     */
    private boolean is_leader;

    public GroupInfo getGroup_info() {
        return group_info;
    }

    public JoinAble getJoinable() {
        return joinable;
    }

    public List<Member> getMembers() {
        return members;
    }

    public boolean isIs_leader() {
        return is_leader;
    }

    public void setGroup_info(GroupInfo group_info) {
        this.group_info = group_info;
    }

    public void setIs_leader(boolean is_leader) {
        this.is_leader = is_leader;
    }

    public void setJoinable(JoinAble joinable) {
        this.joinable = joinable;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    /**
     * Pairs an int current_value with a list of Options; nothing here checks that current_value
     * equals the value of any listed option.
     */
    public class JoinAble {

        private int current_value;
        private List<Options> options;

        public int getCurrent_value() {
            return current_value;
        }

        public List<Options> getOptions() {
            return options;
        }

        public void setCurrent_value(int current_value) {
            this.current_value = current_value;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }
    }

    /**
     * A name string paired with an int value, kept in JoinAble.options.
     */
    public class Options {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * member_count and member_ceilings are separate ints, and nothing here keeps the count at or
     * below the ceiling.
     */
    public class GroupInfo {

        private String title;
        private int member_count;
        private int member_ceilings;
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public int getMember_ceilings() {
            return member_ceilings;
        }

        public int getMember_count() {
            return member_count;
        }

        public String getTitle() {
            return title;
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

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of TeamDetailInfo.members, identified by study_group_member_id; removable and
     * roles are stored as given, with roles as plain strings.
     */
    public class Member {

        private String image_url;
        private int study_group_member_id;
        private String nickname;
        private boolean removable;
        private List<String> roles;

        public String getImage_url() {
            return image_url;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getRoles() {
            return roles;
        }

        public int getStudy_group_member_id() {
            return study_group_member_id;
        }

        public boolean isRemovable() {
            return removable;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRemovable(boolean removable) {
            this.removable = removable;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public void setStudy_group_member_id(int study_group_member_id) {
            this.study_group_member_id = study_group_member_id;
        }
    }
}
