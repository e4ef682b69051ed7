package com.rennevio.ui.practice.entity;

/**
 * Posted on RxBus while answering: type 17 is the time spent answering, 18 the preparation time
 * left, both in milliseconds.
 */
public class TimeEvent {

    private final int type;
    private final long time;

    public TimeEvent(int type, long time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
