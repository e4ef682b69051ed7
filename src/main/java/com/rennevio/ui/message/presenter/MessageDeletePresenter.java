package com.rennevio.ui.message.presenter;

import android.content.Context;

/**
 * Marks a message of the message centre read when it is opened; the list shows it on its next
 * load.
 */
public class MessageDeletePresenter extends NotificationReader {

    public MessageDeletePresenter(Context context) {
        super(context);
    }

    public void markAsRead(long id) {
        markRead(id);
    }
}
