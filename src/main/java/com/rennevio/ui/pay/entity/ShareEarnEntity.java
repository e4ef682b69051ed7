/*
 * Describes one row of sharing earnings. It pairs the user's id, nickname and image URL with the
 * matching fields for a friend. It also holds an activated flag, a row bonus, the overall bonus,
 * an invitation count, a rank, VIP hours and a way string. It has no logic and no validation:
 * getters return the stored fields, and setters overwrite them. Numeric fields are primitive ints,
 * so a missing value reads as 0 and cannot be told apart from a real 0. The string fields are null
 * until set.
 */
package com.rennevio.ui.pay.entity;

public class ShareEarnEntity {
    /**
     * Its getter is isActivated, not getActivated, following the boolean naming used here.
     */
    private boolean activated;
    private int bonus;
    /**
     * An int id; 0 is both the default and a possible value.
     */
    private int friend_id;
    private String friend_image_url;
    private String friend_nickname;
    private int invitation_count;
    /**
     * An int held as given; no ordering is applied to it here.
     */
    private int rank;
    /**
     * Kept apart from bonus, so a row can carry both its own amount and a running total.
     */
    private int total_bonus;
    private int user_id;
    /**
     * URL text held as a String; it is not checked or loaded here.
     */
    private String user_image_url;
    private String user_nickname;
    /**
     * Whole hours, in the same unit as MyShareEarn.remaining_hours.
     */
    private int vip_hours;
    private String way;

    public int getBonus() {
        return bonus;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public String getFriend_image_url() {
        return friend_image_url;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public int getInvitation_count() {
        return invitation_count;
    }

    public int getRank() {
        return rank;
    }

    public int getTotal_bonus() {
        return total_bonus;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getVip_hours() {
        return vip_hours;
    }

    public String getWay() {
        return way;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public void setFriend_image_url(String friend_image_url) {
        this.friend_image_url = friend_image_url;
    }

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public void setInvitation_count(int invitation_count) {
        this.invitation_count = invitation_count;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal_bonus(int total_bonus) {
        this.total_bonus = total_bonus;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setVip_hours(int vip_hours) {
        this.vip_hours = vip_hours;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
