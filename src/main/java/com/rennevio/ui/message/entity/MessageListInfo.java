package com.rennevio.ui.message.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

/**
 * One page of messages with its page info.
 */
public class MessageListInfo {
    private List<MessageInfo> notifications;
    private BasePageInfo page_info;

    public List<MessageInfo> getNotifications() {
        return notifications;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }
}
