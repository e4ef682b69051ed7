package com.rennevio.ui.course.entity;

/**
 * A filter tag of a course group: the label shown, the tag value sent, and whether it is selected.
 */
public class CourseTag {
    private String label;
    private String tag;
    /** Public: the course list marks the tag of its own course type selected. */
    public boolean selected;

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
