package com.rennevio.ui.receiver;

/**
 * The extra JSON of a JPush notification: its type ("comment", ...) and, for a comment, the
 * comment's id and the id of the message to mark read.
 */
public class JPushEntity {
    private String msg_type;
    private Data data;

    public String getMsg_type() {
        return msg_type;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private long id;
        private long notification_id;

        public long getId() {
            return id;
        }

        public long getNotification_id() {
            return notification_id;
        }
    }
}
