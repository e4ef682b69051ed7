package com.rennevio.ui.message.entity;

/**
 * A tab of the message centre: a category ("total", "system", "comment", ...), its label and the
 * number of its unread messages. selected is the tab's state on screen, not sent by the server.
 */
public class MsgTag {
    private String category;
    private String label;
    private int unread_count;
    private boolean selected;

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
