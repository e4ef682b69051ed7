package com.rennevio.ui.message.entity;

/**
 * One message of the message centre. redirect_type (or else category) tells which screen it
 * opens; notifiable_id is the id of what it is about (a comment, a study group, a homework).
 */
public class MessageInfo {
    private long id;
    private String category;
    private String redirect_type;
    private String content;
    private String notifiable_id;
    private long created_at_time;
    private boolean unread;

    public long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getContent() {
        return content;
    }

    public String getNotifiable_id() {
        return notifiable_id;
    }

    /**
     * Seconds since the epoch.
     */
    public long getCreated_at_time() {
        return created_at_time;
    }

    public boolean isUnread() {
        return unread;
    }
}
