/*
 * Holds one response of sharing earnings: bonus and count totals for acceptances and invitations,
 * an overall bonus, remaining hours, a way string, paging data and the per-row ShareEarnEntity
 * detail list. It has no logic: each getter returns the stored field, and each setter replaces it.
 * The int fields default to 0 and the object fields to null until set.
 */
package com.rennevio.ui.pay.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class MyShareEarn {
    private int acception_bonus;
    private int acception_count;
    /**
     * The list reference is stored and returned as is, so changes made through getDetail() show up
     * in this object.
     */
    private List<ShareEarnEntity> detail;
    private int invitation_bonus;
    private int invitation_count;
    /**
     * BasePageInfo travels with the detail list, so a paged view can read both from one object.
     */
    private BasePageInfo page_info;
    /**
     * An int of whole hours; nothing here checks that it is not negative.
     */
    private int remaining_hours;
    private int total_bonus;
    /**
     * Free text with no allowed values checked here; ShareEarnEntity has a field of the same name.
     */
    private String way;

    public int getAcception_bonus() {
        return acception_bonus;
    }

    public int getAcception_count() {
        return acception_count;
    }

    public List<ShareEarnEntity> getDetail() {
        return detail;
    }

    public int getInvitation_bonus() {
        return invitation_bonus;
    }

    public int getInvitation_count() {
        return invitation_count;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public int getRemaining_hours() {
        return remaining_hours;
    }

    public int getTotal_bonus() {
        return total_bonus;
    }

    public String getWay() {
        return way;
    }

    public void setAcception_bonus(int acception_bonus) {
        this.acception_bonus = acception_bonus;
    }

    public void setAcception_count(int acception_count) {
        this.acception_count = acception_count;
    }

    public void setDetail(List<ShareEarnEntity> detail) {
        this.detail = detail;
    }

    public void setInvitation_bonus(int invitation_bonus) {
        this.invitation_bonus = invitation_bonus;
    }

    public void setInvitation_count(int invitation_count) {
        this.invitation_count = invitation_count;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setRemaining_hours(int remaining_hours) {
        this.remaining_hours = remaining_hours;
    }

    public void setTotal_bonus(int total_bonus) {
        this.total_bonus = total_bonus;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
