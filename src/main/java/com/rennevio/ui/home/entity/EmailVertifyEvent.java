package com.rennevio.ui.home.entity;

import java.io.Serializable;

/**
 * Tells the screens whether to show the email-verification prompt: 153 shows it, 136 hides it.
 */
public class EmailVertifyEvent implements Serializable {
    private int eventType;

    public EmailVertifyEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
