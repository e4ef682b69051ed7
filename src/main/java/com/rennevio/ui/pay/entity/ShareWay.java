/*
 * Groups share settings by channel, with one ShareInfo per channel across nine fields, one of them
 * named copy. Each getter returns its field, and each setter replaces it. No field is required:
 * any channel not set stays null, so callers must check each channel before using it. Channels are
 * separate fields, not a list, so adding a channel means adding a field, a getter and a setter.
 */
package com.rennevio.ui.pay.entity;

public class ShareWay {
    /**
     * Like every other channel field here, this one holds a ShareInfo and is null when not set.
     */
    private ShareInfo copy;
    private ShareInfo facebook;
    private ShareInfo line;
    private ShareInfo messenger;
    private ShareInfo qq;
    private ShareInfo telegram;
    private ShareInfo wechat;
    private ShareInfo weibo;
    private ShareInfo whatsapp;

    public ShareInfo getCopy() {
        return copy;
    }

    public ShareInfo getFacebook() {
        return facebook;
    }

    public ShareInfo getLine() {
        return line;
    }

    public ShareInfo getMessenger() {
        return messenger;
    }

    public ShareInfo getQq() {
        return qq;
    }

    public ShareInfo getTelegram() {
        return telegram;
    }

    public ShareInfo getWechat() {
        return wechat;
    }

    public ShareInfo getWeibo() {
        return weibo;
    }

    public ShareInfo getWhatsapp() {
        return whatsapp;
    }

    public void setCopy(ShareInfo copy) {
        this.copy = copy;
    }

    public void setFacebook(ShareInfo facebook) {
        this.facebook = facebook;
    }

    public void setLine(ShareInfo line) {
        this.line = line;
    }

    public void setMessenger(ShareInfo messenger) {
        this.messenger = messenger;
    }

    public void setQq(ShareInfo qq) {
        this.qq = qq;
    }

    public void setTelegram(ShareInfo telegram) {
        this.telegram = telegram;
    }

    public void setWechat(ShareInfo wechat) {
        this.wechat = wechat;
    }

    public void setWeibo(ShareInfo weibo) {
        this.weibo = weibo;
    }

    public void setWhatsapp(ShareInfo whatsapp) {
        this.whatsapp = whatsapp;
    }
}
