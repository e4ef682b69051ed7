/*
 * Serializable wrapper around one list of activity items, where groups stays null until setGroups
 * stores a list.
 */
package com.rennevio.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    /**
     * 活动列表
     */
    private List<ActivityItem> groups;

    public List<ActivityItem> getGroups() {
        return groups;
    }

    public void setGroups(List<ActivityItem> groups) {
        this.groups = groups;
    }
}
