package com.rennevio.ui.practice.entity;

/**
 * Posted on RxBus when the user has answered a question, so the question list counts it.
 */
public class DoneEvent {

    private final int id;

    public DoneEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
