package com.rennevio.ui.message.entity;

/**
 * The number of the user's unread messages.
 */
public class MsgUnReadInfo {
    private int unread_count;

    public int getUnread_count() {
        return unread_count;
    }
}
