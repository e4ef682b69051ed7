/*
 * Describes one share target as two int ids and a shareType string, and defines the string
 * constants that shareType is compared against. Instances are plain mutable holders with no
 * validation.
 */
package com.rennevio.weight.pupwindow.entity;

public class ShareEntity {
    private int resId;
    private int textId;
    /**
     * Meant to hold one of the SHARE_ constants below, but the constructor and setter accept any
     * string, including null.
     */
    private String shareType;

    public ShareEntity(int resId, int textId, String shareType) {
        this.resId = resId;
        this.textId = textId;
        this.shareType = shareType;
    }

    public int getResId() {
        return resId;
    }

    public String getShareType() {
        return shareType;
    }

    public int getTextId() {
        return textId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    /**
     * 社交平台
     */
    public static final String SHARE_WECHAT = "SHARE_WECHAT"; // 朋友
    /**
     * This group uses upper-case values that match the constant names, unlike the lower-case group
     * further down.
     */
    public static final String SHARE_WECHATMOMENTS = "SHARE_WECHATMOMENTS"; // 朋友圈
    public static final String SHARE_WECHATFAVORITE = "SHARE_WECHATFAVORITE"; // 收藏
    public static final String SHARE_QQ = "SHARE_QQ"; // QQ
    public static final String SHARE_QZONE = "SHARE_QZONE"; // QZone
    /**
     * The only value in this group that is lower-case and does not match its constant name.
     */
    public static final String SHARE_COPY = "copy"; // 复制链接

    public static final String SHARE_FACEBOOK = "facebook";
    public static final String SHARE_WHATSAPP = "whatsapp";
    public static final String SHARE_LINE = "line";
    public static final String SHARE_SINAWEIBO = "weibo";
    public static final String SHARE_FACEBOOKMESSENGER = "messenger";
    public static final String SHARE_TELEGRAM = "telegram";
    /**
     * Catch-all value for a share type that matches none of the named platforms.
     */
    public static final String SHARE_OTHER = "other";
}
