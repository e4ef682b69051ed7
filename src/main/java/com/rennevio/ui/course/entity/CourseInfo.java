package com.rennevio.ui.course.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

/**
 * One course group: its title, its type, the courses it holds, the tags that filter it and the
 * paging of its courses.
 */
public class CourseInfo {
    private String title;
    private String sub_title;
    private String type;
    private List<CourseItem> items;
    private List<CourseTag> tags;
    private BasePageInfo page_info;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getType() {
        return type;
    }

    public List<CourseItem> getItems() {
        return items;
    }

    public List<CourseTag> getTags() {
        return tags;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }
}
