package com.rennevio.ui.home.entity;

/**
 * One tile of a menu grid: its icon, its label and the type that decides what a tap opens.
 * showNew marks a new feature; unreadCount is shown as a badge when above 0.
 */
public class HomeMenu {
    private int resId;
    private int textId;
    private String type;
    private boolean showNew;
    private int unreadCount;

    public HomeMenu(int resId, int textId) {
        this.resId = resId;
        this.textId = textId;
    }

    public HomeMenu(int resId, int textId, String type) {
        this(resId, textId);
        this.type = type;
    }

    public HomeMenu(int resId, int textId, String type, int unreadCount) {
        this(resId, textId, type);
        this.unreadCount = unreadCount;
    }

    public int getResId() {
        return resId;
    }

    public int getTextId() {
        return textId;
    }

    public String getType() {
        return type;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
