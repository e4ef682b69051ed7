/*
 * Holds a single CourseInfo in a field named groups, with getter and setter.
 */
package com.rennevio.ui.course.entity;

public class CourseGroupEntity  {

    private CourseInfo groups;

    public CourseInfo getGroups() {
        return groups;
    }

    public void setGroups(CourseInfo groups) {
        this.groups = groups;
    }
}
