/*
 * Data holder wrapping a list of CourseInfo groups behind a getter and setter.
 */
package com.rennevio.ui.course.entity;

import java.util.List;

public class CourseGroup {

    private List<CourseInfo> groups;

    public List<CourseInfo> getGroups() {
        return groups;
    }

    public void setGroups(List<CourseInfo> groups) {
        this.groups = groups;
    }
}
