package com.rennevio.ui.analysis.entity;

/**
 * The score report the server saved; its id opens the report.
 */
public class History {

    private long id;

    public long getId() {
        return id;
    }
}
