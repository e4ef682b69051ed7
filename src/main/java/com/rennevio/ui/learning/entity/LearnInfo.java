/*
 * Plain holder for learning info loaded by LearnInfoPresenter: a description string and a list of
 * LearnDetail groups, with only getters and setters.
 */
package com.rennevio.ui.learning.entity;

import java.util.List;

public class LearnInfo
{
    private String desc;
    private List<LearnDetail> groups;

    public String getDesc() {
        return desc;
    }

    public List<LearnDetail> getGroups() {
        return groups;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroups(List<LearnDetail> groups) {
        this.groups = groups;
    }
}
