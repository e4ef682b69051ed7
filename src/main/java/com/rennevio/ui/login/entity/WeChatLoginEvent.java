/*
 * Carries WeChat account details as a serializable event object; the info it holds can be read and
 * replaced after construction.
 */
package com.rennevio.ui.login.entity;

import java.io.Serializable;

public class WeChatLoginEvent implements Serializable {
    private WeChatInfo info;

    public WeChatLoginEvent(WeChatInfo info) {
        this.info = info;
    }

    public WeChatInfo getInfo() {
        return info;
    }

    public void setInfo(WeChatInfo info) {
        this.info = info;
    }
}
