package com.rennevio.ui.practice.entity;

/**
 * A filter tag of the older topic list, and whether it is the one selected.
 */
public class TopicTag {

    private String tag;
    private boolean select;

    public String getTag() {
        return tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
