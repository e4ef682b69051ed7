/*
 * Holds one dated record with an is_today flag, a practice count, its TeamPractive details and an
 * isHide flag that starts true. getShortList derives a list of at most three details on every
 * call.
 */
package com.rennevio.ui.team.entity;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberRecord {

    private long date;
    private boolean is_today;
    /**
     * A boxed Integer, so it can be null; unboxing it into an int would throw.
     */
    private Integer practices_count;

    private List<TeamPractive> details;


    private List<TeamPractive> shortList;

    boolean isHide = true;//是否展开

    public long getDate() {
        return date;
    }

    public List<TeamPractive> getDetails() {
        return details;
    }

    public Integer getPractices_count() {
        return practices_count;
    }


    /**
     * Needs details set first, because a null list throws a NullPointerException at
     * details.size(). With 5 details it returns items 0 to 2; with 2 it returns both. The new list
     * replaces shortList, so a value from setShortList does not survive this call.
     */
    public List<TeamPractive> getShortList() {

        shortList = new ArrayList<>();

        if (details.size() > 3) {
            shortList.add(details.get(0));
            shortList.add(details.get(1));
            shortList.add(details.get(2));
        } else {
            shortList.addAll(details);
        }

        return shortList;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isIs_today() {
        return is_today;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDetails(List<TeamPractive> details) {
        this.details = details;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }

    public void setPractices_count(Integer practices_count) {
        this.practices_count = practices_count;
    }

    public void setShortList(List<TeamPractive> shortList) {
        this.shortList = shortList;
    }
}
